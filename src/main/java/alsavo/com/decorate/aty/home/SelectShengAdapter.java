/*
 * Feeds CityBean.DataBean items to a RecyclerView. BaseQuickAdapter inflates layoutResId for each
 * row and calls convert, which writes the item's region name into tv_name.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.city.CityBean;

class SelectShengAdapter extends BaseQuickAdapter<CityBean.DataBean,BaseViewHolder>{


    public SelectShengAdapter(int layoutResId, @Nullable List<CityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.DataBean item) {

        helper.setText(R.id.tv_name,item.getRegion_name());
    }
}
