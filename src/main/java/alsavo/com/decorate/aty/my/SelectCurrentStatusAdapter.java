/*
 * Shows a list of strings in a RecyclerView through BaseQuickAdapter, which takes the item layout
 * id and the list, possibly null, from the constructor.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class SelectCurrentStatusAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public SelectCurrentStatusAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
