/*
 * Shows a list of strings with BaseQuickAdapter: each item's text is written into the tv_name view
 * of the row layout given to the constructor.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;

class XiaLaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public XiaLaAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
    }
}
