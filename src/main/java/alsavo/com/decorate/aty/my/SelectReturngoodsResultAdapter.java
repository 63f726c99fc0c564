/*
 * Fills each refund-reason row with its name and marks the row whose item is flagged as selected;
 * the selection state lives in the list items, not in the adapter.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.order.RefundInfoBean;

class SelectReturngoodsResultAdapter extends BaseQuickAdapter<RefundInfoBean.DataBean.RefundListBean, BaseViewHolder> {
    public SelectReturngoodsResultAdapter(int layoutResId, @Nullable List<RefundInfoBean.DataBean.RefundListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundInfoBean.DataBean.RefundListBean item) {
        helper.setText(R.id.tv_title, item.getRefund_name());
        // Both branches set the state, because a recycled row view keeps the value from the item
        // it showed before.
        if (item.isSelect()) {
            helper.getView(R.id.iv_select).setSelected(true);
        } else {
            helper.getView(R.id.iv_select).setSelected(false);
        }
    }
}
