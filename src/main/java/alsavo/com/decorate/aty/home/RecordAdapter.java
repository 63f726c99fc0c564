/*
 * Binds SearchShopBean entries into list rows, using a full card unless the public part field is
 * 3, which selects a short form with name, avatar, rating, norms and description. The full card
 * loads avatar, rounded cover and optional border through Glide, falling back to bundled images
 * when a URL is missing. Its view line also shows the item's distance in km. The cover and border
 * views get one square size from getImageWidth on every bind.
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

class RecordAdapter extends BaseQuickAdapter<SearchShopBean.DataBean, BaseViewHolder> {
    public  boolean isFirst = true;
    /**
     * Read on each bind: 3 gives the short form, and any other value gives the full card.
     */
    public int part = 1;

    public RecordAdapter(int layoutResId, @Nullable List<SearchShopBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShopBean.DataBean item) {
        if (part != 3) {
            // Written when realname or part_name is present; the text used is realname either way,
            // and otherwise the view keeps its current text.
            if (item.getRealname() != null || item.getPart_name() != null) {
                helper.setText(R.id.tv_name, item.getRealname());
            }
            if (item.getHead_pic() != null) {
                Glide.with(mContext).load(item.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
            } else {
                // A missing head picture loads a bundled default, so a recycled row does not show
                // the last avatar.
                Glide.with(mContext).load(R.mipmap.icon_head_default).into((ImageView) helper.getView(R.id.iv_order_head));
            }
            if (item.getCover_pic() != null) {
                // Rounded corners with radius 10; the default shop image stands in while loading,
                // on error and for a null model, and all cache forms go to disk.
                RequestOptions options = new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 10))
                        .error(R.mipmap.icon_dianpu_default)
                        .placeholder(R.mipmap.icon_dianpu_default)
                        .fallback(R.mipmap.icon_dianpu_default)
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
                // Clearing cancels any pending request as well, so a reused row drops the previous
                // item's border.
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.tv_tuijian_back));
            }

            ((RatingBar) helper.getView(R.id.rc_rate)).setRating(item.getStar());
            helper.setText(R.id.tv_money, item.getNorms());
            // Views, a fixed phrase, a dot and the distance with "km" are joined, so 12 views and
            // distance "3.5" show as "12人想要装·3.5km".
            helper.setText(R.id.tv_chengjiaoliang, String.valueOf(item.getPageviews() + "人想要装" + "·" + item.distance + "km"));

            helper.setText(R.id.tv_title, item.getTitle());

            // 封面图和边框图设为同样大小的正方形
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.tv_tuijian_tu)).getLayoutParams();
            // Width and height take the same value, which keeps the cover square.
            linearParams.height = getImageWidth();
            linearParams.width = getImageWidth();


            RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.tv_tuijian_back)).getLayoutParams();
            linearParams2.height = getImageWidth();
            linearParams2.width = getImageWidth();

        } else {
            helper.setText(R.id.tv_name, item.getRealname());
            // In the short form head_pic is loaded as is, without the default picture used by the
            // full card.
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
        // Screen width minus 60 dp, halved: 1080 px at density 3 gives (1080 - 180) / 2 = 450. The
        // cast truncates before the integer division, so density 2.625 gives 922 / 2 = 461.
        width = (int) (widthPixels - density * 60) / 2;

        return width;
    }
}
