/*
 * Shows one order's details and runs the actions the order allows. initDatas takes the list entry
 * passed in under "dataBean", and initHttp posts that entry's order id and f_type to fetch the
 * order detail. The response is parsed with Gson into orderDetailsBean, which fills the text
 * views; its status code and do_status then set the labels, colours and visibility of the three
 * action buttons tvOne, tvTwo and tvThree. onClick turns a tapped button's current label into a
 * flag and runs the matching request, dialog or screen jump, and most of these reload through
 * initHttp on success; onResume reloads as well. onViewClicked handles the fixed header and info
 * views, and initAdapter lists progress entries whose pictures open in a preview.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnResponseListener;
import administrator.example.com.framing.util.Parameter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.ChatAty;
import alsavo.com.decorate.aty.RecordChangeAty;
import alsavo.com.decorate.aty.ShareAty;
import alsavo.com.decorate.aty.home.BaseInfoAty;
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.order.OrderDetailsBean;
import alsavo.com.decorate.bean.order.OrderListBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.dialog.ShenQingKeFuDialog;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.PreferencesUtils;

/**
 * 订单详情
 */
@Layout(R.layout.aty_order_details)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(a = 255, r = 0, g = 0, b = 0)
public class OrderDetailsAty extends BaseAty implements View.OnClickListener {

    /**
     * Views bound by ButterKnife from aty_order_details; they are usable only after
     * ButterKnife.bind(this) has run, which happens in both onCreate and initViews.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.iv_dizhi)
    ImageView ivDizhi;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_details)
    RelativeLayout rlDetails;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tv_shuliang)
    TextView tvShuliang;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_daimoney)
    TextView tvDaimoney;
    @BindView(R.id.rl_fukuan)
    RelativeLayout rlFukuan;
    @BindView(R.id.tv_status_miaoshu)
    TextView tvStatusMiaoshu;
    @BindView(R.id.tv_lianxi)
    TextView tvLianxi;
    @BindView(R.id.tv_zong_money)
    TextView tvZongMoney;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_jine_bian)
    TextView tvJineBian;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_tui_state)
    TextView tvTuiState;
    @BindView(R.id.tv_tui_resule)
    TextView tvTuiResule;
    @BindView(R.id.tv_tui_shuoming)
    TextView tvTuiShuoming;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_yuyue_num)
    TextView tvYuyueNum;
    @BindView(R.id.tv_yuyue_time)
    TextView tvYuyueTime;
    @BindView(R.id.tv_qianyue_time)
    TextView tvQianyueTime;
    @BindView(R.id.tv_fukuan)
    TextView tvFukuan;
    @BindView(R.id.tv_qidong_pay_time)
    TextView tvQidongPayTime;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    /**
     * Horizontal list of progress entries. It is filled only for orders whose f_type is "1" and is
     * hidden for other types and for several statuses.
     */
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    /**
     * The three action buttons. Their text is rewritten on every load according to status, and
     * onClick decides what to do from that text alone, so a label change here must be matched in
     * onClick.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    /**
     * Refund block (state, reason, amount, description). Only status "7" makes it visible.
     */
    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;


    /**
     * Parsed response of the last successful detail request. It stays null until the first
     * response with code "1" arrives, and the click handlers that read it depend on that.
     */
    OrderDetailsBean orderDetailsBean;
    /**
     * List entry handed over by the previous screen. Its order id, f_type, shop id and f_mid feed
     * the detail request, the shop jump, the chat lookup and the refund screen.
     */
    OrderListBean.DataBean dataBean;

    /**
     * Created once by initAdapter and then only notified, because initHttp and its response
     * handler both test it for null before deciding which to do.
     */
    private OrderStatusAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference and notifyDataSetChanged is enough to show new entries.
     */
    private List<OrderDetailsBean.DataBean.ProDataBean> mList;

