/*
 * Binds each service-info item to a row: its title and content become text, and its icon URL is
 * loaded by Glide into the row image.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.main.GetOneShopBean;

class More2Adapter extends BaseQuickAdapter<GetOneShopBean.DataBean.ServiceInfoBean, BaseViewHolder> {
    public More2Adapter(int layoutResId, @Nullable List<GetOneShopBean.DataBean.ServiceInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetOneShopBean.DataBean.ServiceInfoBean info) {
        //标题
        helper.setText(R.id.tv_title,info.getTitle());
        helper.setText(R.id.tv_content,info.getContent());
        //图片加载
        Glide.with(mContext).load(info.getIcon()).into((ImageView) helper.getView(R.id.iv_tu));
    }


}
