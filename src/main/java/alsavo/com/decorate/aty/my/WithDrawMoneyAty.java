/*
 * Lets the user withdraw part of their balance to a chosen card. On setup and on every resume it
 * posts the token to the personal-profile endpoint and shows the returned balance, and a code of
 * -1 there logs the user out and opens the login screen. Tapping the method row opens
 * WithDrawmoneyMethodAty with the current bankid, and its reply fills the method label and bankid.
 * Submit needs a non-empty amount and a bankid before it posts both to the withdrawal endpoint;
 * success opens WithdrawSuccessAty and closes this screen. A text watcher keeps at most two digits
 * after the decimal point.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.AppManager;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnResponseListener;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.my.UserMyBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;

@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_withdraw_money)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class WithDrawMoneyAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tixian_fangshi)
    TextView mTvTixianFangshi;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.et_money_num)
    EditText mEtMoneyNum;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Amount last read from the input field or copied from the balance label; submit sends this
     * value as balance.
     */
    private String banlance = "";
    /**
     * Id of the chosen withdrawal method, empty until WithDrawmoneyMethodAty replies. Submit
     * refuses to post while it is empty, and it is passed back to the picker so the same row is
     * preselected.
     */
    private String bankid = "";
    /**
     * Profile parsed from the last personal response with code 1; only its balance is read.
     */
    UserMyBean userMyBean;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Reads whatever the amount field holds at start and puts the cursor after it, then loads
        // the balance.
        banlance = mEtMoneyNum.getText().toString();
        mEtMoneyNum.setSelection(mEtMoneyNum.getText().length());
        initHttp();
    }

    @Override
    public void setEvents() {
        //小数点后只能输入两位
        mEtMoneyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 删除“.”后面超过2位后的数据
                String string = editable.toString();
                // Trims input to two decimals by deleting the single character at index+3.
                // Example: typing '12.345' gives index 2 and three digits after it, so the
                // character at position 5 is removed, leaving '12.34'. A point only counts when at
                // least one character comes before it, since index must be above 0.
                int index = string.indexOf(".");
                if (index > 0) {
                    if (string.length() - index - 1 > 2) {
                        editable.delete(index + 3, index + 4);
                    }
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_kefu, R.id.tv_tixian_fangshi, R.id.tv_submit, R.id.tv_withdraw_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_kefu:
                jump(CommonProblemAty.class);
                break;
            case R.id.tv_tixian_fangshi:
                // Opens the picker with the current bankid; the listener receives the chosen row's
                // bank_num, name and listid.
                jump(WithDrawmoneyMethodAty.class, new JumpParameter().put("bankid", bankid), new OnResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        // A null reply, or one missing bank_num or name, leaves the label and
                        // bankid unchanged.
                        if (parameter == null || parameter.get("bank_num") == null || parameter.get("name") == null) {
                            return;
                        }
                        // The label shows the name, then the number in brackets: name 'ABC' and
                        // bank_num '1234' give 'ABC(1234)'. listid becomes the bankid sent on
                        // submit.
                        mTvTixianFangshi.setText(parameter.get("name").toString() + "(" + parameter.get("bank_num") + ")");
                        bankid = parameter.get("listid").toString();
                    }
                });
                break;
            case R.id.tv_submit: //提现按钮
                // The field is read again on each submit, so typed edits and the fill-from-balance
                // button are both picked up; the amount is checked before the method.
                banlance = mEtMoneyNum.getText().toString();
                if (isEmpty(banlance)) {
                    toast("请输入提现金额");
                    return;
                }
                if (isEmpty(bankid)) {
                    toast("请选择提现方式");
                    return;
                }
                // The wait dialog is dismissed in both the error and the no-error branch of the
                // callback.
                WaitDialog.show(me, " ");
                // Sends the token, the amount, the chosen bank id and a fixed member_type of 1 to
                // the withdrawal endpoint.
                HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Wallet/encha", new Parameter()
                        .add("token", token)
                        .add("balance", banlance)
                        .add("bank_id", bankid)
                        .add("member_type", "1")
                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    WaitDialog.dismiss();
                                    Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(response);
                                    String code = resultMap.get("code");
                                    // Success shows the server message, opens the success screen
                                    // and finishes this one, so back does not return to the form.
                                    // Any other code only shows the message and keeps the form.
                                    if (code.equals(SuccessCode)) {
                                        toast(resultMap.get("message"));
                                        Log.e("提现状况", resultMap.get("message"));
                                        jump(WithdrawSuccessAty.class);
                                        finish();
                                    } else {
                                        toast(resultMap.get("message"));
                                    }
                                } else {
                                    WaitDialog.dismiss();
                                    toast("请求失败");
                                }
                            }
                        });
                break;
            case R.id.tv_withdraw_money: //提现金额
                // Fills the amount with the whole balance shown in the label, or with 0 if the
                // label is still empty because the profile has not loaded.
                banlance = tvBalance.getText().toString().trim();
                if (isEmpty(banlance)) {
                    mEtMoneyNum.setText("0");
                } else {
                    mEtMoneyNum.setText(banlance);
                }
                mEtMoneyNum.setSelection(mEtMoneyNum.getText().length());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance whenever the screen comes back to the front, for example after
        // returning from the method picker.
        initHttp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    private void initHttp() {
        // Posts the token and is_member=1. The response is first parsed as a flat map to read
        // code, and a missing map or code ends the callback with no change.
        HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Member/personal", new Parameter()
                .add("token", token)
                .add("is_member", "1")
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map == null) {
                            return;
                        } else if (map.get("code") == null) {
                            return;
                        }
                        // On code 1 the full response is parsed by a Gson registered with
                        // NullStringEmptyTypeAdapterFactory, and data.balance is written to the
                        // label.
                        if (map.get("code").equals("1")) {

                            Log.e("response", response);
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                            userMyBean = gson.fromJson(response, UserMyBean.class);
                            tvBalance.setText(String.valueOf(userMyBean.getData().getBalance()));

                        } else if(map.get("code").equals("-1")){
                            // Code -1 clears the stored login state, closes every open activity
                            // and opens the login screen; other codes show the server message.
                            Config1.setLoginState(false);
                            AppManager.getInstance().killAllActivity();
                            jump(LoginAty.class);
                        }else {
                            toast(map.get("message"));
                        }
                    }
                });
    }


}
