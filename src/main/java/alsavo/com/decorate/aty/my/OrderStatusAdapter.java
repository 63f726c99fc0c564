/*
 * Binds each ProDataBean of an order to one row: its name as the title, its percent as text with a
 * percent sign, and a status icon loaded through Glide into iv_class.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.order.OrderDetailsBean;

class OrderStatusAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.ProDataBean, BaseViewHolder> {

    public OrderStatusAdapter(int layoutResId, @Nullable List<OrderDetailsBean.DataBean.ProDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.ProDataBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // The percent is concatenated as-is, so a percent of 40 shows as 40%.
        helper.setText(R.id.tv_shu, item.getPercent() +"%");
        // Status 0, 2 and 1 each pick their own icon; any other status loads no image.
        if (item.getStatus() == 0){
            Glide.with(mContext).load(R.mipmap.icon_order_status_dai).into((ImageView) helper.getView(R.id.iv_class));
        }else if (item.getStatus() == 2){
            Glide.with(mContext).load(R.mipmap.icon_order_status_zhong).into((ImageView) helper.getView(R.id.iv_class));
        }else if (item.getStatus() == 1){
            Glide.with(mContext).load(R.mipmap.icon_order_status_wan).into((ImageView) helper.getView(R.id.iv_class));
        }
    }

}
