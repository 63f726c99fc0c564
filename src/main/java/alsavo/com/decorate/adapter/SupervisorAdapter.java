/*
 * Binds each supervisor DataBean to a list row: name, avatar, star rating, norms text and
 * description. Taps on the consult view are handed on to the adapter's child-click listener.
 */
package alsavo.com.decorate.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.SuperVisorBean;

public class SupervisorAdapter extends BaseQuickAdapter<SuperVisorBean.DataBean,BaseViewHolder> {
    public SupervisorAdapter(int layoutResId, @Nullable List<SuperVisorBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperVisorBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getRealname());
        // The same default avatar is used as the placeholder while loading, on a load error, and
        // as the fallback when getHead_pic returns null.
        RequestOptions options=new RequestOptions().error(R.mipmap.icon_jianli_defaute).placeholder(R.mipmap.icon_jianli_defaute).fallback(R.mipmap.icon_jianli_defaute)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getHead_pic()).apply(options).into((ImageView) helper.getView(R.id.iv_order_head));
        ((RatingBar)helper.getView(R.id.rc_rate)).setRating(item.getStar());
        helper.setText(R.id.tv_money,item.getNorms());
        helper.setText(R.id.tv_info,item.getDesc());
        // The row does not handle this tap itself. The click reaches whatever item-child click
        // listener the owner registered on this adapter.
        helper.addOnClickListener(R.id.tv_zixun);
    }
}
