/*
 * Fills one row per HistoricalBean.DataBean in a BaseQuickAdapter list. Each row gets the cover
 * picture through Glide, the name, service and norms text, a star rating, and a role label, price
 * unit and badge background chosen from the item's part.
 */
package alsavo.com.decorate.aty.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.HistoricalBean;

class HistoricalAdapter extends BaseQuickAdapter<HistoricalBean.DataBean, BaseViewHolder> {

    public HistoricalAdapter(int layoutResId, @Nullable List<HistoricalBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoricalBean.DataBean item) {
        Glide.with(mContext)
                .load(item.getCover_pic())
                .into((ImageView) helper.getView(R.id.iv_order_head));
        helper.setText(R.id.tv_name,item.getRealname());
        helper.setText(R.id.tv_info,item.getService());
        helper.setText(R.id.tv_money,item.getNorms());

        RatingBar rb = helper.getView(R.id.rc_rate);
        rb.setRating(item.getStar());

        // Parts 1 and 3 share the per-square-metre unit text and differ only in label and badge,
        // while part 2 uses a per-sheet unit. A null or any other part sets none of these three
        // views, so a recycled row keeps what it showed last.
        if (item.getPart()!=null){
            if (item.getPart().equals("1")){
                helper.setText(R.id.tv_part,"装饰单位");
                helper.setText(R.id.tv_danwei,"元/㎡起");
                helper.getView(R.id.tv_part).setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_10));
            }else if (item.getPart().equals("2")){
                helper.setText(R.id.tv_part,"设计师");
                helper.setText(R.id.tv_danwei,"元/张起");
                helper.getView(R.id.tv_part).setBackground(mContext.getResources().getDrawable(R.drawable.shape_shejishi_10));
            }else if (item.getPart().equals("3")){
                helper.setText(R.id.tv_part,"监理");
                helper.setText(R.id.tv_danwei,"元/㎡起");
                helper.getView(R.id.tv_part).setBackground(mContext.getResources().getDrawable(R.drawable.shape_jianli_10));
            }
        }
    }
}
