/*
 * Lets the user pick one of three payment channels for an order and then runs the chosen one.
 * initViews reads the order number and, for a user order, the type and pay_type values that are
 * sent with the requests. onViewClicked stores the chosen channel in pay and shows its check icon,
 * and the pay button dispatches to aLiPayMoney, wxPayMoney or unionPayMoney. Each of these first
 * asks the server for signed payment parameters and hands them to that channel's SDK. The Alipay
 * and UnionPay paths then ask findPayResult to confirm the order and, on code "1", return success
 * to the caller and close the screen; onResp reacts to a WeChat pay response.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.unionpay.UPPayAssistEx;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.main.GetOneShopBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.tools.CheckAppExist;
import alsavo.com.decorate.tools.NavigationBarUtil;
import alsavo.com.decorate.wxapi.AliPay;
import alsavo.com.decorate.wxapi.AliPayCallBack;
import alsavo.com.decorate.wxapi.GetPrepayIdTask;

/**
 * 选择支付方式
 */
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_select_payment_method)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0xFF)
public class SelectPaymentMethodAty extends BaseAty implements IWXAPIEventHandler {
    @BindView(R.id.kongbai)
    TextView mKongbai;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.iv_balance)
    ImageView mIvBalance;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.tv_wchat)
    TextView mTvWchat;
    @BindView(R.id.iv_wchat)
    ImageView mIvWchat;
    @BindView(R.id.tv_unionpay)
    TextView mTvUnionpay;
    @BindView(R.id.iv_unionpay)
    ImageView mIvUnionpay;
    GetOneShopBean getOneShopBean;
    /**
     * Order number sent with every payment and result request; it stays empty if the screen was
     * opened without parameters.
     */
    private String order_num = "";
    /**
     * type and pay_type are only filled for a user order, that is when the "user" parameter equals
     * "user": pay_type becomes "1" and type takes the caller's pay_type. Otherwise both stay empty
     * and go to the server as empty strings.
     */
    private String type = "";
    private String pay_type = "";

    /**
     * Selected channel: "1" Alipay, "2" WeChat, anything else UnionPay (its row sets "3"). It
     * starts at "1", so pressing pay before tapping any row takes the Alipay path.
     */
    private String pay = "1";

    @Override
    public void initViews() {
        // Must run before any bound view is touched, because onViewClicked and the check icons
        // read the fields it fills.
        ButterKnife.bind(this);
        if (getParameter() != null) {
            order_num = getParameter().getString("order_num");
            // getString("user") is the receiver of equals, so whenever parameters are present the
            // caller has to pass a "user" entry.
            if (getParameter().getString("user").equals("user")) {//用户
                pay_type = "1";
                type = getParameter().getString("pay_type");
            }
        }
        // The content view is adjusted only on devices that report a navigation bar.
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        //店铺资料
        getOneShopBean = (GetOneShopBean) jumpParameter.get("getOneShopBean");
    }


    /**
     * Alipay flow: posts the order fields to getAlipayParam, passes the returned pay_string to the
     * AliPay wrapper, and on its onComplete asks findPayResult whether the server sees the order
     * as paid before reporting success.
     */
    void aLiPayMoney() {
        //支付宝
        HttpRequest.POST(me, "https://www.shop.example/index.php/Api/Pay/getAlipayParam",
                new Parameter()
                        .add("order_num", order_num)
                        .add("type", type)
                        .add("pay_type", pay_type),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Closes the wait dialog whether the request succeeded or failed.
                        WaitDialog.dismiss();
                        // A network error ends this flow without any message to the user.
                        if (error == null) {
                            // An answer with no code is dropped silently; code "1" means the
                            // server built the payment, and any other code shows the server's
                            // message.
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            //流程错误
                            if (stringStringMap.get("code") == null) {
                                return;
                            }
                            if (stringStringMap.get("code").equals("1")) {
                                // The data field is itself JSON; only its pay_string entry is
                                // used.
                                Map<String, String> listMap = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("data"));
                                new AliPay(listMap.get("pay_string"), new AliPayCallBack() {
                                    @Override
                                    public void onComplete() {//成功后调用

                                        //判断
                                        String user_type = "2";
                                        // user_type is "1" for a user order (pay_type "1") and
                                        // "2" otherwise, as in onActivityResult.
                                        if (pay_type.equals("1")) {//用户
                                            user_type = pay_type.equals("1") ? "1" : "2";
                                        }

                                        // Completion in the Alipay client is not taken as proof of
                                        // payment: success is only reported once the server's
                                        // findPayResult answers code "1".
                                        HttpRequest.POST(me, "https://www.shop.example/index.php/Api/Pay/findPayResult", new Parameter()
                                                        .add("order_num", order_num)
                                                        .add("type", user_type),
                                                new ResponseListener() {
                                                    @Override
                                                    public void onResponse(String response, Exception error) {
                                                        WaitDialog.dismiss();
                                                        if (error == null) {
                                                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                                                            //流程错误
                                                            if (stringStringMap.get("code") == null) {
                                                                return;
                                                            }
                                                            if (stringStringMap.get("code").equals("1")) {
                                                                toast("支付成功");
                                                                // setResponse hands {"success": "success"} back to
                                                                // the opening screen before finish closes this one.
                                                                setResponse(new JumpParameter().put("success", "success"));
                                                                finish();
                                                            } else {
                                                                // A code other than "1" is only logged; the user
                                                                // sees nothing and the screen stays open.
                                                                Log.e("error", stringStringMap.get("code") + stringStringMap.get("message"));
                                                            }
                                                        }
                                                    }
                                                });

                                    }

                                    @Override
                                    public void onProcessing() {

                                    }

                                    @Override
                                    public void onFailure() {
                                        // Only a toast is shown; the screen stays open, so another
                                        // channel can still be chosen.
                                        toast("支付失败");
                                    }
                                }).pay();
                            } else {
                                // For any code other than "1" the server's message is shown to the
                                // user.
                                toast(stringStringMap.get("message"));
                                Log.e("error", stringStringMap.get("code") + stringStringMap.get("message"));

                            }
                        }
                    }
                });

    }

    /**
     * WeChat flow: stops with a toast unless the WeChat app is installed, then fetches the signed
     * pay fields from getWXParam.
     */
    void wxPayMoney() {
        if (!CheckAppExist.getInstancei().isAppAvilible(this, "com.tencent.mm")) {
            toast("请安装微信");
            return;
        }
        HttpRequest.POST(me, "https://www.shop.example/index.php/Api/Pay/getWXParam",
                new Parameter()
                        .add("order_num", order_num)
                        .add("type", type)
                        .add("pay_type", pay_type),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        WaitDialog.dismiss();
                        if (error == null) {
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            //流程错误
                            if (stringStringMap.get("code") == null) {
                                return;
                            }
                            if (stringStringMap.get("code").equals("1")) {
                                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(stringStringMap.get("data"));
                                // Every field of the pay request comes from the server's data map;
                                // the last argument is passed as an empty string.
                                GetPrepayIdTask getPrepayId = new GetPrepayIdTask(me, data.get("sign"),
                                        data.get("appid"), data.get("nonce_str"), data.get("package"),
                                        data.get("time_stamp"), data.get("prepay_id"), data.get("mch_id"), "");
                                getPrepayId.execute();
                                // The screen closes right after the task is started, without
                                // calling setResponse.
                                finish();
                            } else {
                                // A failed parameter request is only logged.
                                Log.e("error", stringStringMap.get("code") + stringStringMap.get("message"));
                            }
                        }
                    }
                });
    }

    /**
     * UnionPay flow: unlike the other two it always sends pay_type "1". After getUnion answers
     * code "1", a second request to getUnionType fetches the type value that startPay needs.
     */
    private void unionPayMoney() {
        HttpRequest.POST(me, "https://www.shop.example/index.php/Api/Pay/getUnion",
                new Parameter()
                        .add("order_num", order_num)
                        .add("type", type)
                        .add("pay_type", "1"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            //流程错误
                            if (stringStringMap == null) {
                                return;
                            }
                            //流程错误
                            if (stringStringMap.get("code") == null) {
                                return;
                            }
                            if (stringStringMap.get("code").equals("1")) {
                                // Parses the whole response a second time to read data; the result
                                // matches what stringStringMap already holds under data.
                                Map<String, String> data =
                                        JSONUtils.parseKeyAndValueToMap(JSONUtils.parseKeyAndValueToMap(response).get("data"));

                                // A new OkHttpClient is made for this single call; its enqueue
                                // callbacks run on an OkHttp worker thread, not the main thread.
                                OkHttpClient okHttpClient = new OkHttpClient();
                                //创建一个Request
                                final Request request = new Request.Builder()
                                        .url(HttpRequest.toService("https://www.shop.example/index.php/Api/GetList/getUnionType"))
                                        .build();
                                //new call
                                Call call = okHttpClient.newCall(request);
                                //请求加入调度,重写回调方法
                                call.enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        //请求失败执行的方法
                                    }

                                    @Override
                                    public void onResponse(Call call, final Response response) throws IOException {
                                        // An OkHttp response body can be read only once, so it is
                                        // read and parsed here a single time.
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response.body().string());
                                        Map<String, String> typeData = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                        if (map.get("code").equals("1")) {
                                            // This callback runs on an OkHttp worker thread. The
                                            // thread gets a Looper before the payment control is
                                            // started; the screen stays open for its result in
                                            // onActivityResult.
                                            Looper.prepare();
                                            String type = typeData.get("type");
                                            //银联跳转
                                            UPPayAssistEx.startPay(me, null, null, data.get("pay_string"), "0" + type);
                                            Looper.loop();
                                        } else {
                                            toast(stringStringMap.get("message"));
                                        }
                                    }
                                });
                            } else {
                                toast(stringStringMap.get("message"));
                            }
                        } else {
                            // Unlike the Alipay and WeChat paths, a network error on getUnion is
                            // shown with a toast and logged.
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
    }

    /**
     * Returns early when no Intent comes back. A success only leads to a server check when the
     * Intent also carries result_data; then, as in the Alipay path, findPayResult must answer code
     * "1" before success is returned and the screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // The comparisons ignore case, so "SUCCESS" also matches; a value other than the three
        // listed does nothing.
        if (str.equalsIgnoreCase("success")) {
            // 结果result_data为成功时，去商户后台查询一下再展示成功
            if (data.hasExtra("result_data")) {
                data.getExtras().getString("result_data");

                // For example, a non-user order keeps pay_type "", which gives user_type "2".
                String user_type = pay_type.equals("1") ? "1" : "2";


                HttpRequest.POST(me, "https://www.shop.example/index.php/Api/Pay/findPayResult", new Parameter()
                        .add("order_num", order_num)
                        .add("type", user_type), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        WaitDialog.dismiss();
                        if (error == null) {
                            Map<String, String> stringStringMap = JSONUtils.parseKeyAndValueToMap(response);
                            //流程错误
                            if (stringStringMap.get("code") == null) {
                                return;
                            }
                            if (stringStringMap.get("code").equals("1")) {
                                toast("支付成功");
                                setResponse(new JumpParameter().put("success", "success"));
                                finish();
                            } else {
                                Log.e("error", stringStringMap.get("code") + stringStringMap.get("message"));
                            }
                        }
                    }
                });
            }


        } else if (str.equalsIgnoreCase("fail")) {
            toast(" 支付失败！ ");
        } else if (str.equalsIgnoreCase("cancel")) {
            toast(" 你已取消了本次订单的支付！ ");
        }
    }


    /**
     * Taps on the backdrop close the screen, taps on the three rows change the selection, and
     * tv_zhi starts payment with whatever pay holds at that moment.
     */
    @OnClick({R.id.kongbai, R.id.rl_wx, R.id.rl_alipay, R.id.rl_yinlian, R.id.tv_zhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kongbai://退出
                // Closes the screen without setting any response.
                finish();
                break;
            // Each row sets pay and shows only its own check icon, so after any row tap exactly
            // one of the three icons is visible.
            case R.id.rl_wx://微信
                pay = "2";
                mIvAlipay.setVisibility(View.INVISIBLE);
                mIvWchat.setVisibility(View.VISIBLE);
                mIvUnionpay.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_alipay://支付宝
                pay = "1";
                mIvAlipay.setVisibility(View.VISIBLE);
                mIvWchat.setVisibility(View.INVISIBLE);
                mIvUnionpay.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_yinlian://银联
                pay = "3";
                mIvAlipay.setVisibility(View.INVISIBLE);
                mIvWchat.setVisibility(View.INVISIBLE);
                mIvUnionpay.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_zhi://支付
                if (pay.equals("1")) {//支付宝
                    aLiPayMoney();
                } else if (pay.equals("2")) {
                    //微信
                    wxPayMoney();
                } else {
                    //银联
                    unionPayMoney();
                }
                break;
        }
    }


    /**
     * Handles only WeChat pay responses: errCode 0 returns success to the caller and closes the
     * screen, -1 shows a toast, and -2 or any other code does nothing.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        int code = baseResp.errCode;
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//支付
            switch (code) {
                case 0://支付成功
                    setResponse(new JumpParameter().put("success", "success"));
                    finish();
                    break;
                case -2:// BaseResp.ErrCode.ERR_USER_CANCEL:支付取消
                    break;
                case -1:
                    toast("支付取消");
                    //支付结果回调为失败状态
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
}
