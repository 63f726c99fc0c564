/*
 * Fills one row of a shop or designer list from a ShopListBean.DataBean. The row gets a name, an
 * avatar, a rounded cover image and a rounded border image (all loaded through Glide), a unit
 * label, a star rating, a price, and a "want to decorate · distance" line. The owner sets the
 * public part field before binding, and each call to convert reads it. Every bind also sizes the
 * title and the square image container from the current screen width. It does this through two
 * helpers that query the display on each call.
 */
package alsavo.com.decorate.aty.my;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.ShopListBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class StylistAdapter extends BaseQuickAdapter<ShopListBean.DataBean, BaseViewHolder> {
    /**
     * Chooses the price unit label: "2" gives per-sheet and up, "3" gives per-square-metre and up.
     * Any other value leaves tv_danwei unchanged.
     */
    public String part = "";

    public StylistAdapter(int layoutResId, @Nullable List<ShopListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean item) {
        // The realname text is set whenever either realname or part_name is non-null. A row with
        // only part_name therefore gets a null realname passed to setText.
        if (item.getRealname() != null || item.getPart_name() != null) {
            helper.setText(R.id.tv_name, item.getRealname());
        }
        // The avatar loads with no placeholder or transform, and only when a URL is present.
        if (item.getHead_pic() != null) {
            Glide.with(mContext)
                    .load(item.getHead_pic())
                    .into((ImageView) helper.getView(R.id.iv_order_head));
        }
        //主图
        if (item.getCover_pic() != null) {
            // Rounds the corners with a radius argument of 10. The default shop icon is used while
            // loading, on error and for a null model, and all disk cache variants are kept.
            RequestOptions options = new RequestOptions()  //请求参数
                    .transform(new GlideRoundTransform(mContext, 10))//圆角
                    .error(R.mipmap.icon_dianpu_default)
                    .placeholder(R.mipmap.icon_dianpu_default)
                    .fallback(R.mipmap.icon_dianpu_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(item.getCover_pic())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        }
        //背景图
        if (item.getActive_border() != null) {
            // The border image is rounded the same way but has no placeholder, so nothing shows
            // until it loads.
            RequestOptions options = new RequestOptions()  //请求参数
                    .transform(new GlideRoundTransform(mContext, 10))//圆角
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(item.getActive_border())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.tv_tuijian_back));
        }

        if (part.equals("2")) {
            helper.setText(R.id.tv_danwei, "元/张起");
        } else if (part.equals("3")) {
            helper.setText(R.id.tv_danwei, "元/㎡起");
        }

        RatingBar ratingBar = helper.getView(R.id.rc_rate);
        // The rating bar takes the item's star value directly, with no scaling.
        ratingBar.setRating(item.getStar());
        helper.setText(R.id.tv_money, item.getNorms());
        // A missing distance shows as "0". For example, pageviews 35 with distance "1.2" renders
        // "35人想要装·1.2km".
        String distance = item.distance != null ? item.distance : "0";
        helper.setText(R.id.tv_chengjiaoliang, String.valueOf(item.getPageviews() + "人想要装" + "·" + distance + "km"));

        helper.setText(R.id.tv_title, item.getTitle());

        // The layout params are changed in place, so the new title width takes effect at the row's
        // next layout pass.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ((TextView) helper.getView(R.id.tv_title)).getLayoutParams();
        layoutParams2.width = getImageWidth2();

        // Uses the same value for width and height, which keeps the image container square.
        RelativeLayout.LayoutParams layoutParamsRL = (RelativeLayout.LayoutParams) ((RelativeLayout) helper.getView(R.id.tv_rl)).getLayoutParams();
        layoutParamsRL.height = getImageWidth();
        layoutParamsRL.width = getImageWidth();

    }

    /**
     * 根据屏幕宽度计算宽度（减去100dp后取一半）
     */
    public int getImageWidth2() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The cast applies to the difference and then integer division halves it. For example,
        // 1080 px at density 3 gives (1080 − 300) / 2 = 390, and at density 2.75 gives 805 / 2 =
        // 402.
        return (int) (dm.widthPixels - 100 * dm.density) / 2;
    }

    /**
     * 根据屏幕宽度计算图片宽度（减去60dp后取一半）
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // For example, 1080 px at density 3 gives (1080 − 180) / 2 = 450. convert calls this twice
        // per row.
        return (int) (dm.widthPixels - 60 * dm.density) / 2;
    }

}
