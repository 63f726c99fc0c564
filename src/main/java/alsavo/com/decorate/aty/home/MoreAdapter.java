/*
 * Binds recommended-shop items to rows. It sets the name and avatar, the cover and optional border
 * images, the price unit, star rating, price, a popularity and distance line, and the title. It
 * then sizes the cover, the border and their container as equal squares from the screen width.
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
import alsavo.com.decorate.bean.main.GroomBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class MoreAdapter extends BaseQuickAdapter<GroomBean.DataBean, BaseViewHolder> {
    public MoreAdapter(int layoutResId, @Nullable List<GroomBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GroomBean.DataBean info) {
        // The name is written only when realname or part_name is set, and the text written is
        // always realname.
        if (info.getRealname() != null || info.getPart_name() != null) {
            //名字
            helper.setText(R.id.tv_name, info.getRealname());
        }
        // If a URL is null, that image shows its default on this bind, and the border none.
        if (info.getHead_pic() != null) {
            //头像
            Glide.with(mContext).load(info.getHead_pic()).into((ImageView) helper.getView(R.id.iv_order_head));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_head_default).into((ImageView) helper.getView(R.id.iv_order_head));
        }
        if (info.getCover_pic() != null) {
            //缩略图
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.icon_dianpu_default)
                    .placeholder(R.mipmap.icon_dianpu_default)
                    .fallback(R.mipmap.icon_dianpu_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(info.getCover_pic()).apply(requestOptions).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_dianpu_default).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        }
        if (info.getActive_border() != null) {
            //活动边框
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(info.getActive_border()).apply(requestOptions).into((ImageView) helper.getView(R.id.tv_tuijian_back));

        } else {
            // Clearing removes a border left in the view from an earlier bind of a recycled row.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.tv_tuijian_back));
        }
        // Part "2" shows a per-sheet starting price unit; any other value shows a per-square-meter
        // unit.
        if (info.getPart().equals("2")) {
            helper.setText(R.id.tv_danwei, "元/张起");
        } else {
            helper.setText(R.id.tv_danwei, "元/㎡起");
        }
        //      商家星级
        RatingBar ratingBar = helper.getView(R.id.rc_rate);
        ratingBar.setRating(info.getStar());
        //      最低起价
        helper.setText(R.id.tv_money, info.getNorms());
        //      商家成交量
        helper.setText(R.id.tv_chengjiaoliang, String.valueOf(info.getPageviews() + "人想要装·" + info.distance + "km"));
//        商家介绍
        helper.setText(R.id.tv_title, info.getTitle());
        //设置头部图片高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.tv_tuijian_tu)).getLayoutParams();
        // The cover, the border and their container all get the same side length, so the border
        // overlays the cover exactly.
        layoutParams.height = getImageWidth();
        layoutParams.width = getImageWidth();
        //        广告边框
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.tv_tuijian_back)).getLayoutParams();
        layoutParams1.height = getImageWidth();
        layoutParams1.width = getImageWidth();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ((RelativeLayout) helper.getView(R.id.tv_rl)).getLayoutParams();
        layoutParams2.height = getImageWidth();
        layoutParams2.width = getImageWidth();
    }


    /**
     * Returns half of the screen width left after subtracting 60dp, in pixels.
     */
    public int getImageWidth() {
        //获取宽度
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        // The cast truncates before the integer halving. For example, 1080px at density 2.75 gives
        // (int)(1080 − 165) = 915, then 915 / 2 = 457.
        return (int) (metrics.widthPixels - metrics.density * 60) / 2;
    }

}
