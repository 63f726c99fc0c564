/*
 * Adapter for the province list in SelectCityAgainAty; each ProvinceBean.DataBean row shows its
 * region name.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.city.ProvinceBean;

class SelectCityAdapter extends BaseQuickAdapter<ProvinceBean.DataBean, BaseViewHolder> {
    public SelectCityAdapter(int layoutResId, @Nullable List<ProvinceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean.DataBean item) {
        // Only the region name is bound; the activity reads ids from its own list by position.
        helper.setText(R.id.tv_name,item.getRegion_name());
    }
}
