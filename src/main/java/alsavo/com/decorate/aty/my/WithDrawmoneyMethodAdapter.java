/*
 * Binds each bank-card row of the withdrawal-method list. It loads the logo with Glide, sets a
 * 'name(bank_num)' label and sets a selection marker from the item's select flag, which
 * WithDrawmoneyMethodAty sets before it refreshes the list.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.bank.BankListBean;

class WithDrawmoneyMethodAdapter extends BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder> {
    public WithDrawmoneyMethodAdapter(int layoutResId, @Nullable List<BankListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.DataBean item) {
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_bank_picture));
        helper.setText(R.id.tv_construction_card, item.getName() +"(" + item.getBank_num() + ")");
        // 选中状态
        if (item.isSelect()) {
            helper.getView(R.id.iv_selectedaa).setSelected(true);
        } else {
            helper.getView(R.id.iv_selectedaa).setSelected(false);
        }
    }
}
