/*
 * Binds each factory entry from the recommendation response into a square grid cell, filling the
 * same fields as the designer cell. These are the name, avatar, rounded cover and border images
 * via Glide, star rating, price, view-count and distance line, and title. Three views are then
 * sized to a square from getImageWidth. Avatar, cover and border loads are issued only when their
 * URL is non-null, with no fallback load or clear in the other case.
 */
package alsavo.com.decorate.fgt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.home.RecommendationBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class FactoryAdapter extends BaseQuickAdapter<RecommendationBean.DataBean.FormenBean, BaseViewHolder> {
    public FactoryAdapter(int layoutResId, @Nullable List<RecommendationBean.DataBean.FormenBean> data) {
        super(layoutResId, data);
    }

    /**
     * Creates the adapter with no initial list.
     */
    public FactoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendationBean.DataBean.FormenBean item) {
        // Runs when either name field is non-null, yet shows only the real name. When both are
        // null, the previous text stays.
        if (item.getRealname()!=null||item.getPart_name()!=null){
            //名称
            helper.setText(R.id.tv_name, item.getRealname());
        }
        //头像
        if (item.getHead_pic()!=null) {
            // With no avatar URL no request is made, so a recycled holder keeps whatever image it
            // already shows.
            Glide.with(mContext).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
        }
        //封面图
        if (item.getCover_pic()!=null) {
            // The corners are rounded with radius 10. One default shop image covers loading,
            // failure and a null source, and ALL caches the source and transformed image on disk.
            RequestOptions options =new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.icon_dianpu_default)//数据加载失败的默认图
                    .placeholder(R.mipmap.icon_dianpu_default)//数据加载过程中的加载图
                    .fallback(R.mipmap.icon_dianpu_default)//数据为null的时候默认的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(item.getCover_pic()).apply(options).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        }
        //边框
        if (item.getActive_border()!=null) {
            RequestOptions options =new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // With no border URL nothing is loaded or cleared, so an earlier border image can
            // remain in a recycled cell.
            Glide.with(mContext).load(item.getActive_border()).apply(options).into((ImageView) helper.getView(R.id.tv_tuijian_back));
        }
        //评分
        RatingBar ratingBar = helper.getView(R.id.rc_rate);
        ratingBar.setRating(item.getStar());
        helper.setText(R.id.tv_money, item.getNorms());
        // A null distance is shown as "0". For example, 120 page views and no distance give
        // "120人想要装·0km".
        String distance = item.distance != null ? item.distance : "0";

        helper.setText(R.id.tv_chengjiaoliang, String.valueOf(item.getPageviews()+"人想要装·"+distance+"km"));
        //作品名称
        helper.setText(R.id.tv_title, item.getTitle());

        //图片适应屏幕（图片）
        RelativeLayout.LayoutParams para;
        // Cover, border and container share one square side, so the border overlays the cover
        // exactly.
        para = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_tuijian_tu).getLayoutParams();
        para.height = getImageWidth();
        para.width = getImageWidth();
        //图片适应屏幕（边框）
        RelativeLayout.LayoutParams paras;
        paras = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_tuijian_back).getLayoutParams();
        paras.height = getImageWidth();
        paras.width = getImageWidth();

        //图片适应屏幕（整个）
        RelativeLayout.LayoutParams params;
        params = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_rl).getLayoutParams();
        params.height = getImageWidth();
        params.width = getImageWidth();
    }

    /**
     * Half of the screen width after a 60dp margin, for two columns. For example, 720 px at
     * density 2 gives 720 − 120 = 600, then 300 px. The int cast comes before the division, so the
     * result rounds down.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float width = dm.widthPixels - 60 * dm.density;
        //屏幕宽度减去60dp后分为两列
        return (int) width / 2;
    }
}
