/*
 * Binds site order items to rows. Each row gets a cover image sized to a fixed 3:2 box derived
 * from the screen width, with the land name as title and the house text as description.
 */
package alsavo.com.decorate.aty.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.main.GetOneShopBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class OffSiteAdapter extends BaseQuickAdapter<GetOneShopBean.DataBean.OrderBean, BaseViewHolder> {
    public OffSiteAdapter(int layoutResId, @Nullable List<GetOneShopBean.DataBean.OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetOneShopBean.DataBean.OrderBean info) {
        //设置布局高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.iv_gongdi_beijing)).getLayoutParams();
        // The height is the base size and the width is 1.5 times it. For example, 1080px at
        // density 3 gives a height of 360 and a width of 540.
        layoutParams.height = getImageWidth();
        layoutParams.width = getImageWidth() * 3 / 2;

        //封面图
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.icon_gongdi_default)
                .placeholder(R.mipmap.icon_gongdi_default)
                .fallback(R.mipmap.icon_gongdi_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(info.getFinish_pic()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_gongdi_beijing));
        //标题
        helper.setText(R.id.tv_biaoti, info.getLand_name());
        //描述
        helper.setText(R.id.tv_miaoshu, info.getHouse());
    }

    /**
     * Half of the screen width left after subtracting 120dp. For example, (1080 − 3 × 120) / 2 =
     * 360.
     */
    public int getImageWidth() {
        //获取宽度
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        return (int) (metrics.widthPixels - metrics.density * 120) / 2;
    }
}
