/*
 * Fills one message row per OrderMsgBean.DataBean with its title, content and creation time as
 * text.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.message.OrderMsgBean;

class OtherMessageAdapter extends BaseQuickAdapter<OrderMsgBean.DataBean, BaseViewHolder> {

    public OtherMessageAdapter(int layoutResId, @Nullable List<OrderMsgBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMsgBean.DataBean item) {
        // Registers tv_more for BaseQuickAdapter's child-click callback, so its taps go to the
        // adapter's item-child click listener rather than to the row click.
        helper.addOnClickListener(R.id.tv_more);
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_dizhi, item.getContent());
        helper.setText(R.id.tv_date, item.getCreate_time());
    }

}
