/*
 * Fills each grid cell with one GroomShopBean.DataBean through BaseQuickAdapter's convert
 * callback: name, title, price, view count, a star rating, a unit label chosen by the part field,
 * and up to three Glide-loaded images. The cover and border images share one RequestOptions with a
 * rounded-corner transform. Both are sized to the same square, whose side comes from getImageWidth
 * so that two cells plus margins span the screen width. part is read on every bind, so a change to
 * it shows only in cells bound afterwards.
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
import alsavo.com.decorate.bean.GroomShopBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

/**
 * 工厂精选
 */

class FactoryAdapter extends BaseQuickAdapter<GroomShopBean.DataBean, BaseViewHolder> {
    /**
     * Picks the price unit label in convert: "2" and "3" each set a label, and any other value
     * leaves tv_danwei unchanged. It must not be null, because convert calls equals on it.
     */
    public String part="";

    public FactoryAdapter(int layoutResId, @Nullable List<GroomShopBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomShopBean.DataBean item) {
        if(item.getRealname()!=null||item.getPart_name()!=null){
            helper.setText(R.id.tv_name,item.getRealname());
        }
        // The head image is loaded without the shared options, so it gets no rounding and Glide's
        // default caching.
        if(item.getHead_pic()!=null){
            Glide.with(mContext)
                    .load(item.getHead_pic())
                    .into((ImageView) helper.getView(R.id.iv_order_head));
        }
        // Built once per bind and applied to both the cover and the border image;
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(mContext,10))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (item.getCover_pic()!=null){

            Glide.with(mContext)
                    .load(item.getCover_pic())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.tv_tuijian_tu));

        }
        if (item.getActive_border() !=null){

            Glide.with(mContext)
                    .load(item.getActive_border())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.tv_tuijian_back));

        }
        // The unit label is the only field here whose value depends on adapter state rather than
        // on the item.
        if(part.equals("2")){
            helper.setText(R.id.tv_danwei, "元/张");
        }else if(part.equals("3")){
            helper.setText(R.id.tv_danwei,"元/㎡");
        }
        ((RatingBar)helper.getView(R.id.rc_rate)).setRating(item.getStar());
        helper.setText(R.id.tv_money, item.getNorms());
        // String concatenation turns the number into text, so for example 12 shows as 12人想要装.
        helper.setText(R.id.tv_chengjiaoliang,item.getPageviews()+"人想要装");
        helper.setText(R.id.tv_title, item.getTitle());
        //动态设置item宽高
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((ImageView)helper.getView(R.id.tv_tuijian_tu)).getLayoutParams();
        // Cover and border get the same square side, and each getImageWidth call reads the display
        // metrics again.
        params.height = getImageWidth();
        params.width = getImageWidth();

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ((ImageView)helper.getView(R.id.tv_tuijian_back)).getLayoutParams();
        params1.height = getImageWidth();
        params1.width = getImageWidth();
    }

    /**
     * 根据屏幕宽度计算图片宽度（两列）
     */
    public int getImageWidth(){
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Subtracts 30 dp converted to pixels. For example, a 1080 px wide screen at density 3.0
        // gives 1080 - 90 = 990.
        float width = dm.widthPixels - dm.density *30;
        // The cast applies before the division, so the float is truncated and then halved with
        // integer division: 990 / 2 = 495 px per column.
        return (int) width / 2;
    }

}
