/*
 * Fills one shop-list cell per ShopListBean.DataBean with the owner name, avatar, a cover with
 * rounded corners, an optional border overlay, a star rating and three text lines. Missing images
 * fall back to bundled default icons. Each bind also resizes the title and the square cover
 * container from the current screen width through the two width helpers.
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

class FactoryAdapter extends BaseQuickAdapter<ShopListBean.DataBean, BaseViewHolder> {
    public FactoryAdapter(int layoutResId, @Nullable List<ShopListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean item) {
        if (item.getRealname() != null || item.getPart_name() != null) {
            helper.setText(R.id.tv_name, item.getRealname());
        }
        // A null head_pic loads the bundled default avatar instead.
        if (item.getHead_pic() != null) {
            Glide.with(mContext).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_head_default).into((ImageView) helper.getView(R.id.iv_order_head));
        }
        if (item.getCover_pic() != null) {
            // The same default shop icon covers loading, a failed load and a null model;
            // DiskCacheStrategy.ALL keeps both the fetched and the transformed image on disk.
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.icon_dianpu_default)
                    .placeholder(R.mipmap.icon_dianpu_default)
                    .fallback(R.mipmap.icon_dianpu_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(item.getCover_pic()).apply(options).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_dianpu_default).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        }
        // Cells are reused, so the border view is cleared when there is no border; without this a
        // shop with no border would show the previous item's border.
        if (item.getActive_border() != null) {
            Glide.with(mContext).load(item.getActive_border()).into((ImageView) helper.getView(R.id.tv_tuijian_back));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.tv_tuijian_back));
        }

        ((RatingBar)helper.getView(R.id.rc_rate)).setRating(item.getStar());
        helper.setText(R.id.tv_money ,item.getNorms());
        // For 12 page views and a distance of 3.5 the line reads 12人想要装·3.5km.
        helper.setText(R.id.tv_chengjiaoliang ,String.valueOf(item.getPageviews()+"人想要装·"+item.distance+"km"));
        helper.setText(R.id.tv_title ,item.getTitle());
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)((TextView)helper.getView(R.id.tv_title)).getLayoutParams();
        // The params objects are changed in place: the title width uses the narrower helper, and
        // the container becomes a square sized by the wider one.
        layoutParams1.width = getImageWidth2();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)((RelativeLayout)helper.getView(R.id.tv_rl)).getLayoutParams();
        layoutParams.height = getImageWidth();
        layoutParams.width = getImageWidth();
    }
    /**
     * Screen width minus 100 dp, halved: on a 1080 px screen at density 3 this is (int)(1080 −
     * 300) / 2 = 390 px. The cast happens before the division, which is then done on integers.
     */
    public int getImageWidth2() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;
        return (int)(outMetrics.widthPixels - 100 * density) / 2;
    }
    /**
     * Same as getImageWidth2 but subtracting 60 dp: 1080 px at density 3 gives (1080 − 180) / 2 =
     * 450 px, used for both sides of the cover container.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;
        return (int)(outMetrics.widthPixels - 60 * density) / 2;// 设置显示图片的宽度
    }
}
