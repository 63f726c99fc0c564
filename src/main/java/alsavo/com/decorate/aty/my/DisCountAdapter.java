/*
 * Fills one coupon row from a GetCouponListBean.DataBean. It sets the discount amount, the spend
 * threshold, the validity period and a name as text, then picks a status label and background
 * image from the status code.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.main.GetCouponListBean;

class DisCountAdapter extends BaseQuickAdapter<GetCouponListBean.DataBean,BaseViewHolder> {
    public DisCountAdapter(int layoutResId, @Nullable List<GetCouponListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponListBean.DataBean item) {
        helper.setText(R.id.tv_quan_jine,String.valueOf("¥"+item.getPreferential_price()));
        // For example, a full_price of 100 shows as 满100元可用, and the period is shown as the start
        // time, then 至, then the end time.
        helper.setText(R.id.tv_full_price,String.valueOf("满"+item.getFull_price()+"元可用"));
        helper.setText(R.id.tv_time,String.valueOf(item.getStar_time()+"至"+item.getEnd_time()));
        helper.setText(R.id.tv_quan_jine, item.getPreferential_price());
        helper.setText(R.id.tv_name, item.getRealname());
        Log.e("DisCountAdapter", "=======BaseViewHolder=======" + item.getPreferential_price() + "===" + item.getStatus());

        // Only the string codes "1", "2" and "3" are handled, and each sets its own label and a
        // matching background on rl_background. Any other code changes neither.
        if (item.getStatus().equals("2")){
            helper.setText(R.id.status, String.valueOf("已使用"));
            helper.setBackgroundRes(R.id.rl_background,R.mipmap.icon_youhuiquan_yishiyong);
        } else if(item.getStatus().equals("1")){
            helper.setText(R.id.status, String.valueOf("未使用"));
            helper.setBackgroundRes(R.id.rl_background,R.mipmap.icon_youhuiquan_wei);
        }else if (item.getStatus().equals("3")){
            helper.setText(R.id.status, String.valueOf("失效"));
            helper.setBackgroundRes(R.id.rl_background,R.mipmap.icon_youhuiquan_shi);
        }
    }
}
