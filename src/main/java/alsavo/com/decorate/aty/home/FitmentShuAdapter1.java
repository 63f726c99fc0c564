/*
 * Fills one list row per hot article. The fields are the same as in the full article list, but the
 * type is HotArticleBean.DataBean and the row ids differ: iv_class_class for the cover,
 * iv_star_star for the star. BaseQuickAdapter calls convert for each row.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.article.HotArticleBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

//装修术-热度文章适配器
class FitmentShuAdapter1 extends BaseQuickAdapter<HotArticleBean.DataBean,BaseViewHolder>{
    /**
     * The layout passed here must contain tv_title, tv_num1, tv_num2, iv_class_class and
     * iv_star_star, or convert's lookups find nothing.
     */
    public FitmentShuAdapter1(int layoutResId, @Nullable List<HotArticleBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs per bound row, including reuse of a recycled row for a new item.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotArticleBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        RoundedCorners roundedCorners=new RoundedCorners(10);
        // The same default image serves as placeholder, error and null-cover fallback. Disk
        // caching keeps both the original and the transformed image.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.icon_gongdi_default)
                .placeholder(R.mipmap.icon_gongdi_default)
                .fallback(R.mipmap.icon_gongdi_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The cover goes into iv_class_class, not the iv_class id of the other article adapter.
        Glide.with(mContext).load(item.getCover()).apply(requestOptions).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_class_class));
        // tv_num1 takes getNum and tv_num2 takes getView, as in the other article row.
        helper.setText(R.id.tv_num1,item.getNum());
        helper.setText(R.id.tv_num2,item.getView());
        // A collect_type of 1 shows the filled star and 0 the outline. With any other value no
        // image is loaded, and a recycled row keeps its old star.
        if(item.getCollect_type()==1){
            Glide.with(mContext).load(R.mipmap.icon_shoucang).into((ImageView) helper.getView(R.id.iv_star_star));
        }
        if(item.getCollect_type()==0){
            Glide.with(mContext).load(R.mipmap.icon_shoucangnot).into((ImageView) helper.getView(R.id.iv_star_star));
        }
    }
}
