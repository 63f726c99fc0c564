/*
 * Fills one list row per recommended shop item: name, avatar, cover image, price unit, optional
 * border image, star rating, price text and a views-and-distance line. Images load through Glide,
 * and each of the three image views gets either a load, a default image or a clear, so a recycled
 * row does not keep the previous item's picture. The title width and the square image area are
 * then sized from the screen width by the two helper methods, which read the display metrics again
 * for every bound row.
 */
package alsavo.com.decorate.fgt.recommend;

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
import alsavo.com.decorate.bean.GroomShopBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

/**
 * BaseQuickAdapter calls convert once for each bound row, with the item at that position.
 */
class FactoryAdapter extends BaseQuickAdapter<GroomShopBean.DataBean, BaseViewHolder> {

    public FactoryAdapter(int layoutResId, @Nullable List<GroomShopBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomShopBean.DataBean item) {
        if (item.getRealname() != null || item.getPart_name() != null) {
            helper.setText(R.id.tv_name, item.getRealname());
        }
        if (item.getHead_pic() != null) {
            // Without a head picture, the row falls back to the bundled default avatar.
            Glide.with(mContext).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_head_default).into((ImageView) helper.getView(R.id.iv_order_head));
        }
        if (item.getCover_pic() != null) {

            // The default shop icon covers loading, a failed load and a null model, and ALL caches
            // both the source and the transformed image on disk.
            RequestOptions ro = new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.icon_dianpu_default)
                    .placeholder(R.mipmap.icon_dianpu_default)
                    .fallback(R.mipmap.icon_dianpu_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(item.getCover_pic()).apply(ro).into((ImageView) helper.getView(R.id.tv_tuijian_tu));

        } else {
            Glide.with(mContext).load(R.mipmap.icon_dianpu_default).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        }
        // Part "2" is priced per sheet; any other part, or none, gets the layout's own text.
        if ("2".equals(item.getPart())) {
            helper.setText(R.id.tv_danwei, "元/张起");
        } else {
            helper.setText(R.id.tv_danwei, "元/㎡起");
        }

        // A null border or the default member image URL clears the border.
        if (item.getActive_border() != null && !item.getActive_border().equals("https://www.decorate-api.example//Uploads/Member/default.png")) {
            RequestOptions ro = new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(item.getActive_border()).apply(ro).into((ImageView) helper.getView(R.id.tv_tuijian_back));

        } else {
            // Clearing cancels any load still pending for this recycled view and removes its
            // previous border image.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.tv_tuijian_back));
        }
        RatingBar star = helper.getView(R.id.rc_rate);
        star.setRating(item.getStar());
        helper.setText(R.id.tv_money, item.getNorms());

        helper.setText(R.id.tv_chengjiaoliang, item.getPageviews() + "人想要装" + "·" + item.distance + "km");
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_title = helper.getView(R.id.tv_title);
        ((RelativeLayout.LayoutParams) tv_title.getLayoutParams()).width = getImageWidth2();
        RelativeLayout tv_rl = helper.getView(R.id.tv_rl);
        ((RelativeLayout.LayoutParams) tv_rl.getLayoutParams()).height = getImageWidth();
        ((RelativeLayout.LayoutParams) tv_rl.getLayoutParams()).width = getImageWidth();
    }

    /**
     * 根据屏幕宽度计算标题的宽度
     */
    public int getImageWidth2() {
        // 获取窗口管理器
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixel = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width minus 100 dp, halved. Example: 1080 px wide at density 3 gives (1080 - 300)
        // / 2 = 390 px, and the int cast drops any fraction.
        float ff = (widthPixel - (density * 100)) / 2;
        int mImageWidth = (int) ff;
        return mImageWidth;
    }

    /**
     * 根据屏幕宽度计算图片区域的宽高
     */
    public int getImageWidth() {
        // 获取窗口管理器
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixel = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Screen width minus 60 dp, halved, and used for both sides of the image area. Example:
        // 1080 px at density 3 gives (1080 - 180) / 2 = 450 px, so the title at 390 px is 60 px
        // narrower.
        float ff2 = (widthPixel - (density * 60)) / 2;
        int mImageWidth = (int) ff2;
        return mImageWidth;
    }
}
