/*
 * Binds each hot article into a row of the vertical list. It fills in the title, a rounded cover
 * loaded by Glide, the two count fields, and a star icon chosen by collect_type.
 */
package alsavo.com.decorate.fgt;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.article.HotArticleBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class FitmentShuAdapter extends BaseQuickAdapter<HotArticleBean.DataBean, BaseViewHolder> {
    public FitmentShuAdapter(int layoutResId, @Nullable List<HotArticleBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotArticleBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The corners are rounded with radius 10. One default image covers loading, failure and a
        // null cover, and ALL caches both the source and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.icon_gongdi_default)//数据加载失败的默认图
                .placeholder(R.mipmap.icon_gongdi_default)//数据加载过程中的加载图
                .fallback(R.mipmap.icon_gongdi_default)//数据为null的时候默认的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getCover()).apply(options).into((ImageView) helper.getView(R.id.iv_class_class));
        helper.setText(R.id.tv_num1, item.getNum());
        helper.setText(R.id.tv_num2, item.getView());
        // A collect_type of 1 loads icon_shoucang and 0 loads icon_shoucangnot. Any other value
        // issues no load, so a recycled row keeps the icon it already shows.
        if (item.getCollect_type() == 1) {
            Glide.with(mContext).load(R.mipmap.icon_shoucang).into((ImageView) helper.getView(R.id.iv_star_star));
        } else if (item.getCollect_type() == 0) {
            Glide.with(mContext).load(R.mipmap.icon_shoucangnot).into((ImageView) helper.getView(R.id.iv_star_star));
        }
    }
}
