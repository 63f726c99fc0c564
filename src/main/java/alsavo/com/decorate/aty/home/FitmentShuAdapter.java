/*
 * Fills one list row per article: title, rounded cover image, two numbers, and a star icon chosen
 * by collect_type. BaseQuickAdapter calls convert for each row it binds, passing the row's holder
 * and item.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.article.ArticleBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

//装修术-全部适配器
class FitmentShuAdapter extends BaseQuickAdapter<ArticleBean.DataBean.ArticlBean,BaseViewHolder>{
    /**
     * The row layout and the starting list go straight to BaseQuickAdapter, which inflates the
     * layout for every row.
     */
    public FitmentShuAdapter(int layoutResId, @Nullable List<ArticleBean.DataBean.ArticlBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each bound row, and again when a recycled row is reused for another item.
     */
    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.DataBean.ArticlBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // One default image covers three cases: the placeholder while loading, error if the load
        // fails, fallback if getCover returns null. ALL caches both the fetched source and the
        // transformed result.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.icon_gongdi_default)
                .placeholder(R.mipmap.icon_gongdi_default)
                .fallback(R.mipmap.icon_gongdi_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The view with id iv_class in the row layout receives the cover.
        Glide.with(mContext).load(item.getCover()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_class));
        // tv_num1 shows getNum and tv_num2 shows getView.
        helper.setText(R.id.tv_num1,item.getNum());
        helper.setText(R.id.tv_num2,item.getView());
        // 1 loads the filled star and 0 the outline. Any other value loads neither, so a reused
        // row keeps the star of the item it showed before.
        if(item.getCollect_type()==1){
            Glide.with(mContext).load(R.mipmap.icon_shoucang).into((ImageView) helper.getView(R.id.iv_star));
        }
        if(item.getCollect_type()==0){
            Glide.with(mContext).load(R.mipmap.icon_shoucangnot).into((ImageView) helper.getView(R.id.iv_star));
        }
    }
}
