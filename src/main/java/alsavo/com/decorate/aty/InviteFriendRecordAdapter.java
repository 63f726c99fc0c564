/*
 * Fills each row of the layout passed in with one invite record: the nickname, the creation time,
 * the money with a leading plus sign, and the head picture loaded by Glide.
 */
package alsavo.com.decorate.aty;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.InviteListBean;

class InviteFriendRecordAdapter extends BaseQuickAdapter<InviteListBean.DataBean,BaseViewHolder> {
    public InviteFriendRecordAdapter(int layoutResId, @Nullable List<InviteListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListBean.DataBean item) {
        helper.setText(R.id.tv_nick_name,item.getNickname());

        helper.setText(R.id.tv_date,item.getCreate_time());
        // For example, money 5 is shown as "+5".
        helper.setText(R.id.tv_money,String.valueOf("+"+item.getMoney()));
        Glide.with(mContext)
                .load(item.getHead_pic())
                .into(((ImageView) helper.getView(R.id.iv_order_head)));



    }
}
