/*
 * Binds each work item of a shop to a grid cell. The picture loads through Glide with rounded
 * corners and full disk caching, the title and follow count are set as text, and a follow icon is
 * picked from the item's follow type. getImageWidth gives half the screen width left after a 60dp
 * margin, and the code uses it to make the picture square and to set the title's width.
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
import alsavo.com.decorate.bean.main.GetOneShopBean;
import alsavo.com.decorate.tools.GlideRoundTransform;

class CaseAdapter extends BaseQuickAdapter<GetOneShopBean.DataBean.WorkBean, BaseViewHolder> {
    public CaseAdapter(int layoutResId, @Nullable List<GetOneShopBean.DataBean.WorkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOneShopBean.DataBean.WorkBean item) {


        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext)
                .load(item.getPic())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.tv_tuijian_tu));

        // The casts require the picture and title to be children of a RelativeLayout. The existing
        // params objects are changed in place, so every rebind writes the same size again.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ImageView) helper.getView(R.id.tv_tuijian_tu)).getLayoutParams();
        layoutParams.height = getImageWidth();
        layoutParams.width = getImageWidth();


        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ((TextView) helper.getView(R.id.tv_title)).getLayoutParams();
        layoutParams2.width = getImageWidth();


        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_shoucang_num, item.getFollow_num());

        // A follow type of 1 shows icon_shoucang. Any other value, 0 included, shows
        // icon_wenzhang_shoucangshu.
        if (item.getFollow_type() == 1) {
            Glide.with(mContext).load(R.mipmap.icon_shoucang).into((ImageView) helper.getView(R.id.iv_shoucang));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_wenzhang_shoucangshu).into((ImageView) helper.getView(R.id.iv_shoucang));
        }
    }

    public int getImageWidth() {

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);//获取窗口管理
        DisplayMetrics dm = new DisplayMetrics();//获取屏幕信息
        wm.getDefaultDisplay().getMetrics(dm);
        // The cast to int happens before halving, so the division is integer division. A 1080px
        // screen at density 3 gives (1080 - 180) / 2 = 450. At density 2.75 it gives 915 / 2 =
        // 457.
        return (int) (dm.widthPixels - 60 * dm.density) / 2;
    }
}
