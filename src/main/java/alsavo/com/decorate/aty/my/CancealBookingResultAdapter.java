/*
 * Renders a list of GetCancelBean.DataBean rows: each row shows the item's cancel name in tv_title
 * and loads either the selected or the not-selected icon into iv_selected by the item's isSelect
 * flag. BaseQuickAdapter calls convert as rows are bound, so a changed flag shows only once that
 * row is bound again.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.order.GetCancelBean;

class CancealBookingResultAdapter extends BaseQuickAdapter<GetCancelBean.DataBean, BaseViewHolder> {
    public CancealBookingResultAdapter(int layoutResId, @Nullable List<GetCancelBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder help, GetCancelBean.DataBean item) {
        help.setText(R.id.tv_title, item.getCancel_name());
        // Both branches load into the same view, so a recycled row always shows the icon for its
        // current item and never one left from a previous item.
        if (item.isSelect()){ //选中
            Glide.with(mContext)
                    .load(R.mipmap.icon_selected)
                    .into((ImageView) help.getView(R.id.iv_selected));
        }else{ //未选中
            Glide.with(mContext)
                    .load(R.mipmap.icon_notselected)
                    .into((ImageView) help.getView(R.id.iv_selected));
        }

    }
}
