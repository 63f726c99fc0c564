/*
 * Binds one search-article row: the title, a rounded cover image loaded by Glide, the two
 * counters, and a star icon chosen from collect_type.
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
import alsavo.com.decorate.bean.article.SearchArticleBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class ArticleAdapter extends BaseQuickAdapter<SearchArticleBean.DataBean, BaseViewHolder> {
    public ArticleAdapter(int layoutResId, @Nullable List<SearchArticleBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchArticleBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // One default image serves as placeholder while loading, on load error and when the cover
        // is null; corners are rounded through GlideRoundTransform with 10, and both the source
        // and the decoded images are cached on disk.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(mContext,10))
                .error(R.mipmap.icon_gongdi_default)
                .placeholder(R.mipmap.icon_gongdi_default)
                .fallback(R.mipmap.icon_gongdi_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getCover())
                .apply(options)
                .into((ImageView)helper.getView(R.id.iv_class));
        //点赞
        helper.setText(R.id.tv_num1,item.getNum());
        //阅读数
        helper.setText(R.id.tv_num2,item.getView());
        // 1 loads icon_shoucang and 0 loads icon_shoucangnot; any other collect_type value loads
        // nothing into iv_star.
        if(item.getCollect_type()==1){
            Glide.with(mContext)
                    .load(R.mipmap.icon_shoucang)
                    .into((ImageView)helper.getView(R.id.iv_star));
        }
        if(item.getCollect_type()==0){
            Glide.with(mContext)
                    .load(R.mipmap.icon_shoucangnot)
                    .into((ImageView)helper.getView(R.id.iv_star));
        }
    }
}
