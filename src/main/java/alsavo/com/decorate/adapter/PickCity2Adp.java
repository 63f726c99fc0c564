/*
 * Shows each city entry, given as a string map, by putting its city_name value into a single text
 * view.
 */
package alsavo.com.decorate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import alsavo.com.decorate.R;

public class PickCity2Adp extends BaseQuickAdapter<Map<String,String>,BaseViewHolder> {

    public PickCity2Adp(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        // If a map has no city_name key, get returns null and the row shows no city text.
        helper.setText(R.id.text_address_dizhi,item.get("city_name"));
    }
}
