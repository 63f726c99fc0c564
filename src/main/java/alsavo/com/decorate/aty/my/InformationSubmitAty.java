/*
 * Collects the details for one shop's appointment or order and submits them. initDatas reads the
 * GetOneShopBean passed in and uses its part value to show either the appointment layout or the
 * order layout. It then requests the user's default address. onResume repeats that request until
 * the address picker sets picked. Typing a quantity or pressing the plus/minus buttons recomputes
 * the total as the norms value times the quantity. tijiao posts address_id, f_mid, part, note,
 * total and quantity; on success it opens a success screen for appointments or a payment-method
 * screen for orders.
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

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.AddressListBean;
import alsavo.com.decorate.bean.main.DefautlAddressBean;
import alsavo.com.decorate.bean.main.GetOneShopBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@Layout(R.layout.aty_information_submit)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class InformationSubmitAty extends BaseAty {

    /**
     * Each annotated view is filled by ButterKnife.bind, so every view access below relies on
     * binding having run first.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.iv_dizhi)
    ImageView ivDizhi;
    @BindView(R.id.tv_all_address)
    TextView tvAllAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_shuliang)
    LinearLayout llShuliang;
    @BindView(R.id.tv_biaohao)
    TextView tvBiaohao;
    @BindView(R.id.rl_no_factory)
    RelativeLayout rlNoFactory;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_jine)
    RelativeLayout rlJine;
    @BindView(R.id.btn_jian)
    Button btnJian;
    @BindView(R.id.tv_shu)
    EditText tvShu;
    @BindView(R.id.btn_jia)
    Button btnJia;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_add_bottom)
    TextView tvAddBottom;
    @BindView(R.id.iv_order_head)
    ShapedImageView mIvOrderHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rc_rate)
    RatingBar mRcRate;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.rl_five_star)
    RelativeLayout mRlFiveStar;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_experience_age)
    TextView tvExperienceAge;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_style_type)
    TextView tvStyleType;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    /**
     * Also sent as f_type on submit, and it picks both the layout in initDatas and the screen
     * opened after a successful submit. It stays "1" when no parameter arrives.
     */
    private String part = "1";//类型（1=预约，其他=下单）
    /**
     * Stays empty until a default address with a usable area arrives or the picker returns one,
     * and it is posted as-is even when empty.
     */
    private String address_id = "";//地址ID
    /**
     * Set only in the address picker callback and never cleared here, so once true, onResume stops
     * refreshing the default address.
     */
    private boolean picked;//已选择地址
    /**
     * Taken from getF_id of the passed shop data and posted as f_mid.
     */
    private String f_mid = "";//商家ID
    /**
     * Assigned only when initDatas receives a parameter; both address response handlers, the
     * quantity math and the payment screen read it afterwards.
     */
    GetOneShopBean getOneShopBean;
    /**
     * Working quantity, re-parsed from tvShu at the start of every click and written back after
     * the plus and minus buttons change it.
     */
    private int shu;


    @Override
    public void initViews() {
        super.initViews();
        // Binds the annotated view fields to this activity's layout views.
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(final JumpParameter parameter) {
        if (parameter != null) {
            getOneShopBean = (GetOneShopBean) parameter.get("getOneShopBean");
            part = getOneShopBean.getData().getPart();
            f_mid = getOneShopBean.getData().getF_id();
            // The norms string is both shown here and parsed as the unit price in every total
            // calculation.
            tvMoney.setText(getOneShopBean.getData().getNorms());
            // A passed quantity prefills the field and the total. For example, norms "25.5" and
            // shu "2" give 25.5 × 2 = 51.0, shown as "51.0" because a double is concatenated with
            // "".
            if (!isEmpty(parameter.getString("shu"))){
                tvShu.setText(parameter.getString("shu"));
                tvMoneyNum.setText(Double.parseDouble(getOneShopBean.getData().getNorms())*Double.parseDouble(parameter.getString("shu"))+"");
            }

            // Appointment mode hides the amount, quantity and rlNoFactory sections and shows
            // tvAddBottom; any other part value does the reverse. Both tvAddBottom and tvCommit
            // lead to tijiao.
            if (part.equals("1")) {
                tvCenter.setText("预约信息提交");
                rlNoFactory.setVisibility(View.GONE);
                tvAddBottom.setVisibility(View.VISIBLE);
                rlJine.setVisibility(View.GONE);
                llShuliang.setVisibility(View.GONE);
            } else {
                tvCenter.setText("下单信息提交");
                rlNoFactory.setVisibility(View.VISIBLE);
                tvAddBottom.setVisibility(View.GONE);
                rlJine.setVisibility(View.VISIBLE);
                llShuliang.setVisibility(View.VISIBLE);
            }
        }

        // This request is also sent from onResume until an address is picked. Each response
        // overwrites address_id and the address fields whenever a default address with an area
        // comes back.
        HttpRequest.POST(me, "https://api.example/index.php/Api/Address/defaultAddress", new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // A response that does not parse into a map, or has no code key, is dropped
                    // without any message.
                    Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                    if (maps == null)
                        return;
                    if (maps.get("code") == null)
                        return;
                    if (maps.get("code").equals("1")) {//成功

                        DefautlAddressBean defautlAddressBean = new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory())
                                .create()
                                .fromJson(response, DefautlAddressBean.class);
                        // An area that is null, empty, or the literal text "null" counts as no
                        // default address, so the "no address" prompt is shown instead.
                        if (defautlAddressBean.getData().getArea() != null && !defautlAddressBean.getData().getArea().equals("") && !defautlAddressBean.getData().getArea().equals("null")) {
                            address_id = defautlAddressBean.getData().getId();
                            tvDizhi.setText(defautlAddressBean.getData().getName());
                            if (defautlAddressBean.getData().getPhone() != null) {
                                if (!defautlAddressBean.getData().getPhone().contains("*")) {
                                    // An 11-character phone number is masked to its first three
                                    // and last four characters, e.g. "13812345678" becomes
                                    // "138****5678". Numbers that already contain '*' or have
                                    // another length are shown unchanged.
                                    if (defautlAddressBean.getData().getPhone().length() == 11) {
                                        tvPhone.setText(defautlAddressBean.getData().getPhone().substring(0, 3)
                                                + "****" + defautlAddressBean.getData().getPhone().substring(defautlAddressBean.getData().getPhone().length() - 4, defautlAddressBean.getData().getPhone().length()));
                                    } else {
                                        tvPhone.setText(defautlAddressBean.getData().getPhone());
                                    }
                                } else {
                                    tvPhone.setText(defautlAddressBean.getData().getPhone());
                                }
                            }
                            // The parts are joined with no separator, in province, city, area,
                            // street order.
                            tvAllAddress.setText(defautlAddressBean.getData().getProvince() + defautlAddressBean.getData().getCity() + defautlAddressBean.getData().getArea() + defautlAddressBean.getData().getAddress());

                        } else {
                            // When there is no default address, address_id keeps whatever value it
                            // had before.
                            llNoAddress.setVisibility(View.VISIBLE);
                            rlAddress.setVisibility(View.GONE);
                        }

                        // The shop profile is filled only when the address request returns code
                        // "1", so a failed request leaves these views unfilled.
                        mTvName.setText(getOneShopBean.getData().getRealname());
                        mTvName.setText(getOneShopBean.getData().getRealname());
                        mRcRate.setRating(getOneShopBean.getData().getStar());
                        tvGrade.setText(getOneShopBean.getData().getStar() + "");
                        tvExperience.setText(getOneShopBean.getData().getCity());
                        tvExperienceAge.setText(getOneShopBean.getData().getExperience());
                        tvStyleType.setText(getOneShopBean.getData().getDecoration_name());
                        Glide.with(me)
                                .load(getOneShopBean.getData().getHead_pic())
                                .into(mIvOrderHead);

                    } else {
                        // Any other code shows the server's message text.
                        toast(maps.get("message"));
                    }
                } else {
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }

    @Override
    public void setEvents() {
        // Keeps the total in step with typing in the quantity field, and also runs when the plus
        // and minus buttons call setText.
        tvShu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes only for a non-empty value above zero. With norms "10", typing "3"
                // shows "30.0"; clearing the field or typing 0 leaves the previous total.
                if (tvShu.getText().toString().trim().length()>0 && Double.parseDouble(tvShu.getText().toString().trim())>0){
                    tvMoneyNum.setText(Double.parseDouble(getOneShopBean.getData().getNorms())*Double.parseDouble(tvShu.getText().toString().trim())+"");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Returning from another screen re-requests the default address unless the user has picked
        // one.
        super.onResume();
        // A picked address stays shown and is the one submitted.
        if (picked) return;
        // This is the same request and response handling as in initDatas, so the address and shop
        // views are refreshed again each time the screen resumes.
        HttpRequest.POST(me, "https://api.example/index.php/Api/Address/defaultAddress", new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                    if (maps == null)
                        return;
                    if (maps.get("code") == null)
                        return;
                    if (maps.get("code").equals("1")) {//成功

                        DefautlAddressBean defautlAddressBean = new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory())
                                .create()
                                .fromJson(response, DefautlAddressBean.class);
                        if (defautlAddressBean.getData().getArea() != null && !defautlAddressBean.getData().getArea().equals("") && !defautlAddressBean.getData().getArea().equals("null")) {
                            address_id = defautlAddressBean.getData().getId();
                            tvDizhi.setText(defautlAddressBean.getData().getName());
                            if (defautlAddressBean.getData().getPhone() != null) {
                                if (!defautlAddressBean.getData().getPhone().contains("*")) {
                                    if (defautlAddressBean.getData().getPhone().length() == 11) {
                                        tvPhone.setText(defautlAddressBean.getData().getPhone().substring(0, 3)
                                                + "****" + defautlAddressBean.getData().getPhone().substring(defautlAddressBean.getData().getPhone().length() - 4, defautlAddressBean.getData().getPhone().length()));
                                    } else {
                                        tvPhone.setText(defautlAddressBean.getData().getPhone());
                                    }
                                } else {
                                    tvPhone.setText(defautlAddressBean.getData().getPhone());
                                }
                            }
                            tvAllAddress.setText(defautlAddressBean.getData().getProvince() + defautlAddressBean.getData().getCity() + defautlAddressBean.getData().getArea() + defautlAddressBean.getData().getAddress());

                        } else {
                            llNoAddress.setVisibility(View.VISIBLE);
                            rlAddress.setVisibility(View.GONE);
                        }

                        mTvName.setText(getOneShopBean.getData().getRealname());
                        mTvName.setText(getOneShopBean.getData().getRealname());
                        mRcRate.setRating(getOneShopBean.getData().getStar());
                        tvGrade.setText(getOneShopBean.getData().getStar() + "");
                        tvExperience.setText(getOneShopBean.getData().getCity());
                        tvExperienceAge.setText(getOneShopBean.getData().getExperience());
                        tvStyleType.setText(getOneShopBean.getData().getDecoration_name());
                        Glide.with(me)
                                .load(getOneShopBean.getData().getHead_pic())
                                .into(mIvOrderHead);

                    } else {
                        toast(maps.get("message"));
                    }
                } else {
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_no_address, R.id.rl_address, R.id.iv_back, R.id.tv_commit, R.id.btn_jia, R.id.btn_jian, R.id.tv_add_bottom})
    public void onViewClicked(View view) {
        // The quantity is parsed before the switch, so this runs for every clicked view, including
        // back and the address rows.
        shu = Integer.parseInt(tvShu.getText().toString().trim());
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_no_address:
            case R.id.rl_address:
                // The "select" flag opens the address list in pick mode; the chosen address comes
                // back as "dataBean" in the callback.
                jump(ShippingAddressAty.class, new JumpParameter()
                        .put("select", "select"), new OnResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            AddressListBean.DataBean dataBean = (AddressListBean.DataBean) parameter.get("dataBean");
                            // A picked address replaces the "no address" prompt. Setting picked
                            // stops later onResume refreshes from overwriting the choice with the
                            // default address.
                            llNoAddress.setVisibility(View.GONE);
                            rlAddress.setVisibility(View.VISIBLE);
                            address_id = dataBean.getAddress_id();
                            picked = true;
                            tvDizhi.setText(dataBean.getName());
                            if (!dataBean.getPhone().contains("*")) {
                                if (dataBean.getPhone().length() == 11) {
                                    tvPhone.setText(dataBean.getPhone().substring(0, 3) + "****" + dataBean.getPhone().substring(dataBean.getPhone().length() - 4, dataBean.getPhone().length()));
                                } else {
                                    tvPhone.setText(dataBean.getPhone());
                                }
                            } else {
                                tvPhone.setText(dataBean.getPhone());
                            }
                            // Picker results use the *_name fields, unlike the province/city/area
                            // fields of the default-address response.
                            tvAllAddress.setText(dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getArea_name() + dataBean.getAddress());
                        }
                    }
                });
                break;
            case R.id.btn_jia:
                // Moves the cursor to the end of the current text before the text is replaced.
                tvShu.setSelection(tvShu.getText().length());
                // Plus: with shu 2 and norms "10", shu becomes 3 and the total shows "30.0". The
                // total is also set here directly, after the watcher has recomputed it from the
                // new text.
                shu++;
                tvShu.setText(shu + "");
                tvMoneyNum.setText(Double.parseDouble(getOneShopBean.getData().getNorms()) * shu + "");
                break;
            case R.id.btn_jian:
                tvShu.setSelection(tvShu.getText().length());
                // Minus stops at zero with a toast and changes nothing. Going from 1 to 0 relies
                // on the explicit total below, because the watcher skips zero; the total then
                // shows "0.0".
                if (shu <= 0) {
                    toast("不能再减了");
                    return;
                } else {
                    shu--;
                }
                tvShu.setText(shu + "");
                tvMoneyNum.setText(Double.parseDouble(getOneShopBean.getData().getNorms()) * shu + "");
                break;
            // Both submit views share one request; which one is visible depends on part.
            case R.id.tv_commit:
            case R.id.tv_add_bottom:
                tijiao();
                break;
        }
    }

    private void tijiao() {
        // The posted total is the text currently shown in tvMoneyNum, so it is the last value
        // computed on this screen, not a fresh calculation.
        String info = etInfo.getText().toString().trim();
        String y_money = tvMoneyNum.getText().toString().trim();
        // This local shu holds the quantity text and hides the int field of the same name inside
        // this method.
        String shu = tvShu.getText().toString().trim();
        // Shows a wait dialog until the response arrives; it is dismissed at the start of both the
        // success and the error branch.
        WaitDialog.show(me, "加载中...");
        HttpRequest.POST(me, "https://api.example/index.php/Api/Order/submitOrder", new Parameter()
                        .add("token", token)
                        .add("address_id", address_id)
                        .add("f_mid", f_mid)
                        .add("f_type", part)
                        .add("info", info)
                        .add("y_money", y_money)
                        .add("num", shu)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            WaitDialog.dismiss();
                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                            if (maps == null)
                                return;
                            if (maps.get("code") == null)
                                return;
                            if (maps.get("code").equals("1")) {//成功

                                // The data field is parsed again as its own key/value map so that
                                // order_num can be read from it.
                                Map<String, String> maps1 = JSONUtils.parseKeyAndValueToMap(maps.get("data"));
                                // An appointment goes to WithdrawSuccessAty with the "xiadan" flag
                                // and this screen closes.
                                if (part.equals("1")){
                                    jump(WithdrawSuccessAty.class, new JumpParameter()
                                            .put("xiadan", "xiadan")
                                    );
                                    finish();
                                }else {
                                    // An order goes to the payment-method screen with the shop
                                    // data, the new order_num and pay_type "1". Its callback
                                    // closes this screen when it reports "success", and this
                                    // screen also finishes right after the jump.
                                    jump(SelectPaymentMethodAty.class, new JumpParameter()
                                            .put("user", "user")
                                            .put("getOneShopBean", getOneShopBean)
                                            .put("order_num", maps1.get("order_num"))
                                            .put("pay_type", "1")
                                            , new OnResponseListener() {
                                        @Override
                                        public void OnResponse(JumpParameter parameter) {
                                            if (parameter != null) {

                                                if (parameter.getString("success").equals("success")) {
                                                    finish();
                                                }
                                            }
                                        }
                                    });
                                    finish();
                                }
                            } else {
                                // A code other than "1" shows the server's message and leaves the
                                // form as it is, so it can be submitted again.
                                toast(maps.get("message"));
                            }
                        } else {
                            // On a transport error the dialog is dismissed, a toast is shown and
                            // the exception is logged.
                            WaitDialog.dismiss();
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                }
        );

    }
}
