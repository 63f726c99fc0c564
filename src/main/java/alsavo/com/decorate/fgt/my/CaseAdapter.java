/*
 * Binds each collected case item into a grid cell. It loads the item's picture into a square image
 * sized for two columns, narrows the title to the same width, and fills in the title, the follow
 * count and a fixed collect icon. convert runs for each bound row and calls getImageWidth, which
 * reads the display metrics from mContext on every call.
 */
package alsavo.com.decorate.fgt.my;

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
import alsavo.com.decorate.bean.ShouCangAnliBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class CaseAdapter extends BaseQuickAdapter<ShouCangAnliBean.DataBean, BaseViewHolder> {

    public CaseAdapter(int layoutResId, @Nullable List<ShouCangAnliBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouCangAnliBean.DataBean item) {
        // Options are rebuilt on every bind; DiskCacheStrategy.ALL keeps both the downloaded
        // source and the transformed result in Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.tv_tuijian_tu));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_tuijian_tu).getLayoutParams();
        // Height and width both take the computed column width, so the image is square; the params
        // object is changed in place.
        layoutParams.height = getImageWidth();
        layoutParams.width = getImageWidth();

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_title).getLayoutParams();
        layoutParams1.width = getImageWidth();

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_shoucang_num, item.getFollow_num());
        Glide.with(mContext).load(R.mipmap.icon_shoucang).into((ImageView) helper.getView(R.id.iv_shoucang));
    }

    /**
     * Subtracts 30dp from the screen width before halving. For example, widthPixels 1080 at
     * density 2.75 gives 1080 - 82.5 = 997.5, which is cast to 997 and then integer-divided to
     * 498.
     */
    public int getImageWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels - 30 * dm.density) / 2;// 两列时每项的宽度（像素）

        return width;

    }

}
