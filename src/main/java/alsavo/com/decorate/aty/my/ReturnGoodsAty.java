/*
 * Runs the screen where a user applies for a refund on an order. initViews takes the order passed
 * in as "dataBean", shows its header and must run before initHttp, which reads that order.
 * initHttp posts to refundInfo and on success fills refundInfoBean, the status and maximum amount,
 * and the reason list in orderList, then builds the photo strip. mList backs the strip, with an
 * empty string as the add-photo slot, while pathList holds the picked paths, and refund_type holds
 * the reason chosen on SelectReturngoodsResultAty. Submit checks the amount and reason, then posts
 * a multipart refundOrder request through ApiTool2, whose outcome returns through the BaseView
 * callbacks onComplete, onError and onException.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnPermissionResponseListener;
import administrator.example.com.framing.util.OnResponseListener;
import administrator.example.com.framing.util.Parameter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.lidroid.xutils.http.RequestParams;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.order.OrderListBean;
import alsavo.com.decorate.bean.order.RefundInfoBean;
import alsavo.com.decorate.json.ApiTool2;
import alsavo.com.decorate.json.BaseView;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.GlideLoader;

@Layout(R.layout.aty_return_goods)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(a = 255, b = 0, g = 0, r = 0)
public class ReturnGoodsAty extends BaseAty implements BaseView{


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_kefu)
    ImageView mIvKefu;
    @BindView(R.id.iv_order_head)
    ShapedImageView mIvOrderHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_refund)
    TextView mTvRefund;
    @BindView(R.id.tv_refund_num)
    TextView mTvRefundNum;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.nes)
    NestedScrollView mNes;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;
    @BindView(R.id.tv_style_name)
    TextView tvStyleName;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_tuikuan_resu)
    TextView tvTuikuanResu;
    @BindView(R.id.tv_more_jine)
    TextView tvMoreJine;
    @BindView(R.id.rl_tuikuan)
    RelativeLayout rlTuikuan;
    @BindView(R.id.et_tui_jine)
    EditText etTuiJine;
    @BindView(R.id.et_tuikuan_res)
    EditText etTuikuanRes;
    private ReturnGoodsAdapter adapter;
    private List<String> mList;
    private ArrayList<String> pathList;
    ApiTool2 apiTool2;
    private String order_id = "";//订单ID
    RefundInfoBean refundInfoBean;
    private List<RefundInfoBean.DataBean.RefundListBean> orderList;
    private String refund_type = "";
    @Override
    public void initViews() {
        // Pans the window instead of resizing it, so the amount and reason fields stay visible
        // above the keyboard; it is set before super.initViews runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.initViews();
        ButterKnife.bind(this);
        // The strip sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // vertical drags scroll the outer view.
        mRv.setNestedScrollingEnabled(false);
        mList = new ArrayList<>();
        orderList = new ArrayList<>();
        pathList = new ArrayList<>();
        // Without a parameter, dataBean stays null and order_id stays "", yet initHttp still reads
        // dataBean.
        if (getParameter() != null) {
            dataBean = (OrderListBean.DataBean) getParameter().get("dataBean");
            Glide.with(me).load(dataBean.getHead_pic()).into(mIvOrderHead);
            // The trailing "|" separates the name from the f_name text shown next to it.
            mTvName.setText(dataBean.getRealname()+"|");
            tvShenfen.setText(dataBean.getF_name());
            tvStyleName.setText(dataBean.getStyle());
            order_id = dataBean.getOrder_id();
        }
        init();
    }

    /**
     * The loop runs once, leaving mList as [""], a single add-photo slot before any picture is
     * chosen.
     */
    void init() {
        for (int i = 0; i < 1; i++) {
            mList.add("");
        }
    }
    /**
     * Set in initViews and read in initHttp for the order id sent to refundInfo.
     */
    OrderListBean.DataBean dataBean;

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(final JumpParameter parameter) {
        initHttp();
    }

    /**
     * 退款信息
     */
    void initHttp() {
        // Posts the token and the order id. A reply that cannot be parsed into a map, or has no
        // "code", is dropped without a message; code "1" fills the screen, and any other code
        // shows the server's message.
        HttpRequest.POST(me, "https://www.decorate.example/index.php/Api/Order/refundInfo",
                new Parameter()
                        .add("token", token)//登录令牌
                        .add("order_id", dataBean.getOrder_id())//订单id
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String,String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map == null){
                                return;
                            }
                            if (map.get("code") == null){
                                return;
                            }
                            if (map.get("code").equals("1")) {
                                // NullStringEmptyTypeAdapterFactory is registered for
                                // RefundInfoBean parsing; the getters below read nested data,
                                // order and refund_list.
                                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<RefundInfoBean>()).create();
                                refundInfoBean = gson.fromJson(response, RefundInfoBean.class);
                                tvOrderState.setText(refundInfoBean.getData().getOrder().getStatus_name());// 顶部状态
                                // Clearing and refilling keeps the same list object, which the
                                // reason button later hands to the reason picker.
                                orderList.clear();
                                orderList.addAll(refundInfoBean.getData().getRefund_list()); //退款原因列表
                                // Shows the order's money as the upper limit, which the submit
                                // check compares against the typed amount.
                                tvMoreJine.setText(String.valueOf("最多"+refundInfoBean.getData().getOrder().getMoney()+"元")); // 最高退款金额
                                // The photo strip is first built here, on the first successful
                                // reply; later replies only refresh it.
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
    }

    /**
     * Creates a new adapter over mList each time it is called, which happens after a delete and
     * after a photo pick, so the whole horizontal strip is rebound from the current list.
     */
    void initAdapter() {
        adapter = new ReturnGoodsAdapter(R.layout.item_return_goods, mList);
        mRv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        mRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // mList and pathList share indexes for picked photos, but the trailing ""
                        // slot has no path. So with mList [a, b, ""] and pathList [a, b], deleting
                        // position 2 leaves pathList alone.
                        mList.remove(position);
                        if (pathList.size()>position) {
                            pathList.remove(position);
                        }
                        initAdapter();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap on any strip item asks for camera and storage permission first. Only
                // when granted does it open the picker, and the picked paths come back in
                // onActivityResult.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] group) {
                        ImageConfig imageConfig = new ImageConfig.Builder(me, new GlideLoader())
                                // 状态栏颜色
                                .steepToolBarColor(getResources().getColor(R.color.theme))
                                // 标题的背景颜色
                                .titleBgColor(getResources().getColor(R.color.theme))
                                // 提交按钮字体的颜色
                                .titleSubmitTextColor(getResources().getColor(R.color.white))
                                // 标题颜色
                                .titleTextColor(getResources().getColor(R.color.white))
                                // 开启多选
                                .mutiSelect()
                                // 多选时的最大数量
                                .mutiSelectMaxSize(3)
                                // 已经选择过的图片地址List
                                .pathList(pathList)
                                // 拍照后存放的图片路径
                                .filePath("/ImageSelector/Pictures")
                                // 开启拍照功能
                                .showCamera()
                                .build();

                        ImageSelector.open(imageConfig);   // 开启图片选择器
                    }

                    @Override
                    public void onFail() {
                        toast("申请权限失败");
                    }
                });
            }
        });
    }

    /**
     * 获取图片路径 响应
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Replaces mList with the picked paths and adds an empty add-photo slot when fewer than
        // three were picked. For example, two paths give [a, b, ""] and three give [a, b, c].
        // pathList keeps them, so the picker opens with them selected next time.
        super.onActivityResult(requestCode, resultCode, data);
        ///这里的数组是选择图片路径的集合
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The picker's list replaces pathList outright, so the next open starts from this
            // selection.
            pathList = data.getStringArrayListExtra("select_result");
            mList.clear();
            for (int i = 0; i < pathList.size(); i++) {
                mList.add(pathList.get(i));

            }
            if (mList.size()<3){
                mList.add("");
            }
            // The adapter is rebuilt rather than refreshed, so the strip shows the new mList.
            initAdapter();
        }
    }


    /**
     * Bound by ReturnGoodsAty_ViewBinding to the back, service, submit and reason views.
     */
    @OnClick({R.id.iv_back, R.id.iv_kefu, R.id.tv_submit,R.id.rl_tuikuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_kefu:// 客服

                // Opens the help-desk chat with the "service01" IM number only if ChatClient has a
                // login from before; otherwise it asks the user to log in.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    startActivity(new IntentBuilder(this).setServiceIMNumber("service01").setTitleName("小助手").build());
                } else {
                    toast("请先登录");
                }

                break;

            case R.id.rl_tuikuan: //退款原因选择
                //跳转选择退货原因界面，选择好了返回上个页面

                jump(SelectReturngoodsResultAty.class, new JumpParameter().put("orderList",orderList), new OnResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter!=null){
                             refund_type = parameter.get("id").toString();
                            tvTuikuanResu.setText(parameter.get("name").toString());
                        }
                    }
                });

                break;


            case R.id.tv_submit://提交
                // 申请退款
                String refundMoney = etTuiJine.getText().toString().trim();
                if (isEmpty(refundMoney)){
                    toast("退款金额不能为空");
                    return;
                }

                // Accepts 0 up to the maximum, inclusive. With a maximum of 100, 100 passes and
                // 100.01 is rejected. Without the loaded maximum, or for text that is no number
                // (such as "." alone), the amount is rejected too.
                if (refundInfoBean == null || !refundMoney.matches("\\d+\\.?\\d*|\\.\\d+") || 0 > Double.parseDouble(refundMoney) ||  Double.parseDouble(refundMoney)>Double.parseDouble(refundInfoBean.getData().getOrder().getMoney())){
                    toast("请填写正确的退款金额");
                    return;
                }

                // refund_type is "" until a reason comes back from the picker.
                if(isEmpty(refund_type)){
                    toast("请选择退款原因");
                    return;
                }
                // The remark is optional; an empty string is sent when nothing is typed.
                String refundInfo = etTuikuanRes.getText().toString().trim();

                // onError and onException dismiss this dialog.
                WaitDialog.show(me, "正在上传中...");
                apiTool2 = new ApiTool2();
                RequestParams parmas2 = new RequestParams();
                parmas2.addBodyParameter("token",token);//登录令牌
                parmas2.addBodyParameter("refund_money",refundMoney);//退款金额
                parmas2.addBodyParameter("order_id",order_id);//id
                parmas2.addBodyParameter("refund_info",refundInfo);//备注
                parmas2.addBodyParameter("refund_type",refund_type);//选择的退款原因id

                // Each non-blank slot is compressed and sent under its own mList index. For
                // example, [a, b, ""] sends refund_img[0] and refund_img[1]. If compression
                // throws, the loop stops, the error is printed, and the request still goes out
                // with the images added so far.
                try {
                    for (int i = 0; i < mList.size(); i++) {
                        if (!mList.get(i).equals("")) {
                            parmas2.addBodyParameter("refund_img[" + i + "]", new Compressor(this).compressToFile(new File(mList.get(i))));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passing this routes the reply to onComplete, onError or onException below.
                apiTool2.postApi("https://www.decorate.example/index.php/Api/Order/refundOrder", parmas2, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        ButterKnife.bind(this);
    }

    @Override
    public void onException(Exception e) {
        WaitDialog.dismiss();
        toast(e.toString());
        Log.e("exception", e.toString());
    }

    @Override
    public void onComplete(String url, String string) {
        // Only the refundOrder reply is handled: its message is shown and the screen closes,
        // whatever the message says.
        if (url.equals("https://www.decorate.example/index.php/Api/Order/refundOrder")) {   // 申请退款

            Map<String,String> map = JSONUtils.parseKeyAndValueToMap(string);

            toast(map.get("message"));
            finish();
        }

    }

    /**
     * Dismisses the upload dialog, then shows and logs the server's message.
     */
    @Override
    public void onError(String url, Map<String, String> map) {
        WaitDialog.dismiss();
        toast(map.get("message"));
        Log.e("exception", map.get("message"));
    }
}
