/*
 * Adapter that shows a list of hot-search entries, one row per entry, using the row layout the
 * caller passes to the constructor.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.search.HotSearchListBean;

class HotAwdapter extends BaseQuickAdapter<HotSearchListBean.DataBean, BaseViewHolder> {

    public HotAwdapter(int layoutResId, @Nullable List<HotSearchListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchListBean.DataBean item) {
        // Only the search name is shown. Other fields of the entry are not read here.
        helper.setText(R.id.tv_title,item.getSearch_name());
    }
}
