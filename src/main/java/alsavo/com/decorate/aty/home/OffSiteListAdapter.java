/*
 * Binds each construction-site record to a card. Glide loads the finished-site picture with
 * rounded corners, falling back to the project's default image. The land name and house go into
 * two text views.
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
import alsavo.com.decorate.bean.main.GroomListBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

/**
 * A shop's construction sites, one card each: the cover, the land name and the house.
 */
class OffSiteListAdapter extends BaseQuickAdapter<GroomListBean.DataBean, BaseViewHolder> {

    public OffSiteListAdapter(int layoutResId, @Nullable List<GroomListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomListBean.DataBean item) {
        // One default image covers every gap: while loading (placeholder), on a failed load
        // (error) and on a null URL (fallback). DiskCacheStrategy.ALL caches both the source and
        // the rounded result, so rows scrolled back into view load from disk.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.icon_gongdi_default)
                .placeholder(R.mipmap.icon_gongdi_default)
                .fallback(R.mipmap.icon_gongdi_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with(mContext) ties the request to the lifecycle of the adapter's context.
        Glide.with(mContext).load(item.getFinish_pic()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_gongdi_beijing));
        helper.setText(R.id.tv_biaoti, item.getLand_name());
        helper.setText(R.id.tv_miaoshu, item.getHouse());
    }
}
