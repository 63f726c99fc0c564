/*
 * Feeds AreaBean.DataBean items to a RecyclerView. BaseQuickAdapter inflates layoutResId for each
 * row and calls convert, which writes the item's region name into tv_name.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.city.AreaBean;

class SelectShiAdapter extends BaseQuickAdapter<AreaBean.DataBean,BaseViewHolder>{


    public SelectShiAdapter(int layoutResId, @Nullable List<AreaBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.DataBean item) {

        helper.setText(R.id.tv_name,item.getRegion_name());
    }
}
