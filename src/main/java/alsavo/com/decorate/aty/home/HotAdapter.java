/*
 * Turns a list of search entries into rows that show only the search name in tv_title;
 * BaseQuickAdapter calls convert once per bound row.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.search.HotSearchListBean;

//大家都在搜索适配器
class HotAdapter extends BaseQuickAdapter<HotSearchListBean.DataBean, BaseViewHolder> {

    /**
     * The layout must contain a tv_title view, the one id convert writes to.
     */
    public HotAdapter(int layoutResId, @Nullable List<HotSearchListBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Writes only the name. A reused row gets its text replaced each time, so no old value stays.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotSearchListBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getSearch_name());
    }
}