    /**
     * Binds the views, creates the empty backing list before any response can fill it, and routes
     * the three action buttons to onClick rather than to the ButterKnife handler.
     */
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        mList = new ArrayList<>();

        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);

        // Turns off the list's own nested scrolling so it does not compete with the page's
        // scrolling parent.
        rvStatus.setNestedScrollingEnabled(false);

    }


    /**
     * Reads the list entry from the jump parameters and starts the first load. If no parameters
     * arrive, dataBean stays null and initHttp has no order id to send.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            dataBean = (OrderListBean.DataBean) parameter.get("dataBean");
        }

        initHttp();
    }

    /**
     * Closes any wait dialog still on screen when the activity goes away. This includes one left
     * open by the early returns in the response handlers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WaitDialog.dismiss();
    }

    /**
     * Loads the order detail and redraws the whole screen from it. It is called on start, on every
     * resume and after each action that changes the order, so each call must leave the views
     * consistent with the new status. The request carries the token, the order id and f_type from
     * dataBean, and member_type "1".
     */
    void initHttp() {
        WaitDialog.show(me, " ");

        HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Order/orderDetail",
                new Parameter()
                        .add("token", token)
                        .add("order_id", dataBean.getOrder_id())
                        .add("f_type", dataBean.getF_type())
                        .add("member_type", "1"), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // On a transport error, the else branch at the end shows a toast and logs
                        // the exception.
                        if (error == null) {
                            // The dialog is closed before the body is checked, so a malformed or
                            // failed reply does not leave it spinning.
                            WaitDialog.dismiss();

                            // The reply is first read as a flat key/value map only to check
                            // "code". The full body is parsed with Gson only when code is "1"; any
                            // other code shows the server's "message".
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map == null) {
                                return;
                            }
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals("1")) {
                                // The registered adapter factory is given the bean type. Going by
                                // its name it normalises null strings, and the .equals calls below
                                // rely on the getters not returning null.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<OrderDetailsBean>())
                                        .create();
                                orderDetailsBean = gson.fromJson(response, OrderDetailsBean.class);


                                // The progress list applies only to f_type "1". For other types it
                                // is hidden here, and nothing later in this handler shows it again
                                // except the status "6"/"0" branch.
                                if (!orderDetailsBean.getData().getF_type().equals("1")) {
                                    rvStatus.setVisibility(View.GONE);
                                }
                                // Stores the order number in preferences under "num", overwriting
                                // the value from any earlier load.
                                PreferencesUtils.putString(me, "num", orderDetailsBean.getData().getOrder_num());

                                tvStatus.setText(orderDetailsBean.getData().getStatus_name());
                                tvDizhi.setText(orderDetailsBean.getData().getLinkman());
                                tvPhone.setText(orderDetailsBean.getData().getPhone());
                                tvAddress.setText(orderDetailsBean.getData().getAddress());
                                Glide.with(me).load(orderDetailsBean.getData().getHead_pic()).into(ivOrderHead);
                                // A trailing "|" separates the name from the f_name text shown
                                // right after it in tvShenfen.
                                tvName.setText(orderDetailsBean.getData().getRealname() + "|");
                                tvShenfen.setText(orderDetailsBean.getData().getF_name());
                                tvMiaoshu.setText(orderDetailsBean.getData().getStyle());

                                // Refills the shared list in place for f_type "1" orders. For
                                // example, three pro_data entries give three items after
                                // notifyDataSetChanged, or after initAdapter if no adapter exists
                                // yet.
                                if (orderDetailsBean.getData().getF_type().equals("1")) {
                                    mList.clear();
                                    mList.addAll(orderDetailsBean.getData().getPro_data());
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                                // Amounts are shown as received with a "¥:" prefix. For example,
                                // all_money "1200.00" appears as "¥:1200.00". The refund amount
                                // below uses the full-width "￥" with no colon.
                                tvZongMoney.setText("¥:" + orderDetailsBean.getData().getAll_money());
                                tvYouhuiquan.setText("¥:" + orderDetailsBean.getData().getCoupon_money());
                                tvPayMoney.setText("¥:" + orderDetailsBean.getData().getPay_money());
                                tvDaimoney.setText("¥:" + orderDetailsBean.getData().getNow_pay());


                                tvYuyueNum.setText("订单编号:" + orderDetailsBean.getData().getOrder_num());
                                tvYuyueTime.setText("下单时间:" + orderDetailsBean.getData().getCreate_time());

                                // The work date row appears only when work_time is non-empty. Once
                                // it is hidden, later loads never make it visible again.
                                if (!isEmpty(orderDetailsBean.getData().getWork_time())) {
                                    tvQianyueTime.setText("开工日期:" + orderDetailsBean.getData().getWork_time());
                                } else {
                                    tvQianyueTime.setVisibility(View.GONE);
                                }


                                tvTuiState.setText(orderDetailsBean.getData().getRefund_status_name());
                                tvTuiResule.setText(orderDetailsBean.getData().getRefund_name());
                                tvTuiMoney.setText("￥" + orderDetailsBean.getData().getRefund_money());
                                tvTuiShuoming.setText(orderDetailsBean.getData().getRefund_info());


                                // status picks the branch below, and each branch sets the header
                                // text, the description and the three buttons. do_status (an int)
                                // further splits statuses "3", "4" and "12", and onClick checks
                                // do_status == 1 before several actions. A status not listed
                                // leaves the buttons as the previous load set them.
                                String status = orderDetailsBean.getData().getStatus();
                                int dostatus = orderDetailsBean.getData().getDo_status();


                                // Status "1" (shown as "已完成"): sharing is offered. For f_type "1"
                                // there are contract and after-sales buttons plus an optional
                                // delete-review button; other types get a delete button plus an
                                // optional delete-review button. The pending amount field then
                                // shows pay_money under the total-paid label.
                                if (status.equals("1")) {
                                    ivShare.setVisibility(View.VISIBLE);
                                    tvStatus.setText("已完成");
                                    tvStatusMiaoshu.setText("交易成功");
                                    if (orderDetailsBean.getData().getF_type().equals("1")) {
                                        // A review exists when review_id is non-null and not "0".
                                        // Only then is the delete-review button ("删除评论", flag 13
                                        // in onClick) shown; otherwise that button is hidden.
                                        if (orderDetailsBean.getData().getReview_id() != null && !orderDetailsBean.getData().getReview_id().equals("0")) {
                                            tvThree.setText("删除评论");
                                            tvThree.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                            tvThree.setTextColor(getResources().getColor(R.color.text_black6));
                                        } else {
                                            tvThree.setVisibility(View.GONE);
                                        }
                                        tvOne.setText("查看合同");
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvOne.setTextColor(getResources().getColor(R.color.text_black6));

                                        tvTwo.setText("售后服务");
                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                    } else {
                                        tvThree.setVisibility(View.GONE);

                                        if (orderDetailsBean.getData().getReview_id() != null && !orderDetailsBean.getData().getReview_id().equals("0")) {
                                            tvTwo.setText("删除评论");
                                            tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                            tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                        } else {
                                            tvTwo.setVisibility(View.GONE);
                                        }
                                        // The spaces around "删除" are trimmed in onClick, which
                                        // then matches the exact text "删除" to reach flag 6, the
                                        // order deletion.
                                        tvOne.setText("  删除  ");
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvOne.setTextColor(getResources().getColor(R.color.text_black6));
                                    }

                                    tvDaimoney.setText("¥:" + orderDetailsBean.getData().getPay_money());
                                    tvFukuan.setText("总付款：");
                                } else if (status.equals("2")) {
                                    ivShare.setVisibility(View.GONE);
                                    tvStatus.setText("待签约");
                                    tvOne.setText("取消预约");
                                    tvStatusMiaoshu.setText("您的预约信息已提交，请耐心等待对方的联系");

                                    tvOne.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                    tvOne.setTextColor(getResources().getColor(R.color.text_black6));

                                    tvTwo.setVisibility(View.GONE);
                                    tvThree.setVisibility(View.GONE);

                                    rvStatus.setVisibility(View.GONE);
                                } else if (status.equals("3")) {
                                    tvStatus.setText("待竣工");
                                    ivShare.setVisibility(View.GONE);
                                    tvStatusMiaoshu.setText("施工已完成，请确认竣工");
                                    if (orderDetailsBean.getData().getF_type().equals("1")) {
                                        tvTwo.setText("查看合同");
                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                        tvThree.setVisibility(View.GONE);
                                    } else {
                                        tvThree.setVisibility(View.VISIBLE);
                                        tvThree.setText("  退款  ");
                                        tvTwo.setVisibility(View.GONE);
                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                    }

                                    if (dostatus == 0) {
                                        tvOne.setText("  " + orderDetailsBean.getData().getStatus_name() + "  ");
                                        tvOne.setBackground(null);
                                        tvOne.setTextColor(getResources().getColor(R.color.text_black9));
                                    } else {
                                        // A missing status name, or the literal text "null",
                                        // becomes the grey "等待对方开工". That label matches none of
                                        // onClick's keywords, so its flag stays the default "1".
                                        if (orderDetailsBean.getData().getStatus_name() == null || orderDetailsBean.getData().getStatus_name().equals("null")) {
                                            tvOne.setText("等待对方开工");
                                            tvOne.setBackground(null);
                                            tvOne.setTextColor(getResources().getColor(R.color.text_black9));
                                        } else {
                                            tvOne.setText("  " + orderDetailsBean.getData().getStatus_name() + "  ");
                                            tvOne.setBackground(getResources().getDrawable(R.drawable.shape_red_10));
                                            tvOne.setTextColor(getResources().getColor(R.color.white));
                                        }
                                    }

                                    tvDaimoney.setText("¥:" + orderDetailsBean.getData().getPay_money());
                                    tvFukuan.setText("总付款：");
                                } else if (status.equals("4")) {
                                    ivShare.setVisibility(View.GONE);
                                    tvStatus.setText("施工中");
                                    tvStatusMiaoshu.setText("正在施工中，请耐心等待");
                                    if (orderDetailsBean.getData().getF_type().equals("1")) {
                                        tvTwo.setText("查看合同");
                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));

                                        tvThree.setVisibility(View.GONE);
                                    } else {
                                        tvThree.setText("  退款  ");
                                        tvTwo.setVisibility(View.GONE);
                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                    }

                                    if (dostatus == 0) {
                                        tvOne.setText(orderDetailsBean.getData().getStatus_name());
                                        tvOne.setBackground(null);
                                        tvOne.setTextColor(getResources().getColor(R.color.text_black9));
                                    } else {
                                        // Unlike the "3" and "12" branches, status_name is used
                                        // here without a null check.
                                        if (orderDetailsBean.getData().getStatus_name().contains("开始施工")) {
                                            tvOne.setText("同意施工");
                                        } else {
                                            tvOne.setText("  " + orderDetailsBean.getData().getStatus_name() + "  ");
                                        }
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.shape_red_10));
                                        tvOne.setTextColor(getResources().getColor(R.color.white));
                                    }
                                } else if (status.equals("5")) {
                                    tvStatus.setText("待评价");
                                    ivShare.setVisibility(View.VISIBLE);
                                    tvStatusMiaoshu.setText("交易成功，去评价一下吧~");
                                    tvOne.setText("  去评价  ");
                                    tvOne.setBackground(getResources().getDrawable(R.drawable.shape_red_10));
                                    tvOne.setTextColor(getResources().getColor(R.color.white));

                                    if (orderDetailsBean.getData().getF_type().equals("1")) {
                                        tvTwo.setText("查看合同");
                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                    } else {
                                        tvTwo.setVisibility(View.GONE);
                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                    }
                                    tvThree.setVisibility(View.GONE);

                                    tvDaimoney.setText("¥:" + orderDetailsBean.getData().getPay_money());
                                    tvFukuan.setText("总付款：");
                                } else if (status.equals("6") || status.equals("0")) {
                                    ivShare.setVisibility(View.GONE);
                                    tvStatus.setText("待签约");
                                    if (orderDetailsBean.getData().getStatus_name().equals("等待对方生成合同")) {
                                        tvStatusMiaoshu.setText("您的预约信息已提交，3天内未接单，订单将自动关闭");
                                        tvThree.setVisibility(View.GONE);
                                        tvTwo.setVisibility(View.GONE);
                                        tvOne.setText("取消预约");
                                        rvStatus.setVisibility(View.GONE);
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvOne.setTextColor(getResources().getColor(R.color.text_black6));
                                    } else {
                                        tvStatusMiaoshu.setText("对方已接单，请耐心等待对方的联系");
                                        tvThree.setVisibility(View.GONE);
                                        tvOne.setText("  去签约  ");
                                        tvTwo.setText("取消预约");
                                        rvStatus.setVisibility(View.VISIBLE);

                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                    }
                                } else if (status.equals("7")) {
                                    ivShare.setVisibility(View.GONE);
                                    tvStatus.setText(orderDetailsBean.getData().getStatus_name());
                                    llTuikuan.setVisibility(View.VISIBLE);
                                    if (orderDetailsBean.getData().getStatus_name().equals("退款成功")) {
                                        tvTwo.setVisibility(View.GONE);
                                        tvStatusMiaoshu.setText("订单失效");
                                        tvStatusMiaoshu.setText("申请退款，等待对方处理");
                                        tvOne.setText("  删除  ");
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvOne.setTextColor(getResources().getColor(R.color.text_black6));
                                        tvThree.setVisibility(View.GONE);
                                    } else {
                                        tvStatusMiaoshu.setText("申请退款，等待对方处理");
                                        tvOne.setText("取消退款");
                                        tvOne.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvOne.setTextColor(getResources().getColor(R.color.text_black6));
                                        tvThree.setVisibility(View.GONE);
                                        tvTwo.setVisibility(View.GONE);
                                    }

                                } else if (status.equals("8")) {
                                    tvStatus.setText("去付款");
                                    ivShare.setVisibility(View.GONE);
                                    tvThree.setVisibility(View.GONE);
                                    tvOne.setText("  去付款  ");
                                    if (orderDetailsBean.getData().getF_type().equals("1")) {
                                        tvStatusMiaoshu.setText("请尽快支付");
                                        tvTwo.setText("查看合同");
                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                    } else {
                                        tvStatusMiaoshu.setText("3天内未支付，订单将自动关闭，请尽快支付");
                                        tvTwo.setText("取消预约");
                                        tvTwo.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                        tvTwo.setTextColor(getResources().getColor(R.color.text_black6));
                                    }
                                } else if (status.equals("10")) {
                                    ivShare.setVisibility(View.GONE);
                                    tvStatus.setText("已失效");
                                    tvStatusMiaoshu.setText("订单失效");
                                    tvOne.setText("   删除   ");
                                    tvOne.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                    tvOne.setTextColor(getResources().getColor(R.color.text_black6));
                                    tvThree.setVisibility(View.GONE);
                                    tvTwo.setVisibility(View.GONE);
                                } else if (status.equals("12")) {
                                    tvStatus.setText("待施工");
                                    ivShare.setVisibility(View.GONE);
                                    tvStatusMiaoshu.setText("您已支付，等待对方开工");
                                    if (dostatus == 0) {
                                        tvOne.setText("等待对方开工");
                                        tvOne.setBackground(null);
                                        tvOne.setTextColor(getResources().getColor(R.color.text_black9));
                                        tvTwo.setText("查看合同");
                                        tvThree.setVisibility(View.GONE);
                                    } else {
                                        if (orderDetailsBean.getData().getStatus_name() == null || orderDetailsBean.getData().getStatus_name().equals("null")) {
                                            tvOne.setText("等待对方开工");
                                            tvOne.setBackground(null);
                                            tvOne.setTextColor(getResources().getColor(R.color.text_black9));
                                        } else {
                                            tvOne.setText("  " + orderDetailsBean.getData().getStatus_name() + "  ");
                                            tvOne.setBackground(getResources().getDrawable(R.drawable.shape_red_10));
                                            tvOne.setTextColor(getResources().getColor(R.color.white));

                                            tvTwo.setText("查看合同");
                                            tvThree.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (status.equals("13")) {
                                    ivShare.setVisibility(View.GONE);
                                    tvStatus.setText("已失效");
                                    tvStatusMiaoshu.setText("订单失效");
                                    tvOne.setText("   删除   ");
                                    tvOne.setBackground(getResources().getDrawable(R.drawable.circle_hui_pressed));
                                    tvOne.setTextColor(getResources().getColor(R.color.text_black6));
                                    tvThree.setVisibility(View.GONE);
                                    tvTwo.setVisibility(View.GONE);
                                }

                            } else {
                                // A reply with a code other than "1" only shows its message, so
                                // the views keep what the previous load drew.
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
        // This runs right after the request is issued. Whichever of this block or the response
        // handler runs first creates the adapter over mList, and the other only notifies.
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds the adapter over the shared mList and lays the progress entries out horizontally. It
     * should run only once per activity, and the null checks in initHttp make sure of that.
     */
    void initAdapter() {
        adapter = new OrderStatusAdapter(R.layout.item_order_status, mList);
        rvStatus.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        rvStatus.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the first entry (position 0) does nothing. Any other position opens that
                // entry's progress pictures.
                switch (position) {
                    case 0:
                        return;
                }

                // An entry with a null or empty picture list only shows a toast. For example, an
                // entry with two URLs builds two ImageInfo items.
                if (mList.get(position).getProgress_pic() == null || mList.get(position).getProgress_pic().size() == 0) {
                    toast("对方没有上传图片");
                } else {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0; i < mList.get(position).getProgress_pic().size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        // Each URL serves as both thumbnail and original, so the preview loads the
                        // same address at either size.
                        imageInfo.setThumbnailUrl(mList.get(position).getProgress_pic().get(i));
                        imageInfo.setOriginUrl(mList.get(position).getProgress_pic().get(i));
                        imageInfoList.add(imageInfo);
                    }

                    // The preview starts at the first picture, offers a download button into the
                    // "BigImageViewDownload" folder, and picks the load size by network type. Zoom
                    // steps are 1, 3 and 5 with a 300 ms transition.
                    ImagePreview
                            .getInstance()
                            .setContext(OrderDetailsAty.this)
                            .setIndex(0)
                            .setImageInfoList(imageInfoList)
                            .setShowDownButton(true)
                            .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                            .setFolderName("BigImageViewDownload")
                            .setScaleLevel(1, 3, 5)
                            .setZoomTransitionDuration(300)
                            .start();
                }
            }
        });
    }


    /**
     * Handles the fixed views: back, customer service, share, shop details, contact, copy order
     * number and amount changes. Cases that read orderDetailsBean rely on a successful load having
     * happened already.
     */
    @OnClick({R.id.iv_back, R.id.iv_kefu, R.id.rl_details, R.id.tv_lianxi, R.id.tv_copy, R.id.iv_share, R.id.rl_address, R.id.tv_jine_bian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_kefu:
                // Customer-service chat opens only if the chat client reports a prior login;
                // otherwise the user is asked to log in.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    Intent intent = new IntentBuilder(this)
                            .setServiceIMNumber("support_agent")
                            .setTitleName("客服")
                            .build();
                    startActivity(intent);
                } else {
                    toast("请先登录");
                }
                break;
            // Requests share data for this order and opens ShareAty with its title, content, url
            // and flag "2". The "data" value of the reply is itself parsed again as a key/value
            // map.
            case R.id.iv_share:

                WaitDialog.show(me, "数据加载中");
                HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Share/shareOrder",
                        new Parameter()
                                .add("token", token)
                                .add("order_id", orderDetailsBean.getData().getOrder_id())
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    if (map == null) {
                                        return;
                                    }
                                    if (map.get("code") == null) {
                                        return;
                                    }
                                    // The wait dialog is closed only on success here. On a code
                                    // other than "1", it stays up for another 2000 ms on a
                                    // separate thread after the message toast.
                                    if (map.get("code").equals("1")) {
                                        WaitDialog.dismiss();

                                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                        Log.e("url", map1.get("url"));

                                        jump(ShareAty.class, new JumpParameter().put("title", map1.get("title")).put("content", map1.get("content")).put("url", map1.get("url")).put("flag", "2"));
                                    } else {
                                        toast(map.get("message"));
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Thread.sleep(2000);
                                                    WaitDialog.dismiss();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }
                                } else {
                                    WaitDialog.dismiss();
                                    toast("请求失败");
                                    Log.e("请求失败", error.toString());
                                }
                            }
                        });


                break;
            // Opens the shop or provider page, passing f_type as "part" and shop_id as "id" from
            // the list entry rather than from the loaded detail.
            case R.id.rl_details:
                jump(FactoryDetailsAty.class, new JumpParameter().put("part", dataBean.getF_type()).put("id", dataBean.getShop_id()));
                break;
            // Copies the order number through BaseAty's copy and always confirms with a toast.
            case R.id.tv_copy:
                copy(orderDetailsBean.getData().getOrder_num());
                toast("复制成功");
                break;
            // Opens the amount-change history for this order.
            case R.id.tv_jine_bian:
                jump(RecordChangeAty.class, new JumpParameter().put("order_id", orderDetailsBean.getData().getOrder_id()));
                break;
            // Looks up the other party's nickname (member_type "2", with the f_mid from the list
            // entry) and opens ChatAty. The chat id is f_mid with "f" appended; for example, f_mid
            // "35" gives "35f". The nickname from the nested "data" map is passed as "userId1".
            case R.id.tv_lianxi:
                HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Member/getNickname",
                        new Parameter()
                                .add("member_id", dataBean.getF_mid())
                                .add("member_type", "2")
                                .add("is_member", "")
                                .add("is_foreman", "")
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map == null) {
                                    return;
                                }
                                if (map.get("code") == null) {
                                    return;
                                }
                                if (map.get("code").equals("1")) {

                                    Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));

                                    Intent intent = new Intent(OrderDetailsAty.this, ChatAty.class);
                                    intent.putExtra("userId", dataBean.getF_mid() + "f");
                                    intent.putExtra("userId1", map1.get("nickname"));
                                    startActivity(intent);

                                } else {
                                    toast(map.get("message"));
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Shared handler for the three action buttons. The flag comes only from the tapped button's
     * visible text, so every label set in initHttp must contain one of the keywords below, or it
     * falls back to the default flag "1".
     */
    @Override
    public void onClick(View view) {
        // Trimming removes the padding spaces that initHttp adds, so "  退款  " becomes "退款" and the
        // exact-match checks can succeed.
        String string = ((TextView) view).getText().toString().trim();

        String flag = "1";

        // The checks run in order, and the first match wins. "删除评论" is tested before the exact
        // match "删除", and "退款" must match exactly so that "取消退款" reaches flag 11. A label with no
        // keyword, such as "等待对方开工", keeps flag "1".
        if (string.contains("付款")) {
            flag = "1";
        } else if (string.contains("验收")) {
            flag = "2";
        } else if (string.contains("查看合同")) {
            flag = "3";
        } else if (string.contains("去评价")) {
            flag = "4";
        } else if (string.contains("竣工")) {
            flag = "5";
        } else if (string.contains("删除评论")) {
            flag = "13";
        } else if (string.equals("删除")) {
            flag = "6";
        } else if (string.contains("同意施工")) {
            flag = "7";
        } else if (string.contains("取消预约")) {
            flag = "8";
        } else if (string.equals("退款")) {
            flag = "9";
        } else if (string.contains("去签约")) {
            flag = "10";
        } else if (string.contains("取消退款")) {
            flag = "11";
        } else if (string.contains("售后服务")) {
            flag = "12";
        }

        // Flags 1, 4, 7, 8 and 10 act only when do_status is 1; flag 5 checks do_status only after
        // the dialog is confirmed. The other flags act whatever do_status is.
        switch (flag) {
            case "1":
                if (orderDetailsBean.getData().getDo_status() == 1) {
                    // Opens payment with the order number and pay_type and waits for a result. A
                    // null result, or one whose "success" value is "success", reloads the order
                    // and shows tvThree with the refund label right away.
                    jump(SelectPaymentMethodAty.class, new JumpParameter().put("user", "user").put("order_num", orderDetailsBean.getData().getOrder_num()).put("pay_type", orderDetailsBean.getData().getPay_type()), new OnResponseListener() {
                        @Override
                        public void OnResponse(JumpParameter jumpParameter) {
                            if (jumpParameter == null) {
                                initHttp();
                                tvThree.setVisibility(View.VISIBLE);
                                tvThree.setText("  退款  ");
                            } else {
                                if (jumpParameter.getString("success").equals("success")) {
                                    initHttp();
                                    tvThree.setVisibility(View.VISIBLE);
                                    tvThree.setText("  退款  ");
                                }
                            }
                        }
                    });
                }
                break;
            // Confirms through LoginOutDialog in mode "14", then sends workPro with type "3" and
            // the order's pro_id. On code "1" it shows the message and reloads.
            case "2":
                new LoginOutDialog(me, "14", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Contract/workPro",
                                new Parameter()
                                        .add("token", token)
                                        .add("type", "3")
                                        .add("pro_id", orderDetailsBean.getData().getPro_id()),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map == null) {
                                                return;
                                            }
                                            if (map.get("code") == null) {
                                                return;
                                            }
                                            if (map.get("code").equals("1")) {
                                                toast(map.get("message"));
                                                initHttp();
                                            } else {
                                                toast(map.get("message"));
                                            }
                                        } else {
                                            toast("请求失败");
                                            Log.e("请求失败", error.toString());
                                        }
                                    }
                                });
                    }
                }).show();

                break;
            // Opens BaseInfoAty for the order's contract with the extra "kan" entry, which flag 10
            // leaves out.
            case "3":
                jump(BaseInfoAty.class, new JumpParameter().put("kan", "kan").put("contract_id", orderDetailsBean.getData().getContract_id()));
                break;
            // Opens the review form with the order id and the provider's head picture.
            case "4":
                if (orderDetailsBean.getData().getDo_status() == 1) {
                    jump(EvaluateSubmitAty.class, new JumpParameter().put("order_id", orderDetailsBean.getData().getOrder_id()).put("head_pic", orderDetailsBean.getData().getHead_pic()));
                }
                break;
            // Confirms in dialog mode "15", then posts finishOrder for this order if do_status is
            // 1, and reloads on success.
            case "5":
                new LoginOutDialog(me, "15", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        if (orderDetailsBean.getData().getDo_status() == 1) {
                            HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Order/finishOrder",
                                    new Parameter()
                                            .add("token", token)
                                            .add("order_id", orderDetailsBean.getData().getOrder_id()),
                                    new ResponseListener() {
                                        @Override
                                        public void onResponse(String response, Exception error) {
                                            if (error == null) {
                                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                if (map == null) {
                                                    return;
                                                }
                                                if (map.get("code") == null) {
                                                    return;
                                                }
                                                if (map.get("code").equals("1")) {
                                                    toast(map.get("message"));
                                                    initHttp();
                                                } else {
                                                    toast(map.get("message"));
                                                }
                                            } else {
                                                toast("请求失败");
                                                Log.e("请求失败", error.toString());
                                            }
                                        }
                                    });
                        }
                    }
                }).show();
                break;
            // Confirms in dialog mode "9" and deletes the order for member_type "1". On success,
            // the screen closes instead of reloading, because the order no longer exists.
            case "6":
                new LoginOutDialog(me, "9", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Order/delOrder",
                                new Parameter()
                                        .add("token", token)
                                        .add("order_id", orderDetailsBean.getData().getOrder_id())
                                        .add("member_type", "1"),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map == null) {
                                                return;
                                            }
                                            if (map.get("code") == null) {
                                                return;
                                            }
                                            if (map.get("code").equals("1")) {
                                                toast(map.get("message"));
                                                finish();
                                            } else {
                                                toast(map.get("message"));
                                            }
                                        } else {
                                            toast("请求失败");
                                            Log.e("请求失败", error.toString());
                                        }
                                    }
                                });
                    }
                }).show();

                break;
            // Confirms in dialog mode "12" and, if do_status is 1, sends workPro with type "1" for
            // the order's pro_id, then reloads on success.
            case "7":
                new LoginOutDialog(me, "12", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        if (orderDetailsBean.getData().getDo_status() == 1) {
                            HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Contract/workPro",
                                    new Parameter()
                                            .add("token", token)
                                            .add("type", "1")
                                            .add("pro_id", orderDetailsBean.getData().getPro_id()),
                                    new ResponseListener() {
                                        @Override
                                        public void onResponse(String response, Exception error) {
                                            if (error == null) {
                                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                if (map == null) {
                                                    return;
                                                }
                                                if (map.get("code") == null) {
                                                    return;
                                                }
                                                if (map.get("code").equals("1")) {
                                                    toast(map.get("message"));
                                                    initHttp();
                                                } else {
                                                    toast(map.get("message"));
                                                }
                                            } else {
                                                toast("请求失败");
                                                Log.e("请求失败", error.toString());
                                            }
                                        }
                                    });
                        }
                    }
                }).show();
                break;
            // Opens the cancel-booking screen. It reloads only when that screen returns "quxiao"
            // under the key "quxiao".
            case "8":

                if (orderDetailsBean.getData().getDo_status() == 1) {
                    jump(CancealBookingResultAty.class, new JumpParameter().put("order_id", orderDetailsBean.getData().getOrder_id()), new OnResponseListener() {
                        @Override
                        public void OnResponse(JumpParameter jumpParameter) {
                            if (jumpParameter != null) {
                                if (jumpParameter.getString("quxiao").equals("quxiao")) {
                                    initHttp();
                                }
                            }
                        }
                    });
                }
                break;
            // Opens the refund request with the original list entry, not the loaded detail.
            case "9":
                jump(ReturnGoodsAty.class, new JumpParameter().put("dataBean", dataBean));
                break;
            // Opens the contract for signing. It reloads only when the result carries "qian" under
            // the key "qian".
            case "10":
                if (orderDetailsBean.getData().getDo_status() == 1) {
                    jump(BaseInfoAty.class, new JumpParameter().put("contract_id", orderDetailsBean.getData().getContract_id()), new OnResponseListener() {
                        @Override
                        public void OnResponse(JumpParameter jumpParameter) {
                            if (jumpParameter != null) {
                                if (jumpParameter.getString("qian").equals("qian")) {
                                    initHttp();
                                }
                            }
                        }
                    });
                }
                break;
            // Cancels the refund without a confirmation dialog. The reply is parsed even when
            // error is set, and on code "1" the order reloads.
            case "11":
                HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/Order/cancelRefundOrder",
                        new Parameter()
                                .add("token", token)
                                .add("order_id", orderDetailsBean.getData().getOrder_id()),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map == null) {
                                    return;
                                }
                                if (map.get("code") == null) {
                                    return;
                                }
                                if (map.get("code").equals("1")) {
                                    toast(map.get("message"));
                                    initHttp();
                                } else {
                                    toast(map.get("message"));
                                }
                            }
                        });
                break;
            // Offers two routes to after-sales help: the customer-service chat, which requires a
            // prior chat login, or the provider's f_phone.
            case "12":
                new ShenQingKeFuDialog(this, new ShenQingKeFuDialog.KeFuListener() {
                    @Override
                    public void sign() {
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            Intent intent = new IntentBuilder(OrderDetailsAty.this)
                                    .setServiceIMNumber("support_agent")
                                    .setTitleName("客服")
                                    .build();
                            startActivity(intent);
                        } else {
                            toast("请先登录");
                        }

                    }
                }, new ShenQingKeFuDialog.PhoneListener() {
                    @Override
                    public void sign() {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + orderDetailsBean.getData().getF_phone());
                        intent.setData(data);
                        startActivity(intent);

                    }
                }).show();

                break;
            // Confirms in dialog mode "13" and deletes the review by review_id. No token is sent.
            // On success the order reloads, and because review_id then no longer points to a
            // review, the delete-review button is hidden.
            case "13":
                new LoginOutDialog(me, "13", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(me, "https://www.app-server.example/index.php/Api/review/delReview",
                                new Parameter()
                                        .add("id", orderDetailsBean.getData().getReview_id()),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map == null) {
                                                return;
                                            }
                                            if (map.get("code") == null) {
                                                return;
                                            }
                                            if (map.get("code").equals("1")) {
                                                toast(map.get("message"));
                                                initHttp();
                                            } else {
                                                toast(map.get("message"));
                                            }
                                        } else {
                                            toast("请求失败");
                                            Log.e("请求失败", error.toString());
                                        }
                                    }
                                });
                    }
                }).show();

                break;
        }
    }


    @Override
    public void setEvents() {

    }

    /**
     * Binds the views as soon as the layout is set, so the fields are bound whether initViews runs
     * before or after this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each return to this screen fetches the order again, so changes made in payment, signing or
     * refund screens show without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initHttp();
    }
}
