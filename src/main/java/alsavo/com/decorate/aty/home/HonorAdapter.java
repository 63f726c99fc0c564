/*
 * Shows each honor entry of a shop as a row with its name and picture; BaseQuickAdapter calls
 * convert once per bound row.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.main.GetOneShopBean;

//工厂详情-荣誉适配器
class HonorAdapter extends BaseQuickAdapter<GetOneShopBean.DataBean.HonorIdBean, BaseViewHolder> {
    /**
     * The row layout id and the honor list go to BaseQuickAdapter.
     */
    public HonorAdapter(int layoutResId, @Nullable List<GetOneShopBean.DataBean.HonorIdBean> data) {
        super(layoutResId, data);
    }

    /**
     * The picture loads with no placeholder or error image, so a failed or slow load leaves the
     * ImageView without a new image from this call.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetOneShopBean.DataBean.HonorIdBean item) {
        helper.setText(R.id.tv_name,item.getName());
        Glide.with(mContext).load(item.getHonor_pic()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
