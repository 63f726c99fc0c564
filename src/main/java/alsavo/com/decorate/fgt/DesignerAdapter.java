/*
 * Binds each designer entry from the recommendation response into a square grid cell. convert
 * fills in the name, avatar, price unit, cover, optional border, star rating, price, the
 * view-count and distance line, and the title. It then sizes the cover, border and container views
 * to the same side length, taken from getImageWidth. Glide loads every image asynchronously
 * through the adapter's context. A missing avatar or cover falls back to a bundled drawable, and a
 * missing border clears any image left in a recycled view.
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

class DesignerAdapter extends BaseQuickAdapter<RecommendationBean.DataBean.DesignerBean, BaseViewHolder> {
    public DesignerAdapter(int layoutResId, @Nullable List<RecommendationBean.DataBean.DesignerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendationBean.DataBean.DesignerBean item) {
        // The name is written when either name field is non-null, but only the real name is shown.
        // When both are null, setText is skipped and the view keeps its earlier text.
        if (item.getRealname()!=null||item.getPart_name()!=null){
            //名称
            helper.setText(R.id.tv_name, item.getRealname());
        }
        //头像
        if (item.getHead_pic()!=null) {
            Glide.with(mContext).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_head_default).into((ImageView) helper.getView(R.id.iv_order_head));
        }
        //单位
        if (item.getPart().equals("2")) {
            helper.setText(R.id.tv_danwei,"元/张");
        } else {
            helper.setText(R.id.tv_danwei,"元/㎡起");
        }
        //封面图
        if (item.getCover_pic()!=null) {
            // GlideRoundTransform rounds the corners with radius 10. One default shop image serves
            // while loading, on failure and for a null source, and ALL caches both the source and
            // the transformed result on disk.
            RequestOptions options =new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.icon_dianpu_default)//数据加载失败的默认图
                    .placeholder(R.mipmap.icon_dianpu_default)//数据加载过程中的加载图
                    .fallback(R.mipmap.icon_dianpu_default)//数据为null的时候默认的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(mContext).load(item.getCover_pic()).apply(options).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_dianpu_default).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        }
        //边框
        if (item.getActive_border()!=null) {
            RequestOptions options =new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(item.getActive_border()).apply(options).into((ImageView) helper.getView(R.id.tv_tuijian_back));
        } else {
            // Clearing cancels any pending load and removes the image an earlier item left in this
            // recycled view, so a cell without a border shows none.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.tv_tuijian_back));
        }
        //评分
        RatingBar ratingBar = helper.getView(R.id.rc_rate);
        ratingBar.setRating(item.getStar());
        helper.setText(R.id.tv_money, item.getNorms());
        // The counter line joins the page-view count and the distance field; for example, 120 and
        // "3.5" give "120人想要装·3.5km".
        helper.setText(R.id.tv_chengjiaoliang, String.valueOf(item.getPageviews()+"人想要装·"+item.distance+"km"));
        //作品名称
        helper.setText(R.id.tv_title, item.getTitle());
        //图片适应屏幕（图片）
        RelativeLayout.LayoutParams para;
        // The cover, the border and their container all receive the same square side, so the
        // border lies exactly over the cover. The params are changed in place during this bind.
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
     * Gives half of the screen width left after 60dp of margin, for a two-column grid. For
     * example, 1080 px at density 3 gives 1080 − 180 = 900, then 450 px. The cast applies to width
     * before the division, so the division is on integers and rounds down. It is recomputed on
     * each of the six calls per bound item.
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
