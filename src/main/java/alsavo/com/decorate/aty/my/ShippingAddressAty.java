/*
 * Lists the user's shipping addresses. What a row tap does depends on the "select" jump parameter:
 * with none, the tap opens the address for editing; otherwise the tapped address goes back to the
 * caller and the screen closes. initHttp loads the list on data init, on every resume and on
 * pull-to-refresh. It fills mList, the list the adapter holds, which initAdapter creates on the
 * first load and which later loads only notify. Row buttons delete an address (after a
 * confirmation dialog, then a full reload) or make it the default (updated locally, without a
 * reload).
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

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.AddressListBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.json.JSONUtils;

@Layout(R.layout.aty_shipping_address)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class ShippingAddressAty extends BaseAty {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl_guide)
    SmartRefreshLayout srlGuide;
    /**
     * The adapter holds this same list, so it is always changed in place with clear/addAll and
     * never replaced.
     */
    private List<AddressListBean.DataBean> mList;
    private AddressAdapter adapter;

    /**
     * Set from the tapped row at the start of each child click and read by the delete and
     * set-default requests.
     */
    private String address_id = "";
    /**
     * Empty means edit mode; any non-empty value from the caller switches row taps to
     * pick-and-return mode.
     */
    private String select = "";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        rv = findViewById(R.id.rv);
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            select = parameter.getString("select");
        }
        WaitDialog.show(me," ");
        initHttp();
    }

    @Override
    public void setEvents() {
        // A pull re-runs initHttp; both the success and the failure branches call finishRefresh so
        // the indicator stops.
        srlGuide.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initHttp();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_add_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bottom:
            // Both add buttons open the editor without an address_id; when the user comes back,
            // onResume reloads the list.
            case R.id.tv_add:
                jump(EditAddressAty.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts only the token; the code is compared with SuccessCode from BaseAty.
     */
    void initHttp() { //展示用户地址列表
        HttpRequest.POST(me, "https://www.homedecor.example/index.php/Api/Address/addressList", new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String json, Exception error) {
                if (error == null) {
                    WaitDialog.dismiss();
                    if(srlGuide != null){
                        srlGuide.finishRefresh();
                    }
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(json);
                    if(map.get("code").equals(SuccessCode)){
                        srlGuide.finishRefresh();
                        Gson gson = new Gson();
                        AddressListBean addressListBean = gson.fromJson(json,AddressListBean.class);
                        // A null data field leaves the current list and adapter untouched.
                        if (addressListBean.getData() != null) {
                            mList.clear();
                            mList.addAll(addressListBean.getData());
                            rv.setVisibility(View.VISIBLE);
                            // The adapter is built once, on the first successful load; later loads
                            // only notify it.
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        toast(map.get("message"));
                        // A failure message containing "暂无" is treated as an empty list. mList is
                        // cleared and a new adapter is built so the RecyclerView shows no rows.
                        if(map.get("message").contains("暂无")){
                            mList.clear();
                            initAdapter();
                        }
                    }
                } else {
                    WaitDialog.dismiss();
                    if(srlGuide != null){
                        srlGuide.finishRefresh();
                    }
                    toast("请求失败!");
                }
            }
        });
    }

    /**
     * Each call builds a new adapter over mList, sets a vertical layout manager and registers
     * fresh click listeners, replacing any previous adapter.
     */
    void initAdapter() {
        adapter = new AddressAdapter(R.layout.item_address, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) { //点击条目
                // In pick mode only address, name, id, province, city, area and phone are copied
                // into the returned DataBean; is_default and any other fields are left at the new
                // bean's values.
                if (select.equals("")) {
                    //编辑地址
                    jump(EditAddressAty.class, new JumpParameter().put("address_id", mList.get(i).getAddress_id()));
                } else {
                    AddressListBean.DataBean dataBean = new AddressListBean.DataBean();
                    dataBean.setAddress(mList.get(i).getAddress());
                    dataBean.setName(mList.get(i).getName());
                    dataBean.setAddress_id(mList.get(i).getAddress_id());
                    dataBean.setProvince_name(mList.get(i).getProvince_name());
                    dataBean.setCity_name(mList.get(i).getCity_name());
                    dataBean.setArea_name(mList.get(i).getArea_name());
                    dataBean.setPhone(mList.get(i).getPhone());
                    setResponse(new JumpParameter().put("dataBean", dataBean));
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Read at click time, so the confirmed delete uses the row that was tapped.
                address_id = mList.get(position).getAddress_id();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // The delete request is sent only after the dialog's sign() confirmation;
                        // on success the whole list is fetched again.
                        final LoginOutDialog dialog = new LoginOutDialog(me, "11", new LoginOutDialog.SignListener() {
                            @Override
                            public void sign() {
                                HttpRequest.POST(me, "https://www.homedecor.example/index.php/Api/Address/delAddress",
                                        new Parameter()
                                                .add("token", token)
                                                .add("address_id", address_id),
                                        new ResponseListener() {
                                            @Override
                                            public void onResponse(String response, Exception error) {
                                                if (error == null) {
                                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                    if (map.get("code").equals(SuccessCode)) {
                                                        initHttp();
                                                    }else {
                                                        toast(map.get("message"));
                                                    }
                                                }else {
                                                    toast("请求失败!");
                                                }
                                            }
                                        });
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.tv_xuanze:
                        // Setting the default needs no confirmation. On success the list is
                        // updated in memory without a reload.
                        HttpRequest.POST(me, "https://www.homedecor.example/index.php/Api/Address/setDefault",
                                new Parameter()
                                        .add("token", token)
                                        .add("address_id", address_id),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Log.e("setDefault",response);
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map.get("code").equals(SuccessCode)) {
                                                toast(map.get("message"));
                                                //操作完自己更新，不用再次请求数据
                                                for (int j = 0; j < mList.size(); j++) {
                                                    if (j == position){
                                                        mList.get(j).setIs_default("1");
                                                    }else {
                                                        mList.get(j).setIs_default("0");
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                            }else {
                                                toast(map.get("message"));
                                            }
                                        }
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Binds views again after super.onCreate; initViews also binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Refetches on every resume, so addresses added or edited in EditAddressAty appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initHttp();
    }
}
