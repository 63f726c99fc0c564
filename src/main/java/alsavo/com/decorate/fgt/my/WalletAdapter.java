/*
 * Turns wallet account-detail entries into RecyclerView rows showing the title, the creation time
 * and the amount, with the amount's color chosen by whether its text contains a minus sign.
 */
package alsavo.com.decorate.fgt.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.AccountDetails;

/**
 * 钱包明细列表的RecyclerView适配器
 */
class WalletAdapter extends BaseQuickAdapter<AccountDetails.DataBean.DetailListBean, BaseViewHolder> {

    /**
     * Hands the row layout and the list to BaseQuickAdapter, which renders each element through
     * convert.
     */
    public WalletAdapter(int layoutResId, @Nullable List<AccountDetails.DataBean.DetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetails.DataBean.DetailListBean item) {
        helper.setText(R.id.tv_type_name,item.getTitle());
        helper.setText(R.id.tv_time,item.getCreate_time());

        //金额含"-"时用黑色显示,否则用主题色显示
        if (item.getMoney().contains("-")){
            // The amount text is shown as received, and only its color differs: "-15.00" gets
            // text_black3 and "15.00" gets the theme color.
            helper.setText(R.id.tv_jine, String.valueOf(item.getMoney()));
            helper.setTextColor(R.id.tv_jine,mContext.getResources().getColor(R.color.text_black3));
        }else {
            helper.setText(R.id.tv_jine, String.valueOf(item.getMoney()));
            helper.setTextColor(R.id.tv_jine,mContext.getResources().getColor(R.color.theme));
        }
    }
}
