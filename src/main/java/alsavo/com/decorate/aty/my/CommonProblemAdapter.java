/*
 * Fills each list row with the title of one common-question entry, written into tv_title; the
 * caller picks the row layout.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.OftenProBean;

class CommonProblemAdapter extends BaseQuickAdapter<OftenProBean.DataBean, BaseViewHolder> {

    public CommonProblemAdapter(int layoutResId, @Nullable List<OftenProBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OftenProBean.DataBean item) {
        // Only the title is bound here; the entry's content is shown on the details screen.
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
