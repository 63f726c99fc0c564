/*
 * Lists WorkInfoBean entries from a LookContractBean. Each row shows the item's name and its
 * percent wrapped as "(n%)"; a percent of 30, for example, gives "(30%)". Every row also loads the
 * same fixed mipmap icon into iv_state through Glide, whatever the item.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.order.LookContractBean;

class StateAdapter2 extends BaseQuickAdapter<LookContractBean.DataBean.WorkInfoBean,BaseViewHolder>{
    public StateAdapter2(int layoutResId, @Nullable List<LookContractBean.DataBean.WorkInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookContractBean.DataBean.WorkInfoBean item) {
        helper.setText(R.id.tv_leixing,item.getName());
        helper.setText(R.id.tv_bili,"("+item.getPercent()+"%)");
        Glide.with(mContext).load(R.mipmap.icon_gongdi_weikaishi).into((ImageView) helper.getView(R.id.iv_state));
    }
}
