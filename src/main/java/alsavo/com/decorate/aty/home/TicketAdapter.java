/*
 * Fills each coupon row with the discount amount, the minimum spend, and a taken or claimable
 * state chosen from the coupon's type.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.main.ShopCouponBean;

/**
 * A shop's coupons: amount, minimum spend, and whether it is already taken (type 0).
 */
class TicketAdapter extends BaseQuickAdapter<ShopCouponBean.DataBean, BaseViewHolder> {

    public TicketAdapter(int layoutResId, @Nullable List<ShopCouponBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponBean.DataBean item) {
        // For example, a preferential price of 50 shows ¥50, and a full price of 500 shows 满500元可用
        // on the next line.
        helper.setText(R.id.tv_quan_jine, "¥" + item.getPreferential_price());
        helper.setText(R.id.tv_full_price, "满" + item.getFull_price() + "元可用");
        // Type 0 selects both the taken label and the used background; every other type shows the
        // claim label and the unused background.
        helper.setText(R.id.status, item.getType() == 0 ? "已领取" : "领取");
        helper.setBackgroundRes(R.id.ll_quan, item.getType() == 0 ? R.mipmap.icon_youhuiquan_yishiyong : R.mipmap.icon_youhuiquan_wei);
    }
}
