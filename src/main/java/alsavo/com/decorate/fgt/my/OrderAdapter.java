/*
 * Binds one order record to each list row. convert fills the name, role text, avatar, description
 * and amount from the bean, then picks the status label, the visibility of the payment area and
 * status text, and the text and style of the two action buttons tv_one and tv_two from the status
 * code. Taps on both buttons go to the adapter's child-click listener, which gets only the view
 * id. That listener must repeat the same status and f_type checks to know what a label meant.
 * Visibility of rl_fukuan, tv_status and tv_two is reset at the start of every bind, before the
 * status branches change it.
 */
package alsavo.com.decorate.fgt.my;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.bean.order.OrderListBean;

/**
 * The caller supplies the item layout, which must contain every view id that convert looks up by
 * id on each bind.
 */
class OrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {


    /**
     * layoutResId and data go straight to BaseQuickAdapter; data may be null, as the annotation
     * allows.
     */
    public OrderAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderListBean.DataBean bean) {

        // The trailing bar separates the name from the role text bound into tv_shenfen on the next
        // line, e.g. a name plus role text renders as the name, a bar, then the role.
        holder.setText(R.id.tv_name, bean.getRealname() + "|");
        holder.setText(R.id.tv_shenfen, bean.getF_name());

        // Registering both ids sends their taps to the child-click listener along with the row
        // position; the listener sees the view id, not the label shown on it.
        holder.addOnClickListener(R.id.tv_one);
        holder.addOnClickListener(R.id.tv_two);

        // The default head image serves for loading, for failure and for a null URL alike.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a row
        // scrolled back into view reloads from cache.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_head_default)
                .placeholder(R.mipmap.icon_head_default)
                .fallback(R.mipmap.icon_head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide ties the request to mContext's lifecycle, and into() cancels any earlier load on
        // the same ImageView, so a reused row drops the previous order's pending avatar.
        Glide.with(mContext).load(bean.getHead_pic()).apply(options).into((ImageView) holder.getView(R.id.iv_order_head));

        holder.setText(R.id.tv_miaoshu, bean.getStyle());
        // The yen sign is prefixed to the raw amount string with no formatting, e.g. y_money 1200
        // shows as ¥1200.
        holder.setText(R.id.tv_daimoney, "¥" + bean.getY_money());
        // A recycled row starts from the layout's defaults: the branches below hide or show these.
        holder.getView(R.id.rl_fukuan).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_status).setVisibility(View.GONE);
        holder.getView(R.id.tv_two).setVisibility(View.VISIBLE);

        // For status 1 the buttons depend on f_type. Type 1 gets two buttons, view contract and
        // delete; any other type hides tv_two and puts delete on tv_one. Both paths end with
        // tv_one in the grey pressed style.
        if (bean.getStatus().equals("1")) {//已完成
            holder.setText(R.id.tv_zhuangtai, "已完成");
            holder.setTextColor(R.id.tv_zhuangtai, mContext.getResources().getColor(R.color.text_black9));

            if (bean.getF_type().equals("1")) {
                holder.setText(R.id.tv_one, "查看合同");
                holder.setText(R.id.tv_two, "   删除   ");
            } else {
                holder.getView(R.id.tv_two).setVisibility(View.GONE);
                holder.setText(R.id.tv_one, "   删除   ");
            }
            holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.circle_hui_pressed));
            ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black3));

        } else if (bean.getStatus().equals("2")){//待签约
            // Status 2 replaces the payment area rl_fukuan with tv_status showing status_name, and
            // leaves cancel on tv_one as the only action.
            holder.setText(R.id.tv_zhuangtai, "待签约");
            holder.setText(R.id.tv_one, "取消预约");
            holder.getView(R.id.rl_fukuan).setVisibility(View.GONE);
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_status, bean.getStatus_name());
            holder.getView(R.id.tv_two).setVisibility(View.GONE);
            holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.circle_hui_pressed));
            ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black3));

        } else if (bean.getStatus().equals("3")) {//待竣工
            // Status 3, like 4 and 12, offers the contract button only for f_type 1. A do_status
            // of 0 turns tv_one into plain grey text with no background. Any other value shows it
            // as a red button, padded with two spaces on each side.
            holder.setText(R.id.tv_zhuangtai, "待竣工");
            if (bean.getF_type().equals("1")) {
                holder.setText(R.id.tv_two, "查看合同");
            } else {
                holder.getView(R.id.tv_two).setVisibility(View.GONE);
            }
            if (bean.getDo_status() == 0){
                holder.setText(R.id.tv_one, bean.getStatus_name());
                holder.getView(R.id.tv_one).setBackground(null);
                ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black9));
            }else{
                holder.setText(R.id.tv_one, "  "+bean.getStatus_name()+"  ");
                holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_10));
                ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.white));
            }

        } else if (bean.getStatus().equals("4")) {//施工中
            holder.setText(R.id.tv_zhuangtai, "施工中");
            if (bean.getF_type().equals("1")) {
                holder.setText(R.id.tv_two, "查看合同");
            } else {
                holder.getView(R.id.tv_two).setVisibility(View.GONE);
            }
            if (bean.getDo_status() == 0){
                holder.setText(R.id.tv_one, bean.getStatus_name());
                holder.getView(R.id.tv_one).setBackground(null);
                ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black9));
            }else{
                // When do_status is non-zero, a status_name that contains the start-construction
                // phrase is replaced on tv_one by the agree label. Any other name is shown padded,
                // as in status 3.
                if (bean.getStatus_name().contains("开始施工")) {//状态名含开始施工时显示为同意施工
                    holder.setText(R.id.tv_one, "同意施工");
                } else {
                    holder.setText(R.id.tv_one, "  " + bean.getStatus_name() + "  ");
                }
                holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_10));
                ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.white));
            }

        } else if (bean.getStatus().equals("5")) {//待评价
            // Status 5 always shows the red evaluate button, whatever do_status is; the contract
            // button is kept only for f_type 1.
            holder.setText(R.id.tv_zhuangtai, "待评价");
            if (bean.getF_type().equals("1")) {
                holder.setText(R.id.tv_two, "查看合同");
            } else {
                holder.getView(R.id.tv_two).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_one, "  去评价  ");
            holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_10));
            ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.white));

        }else if (bean.getStatus().equals("6")) {//待签约
            // Status 6 uses the same label as status 2. If status_name is null, neither f_type
            // path changes anything, so the row keeps the defaults set above.
            holder.setText(R.id.tv_zhuangtai, "待签约");
            if (bean.getF_type().equals("1")) {
                if (bean.getStatus_name() != null){
                    // Only an exact match on the waiting-for-contract text makes cancel the sole,
                    // grey action. Any other name puts a red sign button on tv_one and cancel on
                    // tv_two.
                    if (bean.getStatus_name().equals("等待对方生成合同")) {
                        holder.getView(R.id.rl_fukuan).setVisibility(View.GONE);
                        holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_status, bean.getStatus_name());
                        holder.getView(R.id.tv_two).setVisibility(View.GONE);
                        holder.setText(R.id.tv_one, "取消预约");
                        holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.circle_hui_pressed));
                        ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black3));
                    } else {
                        holder.setText(R.id.tv_one, "  去签约  ");
                        holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_10));
                        ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.setText(R.id.tv_two, "取消预约");
                    }
                }
            } else {
                if (bean.getStatus_name() != null){
                    if (bean.getStatus_name().equals("等待对方生成合同")) {
                        // Unlike the f_type 1 path, this one leaves tv_status hidden, so the
                        // waiting text itself is not displayed.
                        holder.getView(R.id.rl_fukuan).setVisibility(View.GONE);
                        holder.getView(R.id.tv_two).setVisibility(View.GONE);
                        holder.setText(R.id.tv_one, "取消预约");
                        holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.circle_hui_pressed));
                        ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black3));
                    } else {
                        holder.setText(R.id.tv_one, "  去签约  ");
                        holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_10));
                        ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.setText(R.id.tv_two, "取消预约");
                    }
                }
            }
        } else if (bean.getStatus().equals("7")) {
            // Status 7 writes the refund label into both tv_zhuangtai and tv_status, and colours
            // tv_status with order_status.
            holder.setText(R.id.tv_zhuangtai, "退款");
            holder.setText(R.id.tv_status, "退款");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.order_status));

            // The exact text 退款成功 selects delete. Any other status_name offers cancel refund.
            // tv_two is hidden in both cases.
            if (bean.getStatus_name().equals("退款成功")) {
                holder.getView(R.id.tv_two).setVisibility(View.GONE);
                holder.setText(R.id.tv_one, "  删除  ");
                holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.circle_hui_pressed));
                ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black3));
            } else {
                holder.getView(R.id.tv_two).setVisibility(View.GONE);
                holder.setText(R.id.tv_one, "取消退款");
                holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.circle_hui_pressed));
                ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black3));
            }

        } else if (bean.getStatus().equals("8")) {//待付款
            // Status 8 keeps tv_two visible in every case: view contract for f_type 1, cancel
            // otherwise, with the red pay button on tv_one.
            holder.setText(R.id.tv_zhuangtai, "待付款");
            if (bean.getF_type().equals("1")) {
                holder.setText(R.id.tv_two, "查看合同");
            } else {
                holder.setText(R.id.tv_two, "取消预约");
            }
            holder.setText(R.id.tv_one, "  去付款  ");
            holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_10));
            ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.white));

        } else if (bean.getStatus().equals("10")) {//已失效
            // Statuses 10 and 13 render the same way: a grey label and delete on tv_one.
            // setVisible(false) makes tv_two INVISIBLE, so it keeps its space, unlike the GONE
            // used in the other branches.
            holder.setText(R.id.tv_zhuangtai, "已失效");
            holder.setTextColor(R.id.tv_zhuangtai, mContext.getResources().getColor(R.color.text_black9));
            holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.circle_hui_pressed));
            ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black3));
            holder.setText(R.id.tv_one, "  删除  ");
            holder.setVisible(R.id.tv_two, false);
        } else if (bean.getStatus().equals("12")) {// 待施工
            // Status 12 treats do_status like statuses 3 and 4: 0 gives plain grey text on tv_one,
            // any other value a padded red button.
            holder.setText(R.id.tv_zhuangtai, "待施工");
            if (bean.getF_type().equals("1")) {
                holder.setText(R.id.tv_two, "查看合同");
                holder.getView(R.id.rl_fukuan).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_status).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_two).setVisibility(View.GONE);
            }
            if (bean.getDo_status() == 0){
                holder.setText(R.id.tv_one, bean.getStatus_name());
                holder.getView(R.id.tv_one).setBackground(null);
                ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black9));
            }else{
                holder.setText(R.id.tv_one, "  " + bean.getStatus_name() + "  ");
                holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_10));
                ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else if (bean.getStatus().equals("13")) {//已失效
            // Same rendering as status 10, down to the INVISIBLE tv_two.
            holder.setText(R.id.tv_zhuangtai, "已失效");
            holder.setTextColor(R.id.tv_zhuangtai, mContext.getResources().getColor(R.color.text_black9));
            holder.getView(R.id.tv_one).setBackground(mContext.getResources().getDrawable(R.drawable.circle_hui_pressed));
            ((TextView) holder.getView(R.id.tv_one)).setTextColor(mContext.getResources().getColor(R.color.text_black3));
            holder.setText(R.id.tv_one, "  删除  ");
            holder.setVisible(R.id.tv_two, false);
        }
    }
}
