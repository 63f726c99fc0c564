/*
 * Lets the user add a new address or edit an existing one. If the screen is opened with an
 * address_id, initDatas fetches that address and prefills the form and the stored region ids;
 * otherwise the form starts empty. Tapping the area field opens SelectCityAgainAty, and its result
 * replaces the displayed region and its three ids. Saving reads the form, checks the required
 * values in order and posts to the editAddress endpoint, including address_id only when editing. A
 * success code shows a toast and closes the screen.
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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.home.SelectCityAgainAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.AddressInfoBean;
import alsavo.com.decorate.bean.AddressListBean;
import alsavo.com.decorate.json.JSONUtils;

@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_edit_address)
@NavigationBarBackgroundColor(a = 255, b = 0, g = 0, r = 0)
public class EditAddressAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_host_name)
    EditText mEtHostName;
    @BindView(R.id.et_phonenumber)
    EditText mEtPhonenumber;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_area_info)
    EditText mEtAreaInfo;

    private List<AddressListBean.DataBean> mList;

    /**
     * Form values and region ids start as empty strings so the isEmpty checks work before anything
     * is loaded or chosen. name, phone and address are re-read from the fields on each save. The
     * three ids change only through loading or choosing a region.
     */
    private String name = "";
    private String phone = "";
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    private String address = "";
    /**
     * An empty address_id means a new address. A non-empty one switches both the initial load and
     * the save request to edit mode.
     */
    private String address_id = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        super.initViews();
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if(parameter!=null) {
            // Without a parameter, address_id keeps its empty default and the screen acts as an
            // add form.
            address_id = parameter.getString("address_id");
        }

        if (!isEmpty(address_id)){
            // Fetches the stored address by token and address_id. A code of "1" fills the form;
            // any other code leaves it empty.
            HttpRequest.POST(me, "https://api.example/index.php/Api/Address/addressInfo", new Parameter()
                            .add("token", token)
                            .add("address_id", address_id),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code").equals("1")) {
                                    AddressInfoBean bean = new Gson().fromJson(response, AddressInfoBean.class);
                                    mEtHostName.setText(bean.getData().getName());
                                    mEtPhonenumber.setText(bean.getData().getPhone());
                                    // The three region names are joined with no separator into one
                                    // label coloured text_black3, unlike the black used after a
                                    // fresh selection.
                                    mTvArea.setText(bean.getData().getProvince_name()
                                            + bean.getData().getCity_name()
                                            + bean.getData().getArea_name());
                                    mTvArea.setTextColor(getResources().getColor(R.color.text_black3));
                                    // The detail field is prefilled with the street address, and
                                    // saving sends whatever text is in this field as address.
                                    mEtAreaInfo.setText(bean.getData().getAddress());

                                    // Keeping the loaded ids means that saving without opening the
                                    // region picker resends the same province, city and area.
                                    area_id = bean.getData().getArea_id();
                                    province_id = bean.getData().getProvince_id();
                                    city_id = bean.getData().getCity_id();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void setEvents() {
    }

    /**
     * One handler serves the back button, the area field and the save button, and it dispatches on
     * the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_area, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area:
                // Opens the region picker and handles its result in the callback. A null result
                // leaves the current region and ids untouched.
                jump(SelectCityAgainAty.class, new OnResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter!=null) {
                            String province_name=parameter.getString("province_name");
                            String city_name=parameter.getString("city_name");
                            String area_name=parameter.getString("area_name");

                            // All three ids are overwritten together, so they match the region now
                            // shown in mTvArea.
                            province_id=parameter.getString("province_id");
                            city_id=parameter.getString("city_id");
                            area_id=parameter.getString("area_id");

                            mTvArea.setText(province_name+city_name+area_name);
                            mTvArea.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                });
                break;
            case R.id.tv_save:

                // Values are trimmed, so input made only of spaces counts as empty in the checks
                // below.
                name = mEtHostName.getText().toString().trim();
                phone = mEtPhonenumber.getText().toString().trim();
                address = mEtAreaInfo.getText().toString().trim();

                // Checks run in the order name, phone, region, detail. The first empty value shows
                // its toast and stops the save, so each tap shows at most one message.
                if (isEmpty(name)) {
                    toast("房主姓名不能为空");
                    return;
                }

                if (isEmpty(phone)) {
                    toast("手机号码不能为空");
                    return;
                }

                // Only area_id is checked for the region, because both loading and picking set it
                // together with province_id and city_id.
                if (isEmpty(area_id)) {
                    toast("所在地区不能为空");
                    return;
                }

                if (isEmpty(address)) {
                    toast("详细地址不能为空");
                    return;
                }
                // Both branches post the same form fields to the same editAddress endpoint; only
                // the edit branch adds address_id.
                if (!isEmpty(address_id)){//修改
                    HttpRequest.POST(me, "https://api.example/index.php/Api/Address/editAddress", new Parameter()
                                    .add("token", token)
                                    .add("name", name)
                                    .add("phone", phone)
                                    .add("province_id", province_id)
                                    .add("city_id", city_id)
                                    .add("area_id", area_id)
                                    .add("address", address)
                                    .add("address_id",address_id),
                            new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Log.e("addCoupon", response);
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        // Success is judged against SuccessCode. If a success
                                        // message contains 新增收货, a fixed add-success toast
                                        // replaces it; otherwise the server message is shown. The
                                        // screen closes in both cases.
                                        if (map.get("code").equals(SuccessCode)) {
                                            if(map.get("message").contains("新增收货")){
                                                toast("添加房屋地址成功");
                                            }else{
                                                toast(map.get("message"));
                                            }
                                            finish();
                                        } else {
                                            toast(map.get("message"));
                                        }
                                    }
                                }
                            });
                }else{//添加
                    // Add mode sends the same request as the edit branch without address_id, and
                    // handles the response the same way.
                    HttpRequest.POST(me, "https://api.example/index.php/Api/Address/editAddress", new Parameter()
                                    .add("token", token)
                                    .add("name", name)
                                    .add("phone", phone)
                                    .add("province_id", province_id)
                                    .add("city_id", city_id)
                                    .add("area_id", area_id)
                                    .add("address", address),
                            new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception error) {
                                    if (error == null) {
                                        Log.e("editAddress", response);
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map.get("code").equals(SuccessCode)) {
                                            if(map.get("message").contains("新增收货")){
                                                toast("添加房屋地址成功");
                                            }else{
                                                toast(map.get("message"));
                                            }
                                            finish();
                                        } else {
                                            toast(map.get("message"));
                                        }
                                    }
                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
