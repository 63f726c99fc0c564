/*
 * Shows system messages, one row per item, with title, content and creation time, and decides per
 * row whether the more view is shown.
 */
package alsavo.com.decorate.aty.home;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.message.SystemMsgBean;

class MessageAdapter extends BaseQuickAdapter<SystemMsgBean.DataBean, BaseViewHolder> {


    public MessageAdapter(int layoutResId, @Nullable List<SystemMsgBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.DataBean item) {

        // A non-empty msg_id hides the more view, and a null or empty one shows it. Both branches
        // set visibility because the holder's views can come from an earlier row.
        if (item.getMsg_id()!=null&&!item.getMsg_id().equals("")){
            helper.getView(R.id.tv_more).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_dizhi, item.getContent());
        helper.setText(R.id.tv_date, item.getCreate_time());

    }
}
