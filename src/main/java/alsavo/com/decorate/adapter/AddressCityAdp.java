/*
 * Binds each AddressCityBean row to two text views, showing its name in one and its address in the
 * other.
 */
package alsavo.com.decorate.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.home.AddressCityBean;

public class AddressCityAdp extends BaseQuickAdapter<AddressCityBean, BaseViewHolder> {
    public AddressCityAdp(int layoutResId, @Nullable List<AddressCityBean> data) {
        super(layoutResId, data);
    }

    public AddressCityAdp(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressCityBean item) {
        // Both fields are read directly from the bean. setText returns the holder, so the second
        // call chains onto the first.
        helper.setText(R.id.text_address_dizhi,item.name).setText(R.id.text_xiangxi_address,item.address);
    }
}
