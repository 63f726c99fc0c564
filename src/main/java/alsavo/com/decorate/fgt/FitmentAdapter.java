/*
 * Binds article categories into a horizontal strip. Each cell shows a name and a category picture,
 * which Glide loads with one default image used while loading, on failure and for a null URL.
 * Every cell's root is given one fifth of the screen width, so five categories fit across the
 * screen at once.
 */
package alsavo.com.decorate.fgt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.application.MyApplication;
import alsavo.com.decorate.bean.article.ArticleCateBean;

class FitmentAdapter extends BaseQuickAdapter<ArticleCateBean.DataBean, BaseViewHolder> {

    /**
     * Static, so it is shared by all instances. It holds the last context passed to
     * getScreenWidth, while the width itself is read from the application's resources.
     */
    private static Context context;

    public FitmentAdapter(int layoutResId, @Nullable List<ArticleCateBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Returns the screen width in pixels from the application's display metrics. For example, 1080
     * px wide yields cells 216 px wide in convert.
     */
    public static int getScreenWidth(Context ctx) {
        context = ctx;
        return MyApplication.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCateBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_zhuangxiu_default)//数据加载失败的默认图
                .placeholder(R.mipmap.icon_zhuangxiu_default)//数据加载过程中的加载图
                .fallback(R.mipmap.icon_zhuangxiu_default)//数据为null的时候默认的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext).load(item.getCate_pic()).apply(options).into((ImageView) helper.getView(R.id.iv_class));

        // New params are built on every bind: a fifth of the screen width, and content height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getScreenWidth(context) / 5, LinearLayout.LayoutParams.WRAP_CONTENT);

        helper.itemView.findViewById(R.id.ll_item).setLayoutParams(params);
    }
}
