/*
 * Fills one row of a change-record list from a RecordChangeBean.DataBean: the product name, the
 * previous amount, the new amount and the creation time go into four text views. BaseQuickAdapter
 * holds and recycles the rows, and convert runs once for each row it binds.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.search.RecordChangeBean;

class ChangeRecordAdapter extends BaseQuickAdapter<RecordChangeBean.DataBean, BaseViewHolder> {

    public ChangeRecordAdapter(int layoutResId, @Nullable List<RecordChangeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordChangeBean.DataBean item) {
        // Each of these ids must exist in the row layout passed to the constructor.
        helper.setText(R.id.tv_name, item.getPro_name());
        helper.setText(R.id.tv_yuan_jie_num, item.getLast_money());
        helper.setText(R.id.tv_gai_jie_num, item.getMoney());
        helper.setText(R.id.tv_time_num, item.getCreate_time());

    }
}
