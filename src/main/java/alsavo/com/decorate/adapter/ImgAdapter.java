/*
 * Shows image URLs as a three-column grid of square, rounded thumbnails loaded with Glide. The
 * cell size comes from the screen width that MyApplication stores in Settings at startup.
 */
package alsavo.com.decorate.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.tools.GlideRoundTransform;
import alsavo.com.decorate.tools.Settings;
import alsavo.com.decorate.tools.ToolKit;

public class ImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ImgAdapter( int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The screen width minus 55dp of margins is split into three equal columns. For example,
        // if displayWidth is 1080 and dip2px returns 165, each cell is (1080 - 165) / 3 = 305 px.
        // Integer division drops any remainder.
        int imgWidth = (Settings.displayWidth-ToolKit.dip2px(mContext,55.0F))/3;
        final ViewGroup.LayoutParams layoutParams = ((ImageView)helper.getView(R.id.iv)).getLayoutParams();
        layoutParams.width = imgWidth;
        ((ImageView)helper.getView(R.id.iv)).setLayoutParams(layoutParams);
        ((ImageView)helper.getView(R.id.iv)).setMinimumWidth(imgWidth);
        ((ImageView)helper.getView(R.id.iv)).setMaxWidth(imgWidth);
        ((ImageView)helper.getView(R.id.iv)).setMaxHeight(imgWidth);
        ((ImageView)helper.getView(R.id.iv)).setMinimumHeight(imgWidth);
        // Every image is rounded with a radius of 10 and cached on disk as both source and
        // transformed data.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(mContext,10))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item).apply(options).into((ImageView)helper.getView(R.id.iv));
    }

    /**
     * This swaps the backing list by reference and makes no notify call, so the caller has to
     * refresh the view.
     */
    void setData(List<String> mData) {
        this.mData=mData;
    }
}
