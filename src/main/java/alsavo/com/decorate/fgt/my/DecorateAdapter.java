/*
 * Binds each collected article item into a list row: the title, follow count and view count, plus
 * the cover image loaded through Glide with GlideRoundTransform and full disk caching.
 */
package alsavo.com.decorate.fgt.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.MyWenZhangBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class DecorateAdapter extends BaseQuickAdapter<MyWenZhangBean.DataBean, BaseViewHolder> {


    public DecorateAdapter(int layoutResId, @Nullable List<MyWenZhangBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyWenZhangBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_num1, item.getFollow_num());
        helper.setText(R.id.tv_num2, item.getView());
        // Options are rebuilt on every bind; DiskCacheStrategy.ALL keeps both the source and the
        // transformed image in the disk cache, so scrolling back reuses them.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getCover()).apply(options).into((ImageView) helper.getView(R.id.iv_class));
    }


}
