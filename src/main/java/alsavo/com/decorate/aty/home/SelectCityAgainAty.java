/*
 * Three-step address picker: provinces load on start, tapping a province fetches its cities,
 * tapping a city fetches its areas, and tapping an area returns the chosen province, city and area
 * names and ids through setResponse, then finishes. Provinces show in rv, cities in rvSheng and
 * areas in rvCity. Three tab labels (tvBrand, tvType, tvShi) let the user step back. The lists are
 * refilled in place, so each adapter is created on its first response and only refreshed
 * afterwards. provincePosition and cityPosition keep the chosen indexes until the area tap reads
 * them.
 */
package alsavo.com.decorate.aty.home;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.city.AreaBean;
import alsavo.com.decorate.bean.city.CityBean;
import alsavo.com.decorate.bean.city.ProvinceBean;

@DarkStatusBarTheme(true)
@Layout(R.layout.aty_select_city_again)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SelectCityAgainAty extends BaseAty {
    /**
     * Index into mProList of the chosen province; it is set on a province tap or by the city tab
     * and read only when an area is picked.
     */
    private int provincePosition;
    /**
     * Index into mShiList of the chosen city; it is read together with provincePosition to build
     * the result.
     */
    private int cityPosition;
    /**
     * Shows the city list mShiList in rvSheng; null until the first city response.
     */
    private SelectShengAdapter shengAdapter;
    /**
     * Shows the area list areaList in rvCity; null until the first area response.
     */
    private SelectShiAdapter shiAdapter;
    /**
     * Each list instance is shared with its adapter, so the callbacks change its contents but
     * never replace the list.
     */
    private List<ProvinceBean.DataBean> mProList;
    private List<CityBean.DataBean> mShiList;
    private List<AreaBean.DataBean> areaList;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_sheng)
    RecyclerView rvSheng;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.v_brand)
    View vBrand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.v_type)
    View vType;
    @BindView(R.id.tv_shi)
    TextView tvShi;
    @BindView(R.id.v_shi)
    View vShi;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_shi)
    LinearLayout llShi;
    /**
     * Shows mProList in rv; null until the first province response, which decides whether
     * initAdapter runs.
     */
    private SelectCityAdapter adapter;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The lists are created here so the province callback in initDatas has a list to fill.
        mProList = new ArrayList<>();
        mShiList = new ArrayList<>();
        areaList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        //请求省数据
        HttpRequest.POST(me, "https://www.decor-shop.example/index.php/Api/Address/province", new Parameter().add("country_id", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // On success the provinces are appended; this first load does not clear the
                    // list, while the province tab's reload does.
                    ProvinceBean provinceBean = new Gson().fromJson(response, ProvinceBean.class);
                    mProList.addAll(provinceBean.getData());
                } else {
                    toast("请连接网络");
                }
                // The adapter is created even after a failed request, so rv still gets its layout
                // manager and click listener, with an empty list.
                if (adapter == null) {
                    initAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void initAdapter() {
        // rv is the visible first step; its click listener below drives the move to the city step.
        adapter = new SelectCityAdapter(R.layout.item_select_city, mProList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored before the async request so the area tap can later read this
                // province from mProList.
                provincePosition = position;
                // Switches to the city step: the province list hides, the city list shows, the
                // province tab shows the chosen name in black, and the city tab appears with its
                // indicator.
                rv.setVisibility(View.GONE);
                rvSheng.setVisibility(View.VISIBLE);
                vBrand.setVisibility(View.GONE);
                tvBrand.setTextColor(getResources().getColor(R.color.black));
                tvBrand.setText(mProList.get(position).getRegion_name());
                llType.setVisibility(View.VISIBLE);
                vType.setVisibility(View.VISIBLE);


                //请求城市数据
                HttpRequest.POST(me, "https://www.decor-shop.example/index.php/Api/Address/city", new Parameter().add("province_id", mProList.get(position).getProvince_id()), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Old cities are cleared only once a successful response arrives, so
                            // the previous list stays on screen while the request runs.
                            mShiList.clear();
                            CityBean cityBean = new Gson().fromJson(response, CityBean.class);
                            mShiList.addAll(cityBean.getData());
                        } else {
                            toast("请连接网络");
                        }
                        if (shengAdapter == null) {
                            initProAdapter();
                        } else {
                            shengAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    public void initProAdapter() {
        // Created once; later province choices refill mShiList and notify this adapter.
        shengAdapter = new SelectShengAdapter(R.layout.item_select_city, mShiList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rvSheng.setLayoutManager(layoutManager);

        rvSheng.setAdapter(shengAdapter);
        shengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the city index for the final result before its areas are requested.
                cityPosition = position;

                // Moves to the area step: the city list hides, the area list shows, the city tab
                // turns black with the city name, and the area tab takes the theme colour.
                rvSheng.setVisibility(View.GONE);
                rvCity.setVisibility(View.VISIBLE);
                vBrand.setVisibility(View.GONE);
                vType.setVisibility(View.GONE);
                llShi.setVisibility(View.VISIBLE);
                vShi.setVisibility(View.VISIBLE);
                tvType.setText(mShiList.get(position).getRegion_name());
                tvType.setTextColor(getResources().getColor(R.color.black));
                tvShi.setTextColor(getResources().getColor(R.color.theme));

                //请求区域数据
                HttpRequest.POST(me, "https://www.decor-shop.example/index.php/Api/Address/area", new Parameter().add("city_id", mShiList.get(position).getCity_id()), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            areaList.clear();
                            AreaBean areaBean = new Gson().fromJson(response, AreaBean.class);
                            areaList.addAll(areaBean.getData());
                        } else {
                            toast("请连接网络");
                        }
                        if (shiAdapter == null) {
                            initShiAdapter();
                        } else {
                            shiAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }


    public void initShiAdapter() {
        shiAdapter = new SelectShiAdapter(R.layout.item_select_city, areaList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rvCity.setLayoutManager(layoutManager);
        rvCity.setAdapter(shiAdapter);
        // Hides the province and city tab indicators when the area step is first set up.
        vBrand.setVisibility(View.GONE);
        vType.setVisibility(View.GONE);
        shiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The result draws on all three lists, e.g. provincePosition 2, cityPosition 0 and
                // a tap on area 5 put the names and ids of mProList[2], mShiList[0] and
                // areaList[5] under the six keys.
                setResponse(new JumpParameter().put("area_name", areaList.get(position).getRegion_name()).put("area_id", areaList.get(position).getArea_id())
                        .put("province_name", mProList.get(provincePosition).getRegion_name())
                        .put("province_id", mProList.get(provincePosition).getProvince_id())
                        .put("city_name", mShiList.get(cityPosition).getRegion_name())
                        .put("city_id", mShiList.get(cityPosition).getCity_id()));
                // Finishes once the result is set, so the picker closes on the first area tap.
                finish();
            }
        });
    }


    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_close, R.id.ll_close, R.id.tv_brand, R.id.tv_shi, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon and its surrounding layout both close the picker without calling
            // setResponse.
            case R.id.iv_close:
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_brand:
                // The province tab goes back to step one and requests provinces again; this
                // callback clears mProList first, so the reload replaces the list instead of
                // appending to it.
                rv.setVisibility(View.VISIBLE);
                rvCity.setVisibility(View.GONE);
                rvSheng.setVisibility(View.GONE);
                vBrand.setVisibility(View.VISIBLE);
                vType.setVisibility(View.GONE);
                tvBrand.setTextColor(getResources().getColor(R.color.theme));
                tvType.setTextColor(getResources().getColor(R.color.text_black6));

                //请求省数据
                HttpRequest.POST(me, "https://www.decor-shop.example/index.php/Api/Address/province", new Parameter().add("country_id", "1"), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            mProList.clear();
                            ProvinceBean provinceBean = new Gson().fromJson(response, ProvinceBean.class);
                            mProList.addAll(provinceBean.getData());
                        } else {
                            toast("请连接网络");
                        }
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

                break;
            case R.id.tv_type:
                // The city tab does nothing while it still shows the 请选择 placeholder, i.e. before
                // any city has been chosen.
                if (tvType.getText().toString().trim().equals("请选择"))
                    return;
                int provincePosition2 = 0;
                String text1 = tvBrand.getText().toString().trim();
                // Finds the index of the province whose name matches the province tab's text; the
                // last match wins, and with no match the index stays 0. E.g. if tvBrand shows the
                // name at index 3, provincePosition becomes 3.
                for (int i = 0; i < mProList.size(); i++) {
                    if (mProList.get(i).getRegion_name().equals(text1)) {
                        provincePosition2 = i;
                    }
                }
                provincePosition = provincePosition2;
                // Shows the city step again with the city tab highlighted and the area indicator
                // hidden, then requests cities again for that province.
                rv.setVisibility(View.GONE);
                rvSheng.setVisibility(View.VISIBLE);
                rvCity.setVisibility(View.GONE);
                vBrand.setVisibility(View.GONE);
                tvBrand.setTextColor(getResources().getColor(R.color.black));
                tvBrand.setText(mProList.get(provincePosition2).getRegion_name());
                tvShi.setTextColor(getResources().getColor(R.color.text_black6));
                tvType.setTextColor(getResources().getColor(R.color.theme));
                llType.setVisibility(View.VISIBLE);
                vType.setVisibility(View.VISIBLE);
                vShi.setVisibility(View.GONE);


                //请求城市数据
                HttpRequest.POST(me, "https://www.decor-shop.example/index.php/Api/Address/city", new Parameter().add("province_id", mProList.get(provincePosition2).getProvince_id()), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            mShiList.clear();
                            CityBean cityBean = new Gson().fromJson(response, CityBean.class);
                            mShiList.addAll(cityBean.getData());
                        } else {
                            toast("请连接网络");
                        }
                        if (shengAdapter == null) {
                            initProAdapter();
                        } else {
                            shengAdapter.notifyDataSetChanged();
                        }
                    }
                });

                break;
            case R.id.tv_shi:
                // The area tab likewise does nothing while it still shows the placeholder.
                if (tvShi.getText().toString().trim().equals("请选择"))
                    return;
                int cityPosition2 = 0;
                for (int i = 0; i < areaList.size(); i++) {
                    if (areaList.get(i).equals(tvShi.getText().toString().trim())) {
                        cityPosition2 = i;
                    }
                }
                cityPosition = cityPosition2;

                // Returns to the area step and requests areas again for the city at cityPosition2
                // in mShiList.
                rvSheng.setVisibility(View.GONE);
                rvCity.setVisibility(View.VISIBLE);
                vBrand.setVisibility(View.GONE);
                vType.setVisibility(View.GONE);
                llShi.setVisibility(View.VISIBLE);
                vShi.setVisibility(View.VISIBLE);
                tvType.setText(mShiList.get(cityPosition2).getRegion_name());
                tvType.setTextColor(getResources().getColor(R.color.black));


                //请求区域数据
                HttpRequest.POST(me, "https://www.decor-shop.example/index.php/Api/Address/area", new Parameter().add("city_id", mShiList.get(cityPosition2).getCity_id()), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            areaList.clear();
                            AreaBean areaBean = new Gson().fromJson(response, AreaBean.class);
                            areaList.addAll(areaBean.getData());
                        } else {
                            toast("请连接网络");
                        }
                        if (shiAdapter == null) {
                            initShiAdapter();
                        } else {
                            shiAdapter.notifyDataSetChanged();
                        }
                    }
                });

                break;
        }
    }
}
