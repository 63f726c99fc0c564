/*
 * Binds case list rows. Glide loads each item's picture into a square image whose side comes from
 * the screen width, and the title is narrowed to that same width. The collect icon is chosen from
 * the item's follow type.
 */
package alsavo.com.decorate.aty.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.main.GetWorkBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class CaseListAdapter extends BaseQuickAdapter<GetWorkBean.DataBean, BaseViewHolder> {

    public CaseListAdapter(int layoutResId, @Nullable List<GetWorkBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetWorkBean.DataBean item) {
        //圆角
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(mContext,10))
                .error(R.mipmap.icon_gongdi_default)
                .placeholder(R.mipmap.icon_gongdi_default)
                .fallback(R.mipmap.icon_gongdi_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The request options show the same default image while loading, on error and when the URL
        // is null, and DiskCacheStrategy.ALL caches both the downloaded source and the rounded
        // result on disk.
        Glide.with(mContext)
                .load(item.getPic())
                .apply(options)
                .into((ImageView) helper.getView(R.id.tv_tuijian_tu));

        //设置尺寸
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.tv_tuijian_tu)).getLayoutParams();
        // Height and width both take the computed width, so the image is square; the layout params
        // object is edited in place rather than replaced.
        layoutParams.height = getImageWidth();
        layoutParams.width = getImageWidth();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((TextView) helper.getView(R.id.tv_title)).getLayoutParams();
        params.width = getImageWidth();

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_shoucang_num,item.getFollow_num());

        // Any follow type other than 1, including 0 or an unexpected value, gets the second icon.
        if (item.getFollow_type() == 1){
            Glide.with(mContext).load(R.mipmap.icon_shoucang).into((ImageView) helper.getView(R.id.iv_shoucang));
        }else {
            Glide.with(mContext).load(R.mipmap.icon_wenzhang_shoucangshu).into((ImageView) helper.getView(R.id.iv_shoucang));
        }

    }

    //获取图片宽度
    public int getImageWidth(){
        // Queries the default display on every call, and convert calls this method three times for
        // each row.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        float density = displayMetrics.density; // 屏幕密度

        // Half of the screen width after subtracting 60 raw pixels: on a 1080-pixel-wide screen,
        // (1080-60)/2 = 510; integer division drops the half pixel when width-60 is odd.
        int ImageWidth = (width-60)/2;
        return ImageWidth;
    }

}
