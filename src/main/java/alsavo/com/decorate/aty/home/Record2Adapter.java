/*
 * Binds SearchShopBean entries into list rows, with two forms chosen by the public part field. For
 * any part other than 3, a row shows name, avatar, a rounded cover picture, an optional border
 * overlay, rating, norms, a count of people wanting the work and a title, and the cover and border
 * views are sized to one square from getImageWidth. With part 3 only name, avatar, rating, norms
 * and description are set. part is read on every bind, so changing it affects rows bound
 * afterwards.
 */
package alsavo.com.decorate.aty.home;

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
import alsavo.com.decorate.bean.search.SearchShopBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class Record2Adapter extends BaseQuickAdapter<SearchShopBean.DataBean, BaseViewHolder> {
    public  boolean isFirst = true;
    /**
     * Selects the row form in convert: 3 gives the short form, and any other value gives the full
     * card.
     */
    public int part = 1;


    public Record2Adapter(int layoutResId, @Nullable List<SearchShopBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShopBean.DataBean item) {
        if (part != 3) {
            // The name is written when either realname or part_name is present, but the text shown
            // is always realname.
            if (item.getRealname() != null || item.getPart_name() != null) {
                helper.setText(R.id.tv_name, item.getRealname());
            }
            if (item.getHead_pic() != null) {
                Glide.with(mContext).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
            } else {
                // Without a head picture a bundled default is loaded, so a recycled row does not
                // keep the previous avatar.
                Glide.with(mContext).load(R.mipmap.icon_jianli_defaute).into((ImageView) helper.getView(R.id.iv_order_head));
            }
            if (item.getCover_pic() != null) {
                // One default image covers loading, failure and a null model; corners are rounded
                // with radius 10, and both source and transformed images go to the disk cache.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.icon_dianpu_default)
                        .placeholder(R.mipmap.icon_dianpu_default)
                        .fallback(R.mipmap.icon_dianpu_default)
                        .transform(new GlideRoundTransform(mContext, 10))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext)
                        .load(item.getCover_pic())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.tv_tuijian_tu));
            } else {
                Glide.with(mContext).load(R.mipmap.icon_dianpu_default).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
            }
            // No border, or the site's default border URL, clears the border view.
            if (item.getActive_border() != null && !item.getActive_border().equals("https://www.home-reno.example//Uploads/Member/default.png")) {
                Glide.with(mContext).load(item.getActive_border()).into((ImageView) helper.getView(R.id.tv_tuijian_back));
            } else {
                // Clearing also cancels any pending border load, so a recycled row cannot show the
                // previous item's border.
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.tv_tuijian_back));
            }

            ((RatingBar) helper.getView(R.id.rc_rate)).setRating(item.getStar());
            helper.setText(R.id.tv_money, item.getNorms());
            // The page view count is joined to the literal text, so 12 becomes "12人想要装".
            helper.setText(R.id.tv_chengjiaoliang, String.valueOf(item.getPageviews() + "人想要装"));

            helper.setText(R.id.tv_title, item.getTitle());

            // 封面图和边框图设为同样大小的正方形
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.tv_tuijian_tu)).getLayoutParams();
            // Each call to getImageWidth queries the display again; both sides get the same value,
            // which makes the view square.
            linearParams.height = getImageWidth();
            linearParams.width = getImageWidth();


            RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.tv_tuijian_back)).getLayoutParams();
            linearParams2.height = getImageWidth();
            linearParams2.width = getImageWidth();


        } else {
            helper.setText(R.id.tv_name, item.getRealname());
            // The short form loads head_pic with no null check and no default image.
            Glide.with(mContext).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
            ((RatingBar) helper.getView(R.id.rc_rate)).setRating(item.getStar());
            helper.setText(R.id.tv_money, item.getNorms());
            helper.setText(R.id.tv_info, item.getDesc());
        }
    }

    /**
     * 获取RecyclerView图片尺寸
     */
    public int getImageWidth() {
        int width;
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        float density = outMetrics.density;
        int widthPixels = outMetrics.widthPixels;
        // Half of the screen width minus 60 dp. With widthPixels 1080 and density 3 this gives
        // (1080 - 180) / 2 = 450 px. The subtraction is truncated to int before the division, so
        // density 2.625 gives 922 / 2 = 461.
        width = (int) (widthPixels - density * 60) / 2;

        return width;
    }
}
