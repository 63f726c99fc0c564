package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.AddressListBean;

/**
 * One address per row: name, phone, the full address, the default mark (tv_xuanze) and delete
 * (tv_delete); the two buttons report to the item child click listener.
 */
class AddressAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId, @Nullable List<AddressListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_address, item.getProvince_name() + item.getCity_name() + item.getArea_name() + item.getAddress());
        helper.getView(R.id.tv_xuanze).setSelected("1".equals(item.getIs_default()));
        helper.setText(R.id.tv_xuanze, "1".equals(item.getIs_default()) ? "默认地址" : "设为默认");
        helper.addOnClickListener(R.id.tv_xuanze);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
