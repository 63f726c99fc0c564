/*
 * Shows a two-column grid of shops for one list type, fetched page by page from one of two POST
 * endpoints: recommended shops for type "1" or "2", followed shops for "3" or "4". The location
 * fields are filled from three places: stored preferences in onResume, LocationEvent and
 * MessageEvent posts on the EventBus, and newInstance. Each of these can send a new request for
 * page 1. Both request methods share page, mList and adapter: page 1 replaces the list, a later
 * page appends to it, and a failed request steps page back. The adapter is built on the first
 * successful load. A tap on an item opens the shop details, and a long press can unfollow a shop.
 */
package alsavo.com.decorate.fgt.recommend;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;
import administrator.example.com.framing.util.Preferences;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.bean.GroomShopBean;
import alsavo.com.decorate.bean.MessageEvent;
import alsavo.com.decorate.bean.LocationEvent;
import alsavo.com.decorate.bean.ShopListBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.PreferencesUtils;

/**
 * Describe: 师傅
 */
@Layout(R.layout.fgt_foreman)
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class ForemanFgt extends BaseFgt {

    /**
     * Set twice: by the ButterKnife binding made in onCreateView and by findViewById in initViews.
     * The binding sets both to null again in onDestroyView.
     */
    @BindView(R.id.rv)         RecyclerView rv;              // 数据列表
    @BindView(R.id.sml)        SmartRefreshLayout sml;      // 刷新控件
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears rv
     * and sml.
     */
    Unbinder unbinder;

    /**
     * Backing list for the adapter. Callbacks clear it and refill it in place, then call
     * notifyDataSetChanged, so the adapter keeps seeing this same instance.
     */
    private List<GroomShopBean.DataBean> mList;
    private List<ShopListBean.DataBean> shopList;
    private FactoryAdapter adapter;
    /**
     * One-based page number, sent as "p". Refresh, events, resume and unfollow set it to 1,
     * load-more increments it, and a failed request lowers it when it is above 1.
     */
    private int page =1;                                            // 页码
    /**
     * longitude, latitude and street are sent as lon, lat and street by both list requests and put
     * into the details jump.
     */
    public String street,longitude, latitude,cty;
    String type="",juti;
    /**
     * token stays "" for types "1" and "2", because initDatas only reads it for the other types.
     * It is sent by the followed-list and unfollow requests.
     */
    private String city="", token = "";
    String  str;
    double lon,lan;
    /**
     * The long press offers unfollow unless this equals "no".
     */
    private String isGuan;

    /**
     * Sets fields directly. type picks the list: "1" or "2" loads recommended shops, while "3" or
     * "4" loads followed shops as part "1" or "2". lon and lan are kept as strings.
     */
    public static ForemanFgt newInstance(String part,String isGuan,String lon, String lan,String street,String cityName) {
        ForemanFgt fragment = new ForemanFgt();
        fragment.type=part;
        fragment.isGuan=isGuan;
        fragment.longitude=lon;
        fragment.latitude=lan;
        fragment.street=street;
        fragment.cty=cityName;
        return fragment;
    }
    /**
     * Leaves type as "" and isGuan null. With type "", initDatas sends nothing, while onResume
     * still calls initHttp with part "".
     */
    public static ForemanFgt newInstance() {
        ForemanFgt fragment = new ForemanFgt();
        return fragment;
    }

    @Override
    public void initViews() {
        // Registers both @Subscribe methods. The matching unregister is in onDestroy, not
        // onDestroyView, so events can still arrive after the view is gone.
        EventBus.getDefault().register(this);// 注册事件
        sml = findViewById(R.id.sml);
        rv = findViewById(R.id.rv);
        // Both lists must exist before any request returns, because every success callback writes
        // into mList.
        mList=new ArrayList<>();
        shopList=new ArrayList<>();
        // This first city value is replaced by the stored "city" preference in onResume.
        city = PreferencesUtils.getString(me,"city");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDatas() {
        Log.d("zdasdsad", "====lon =="+longitude + "lat"+ latitude);
        // type is never null, since it starts as "". Any value other than "1" to "4" sends no
        // request from here.
        if (type.equals("1")||type.equals("2")){
            initHttp();
        }else {
            // Only the followed lists need the login token. It is read once here and reused by
            // later pages and by unfollow.
            token = application.getUserInfo().get("token");
            if (type.equals("3")) {
                initGuanZhuHttp("1");
            } else if (type.equals("4")) {
                initGuanZhuHttp("2");
            }
        }

    }

    // 定位获取经纬度
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void MyReceive(LocationEvent locationEvent) {
        // POSTING runs on the poster's thread, which is not necessarily the main thread.
        // Coordinates become strings by concatenation, so 113.3 becomes "113.3". This reloads
        // the first page of the list of this fragment's type.
        longitude =  ""+ locationEvent.getJing();
        latitude =  ""+ locationEvent.getWei();
        street =locationEvent.getQuyu();
        city=locationEvent.getChengshi();
        page = 1;
        if (type.equals("3") || type.equals("4")) {
            initGuanZhuHttp(type.equals("3") ? "1" : "2");
        } else {
            initHttp();
        }
    }
    // 定位接收经纬度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jieshou(MessageEvent event){
        // Any message other than "delete" or "delete_guan" is taken as a city name. For example, a
        // message "Shanghai" sets city, and only a type "1" or "2" list then reloads page 1 with
        // the event's coordinates and district. Types "3" and "4" only store the city.
        if(!event.getMessage().equals("delete") && !event.getMessage().equals("delete_guan")){
            city = event.getMessage();
            if(type.equals("1")||type.equals("2")){
                longitude =  event.经度;
                latitude =  event.纬度;
                street = event.区;
                page = 1;
                initHttp();
            }
        }
        // A "delete_guan" message with getAa() equal to 2 reloads page 1 of a followed list with
        // the new coordinates. street is kept as it was. A plain "delete" message changes nothing
        // here.
        if (event.getMessage().equals("delete_guan") && event.getAa()==2){
            longitude =  event.经度;
            latitude =  event.纬度;
            page = 1;
            if (type.equals("3")) {
                initGuanZhuHttp("1");
            } else if (type.equals("4")) {
                initGuanZhuHttp("2");
            }
        }
    }

    // 缓存定位的地址，解决跳转后停止定位问题
    @Override
    public void onResume() {
        super.onResume();
        // Reads the last stored location, which stays available after the user leaves this screen.
        // A missing key falls back to the key name itself, so "aa1" is sent as lon.
        longitude = Preferences.getInstance().getString(me,"aa1", "aa1");
        latitude = Preferences.getInstance().getString(me,"aa2", "aa2");
        street = Preferences.getInstance().getString(me, "district", "district");
        city =  Preferences.getInstance().getString(me, "city", "city");
        Log.e("====", Preferences.getInstance().getString(me, "city", "city"));
        // Reloads the first page of the list of this fragment's type on every resume, in addition
        // to the request made from initDatas.
        page = 1;
        if (type.equals("3") || type.equals("4")) {
            initGuanZhuHttp(type.equals("3") ? "1" : "2");
        } else {
            initHttp();
        }
    }

    // 我的关注
    void initGuanZhuHttp(String part){
        // Sends part "1" or "2", not type, together with the token, page and location. The
        // response is handled like initHttp, except that no WaitDialog is dismissed.
        HttpRequest.POST(me, "https://www.shop-service.example/index.php/Api/GetList/getConcern",
                new Parameter().add("part",part).add("token",token).add("p",String.valueOf(page)).add("lon",longitude).add("lat",latitude).add("street",street),
                new ResponseListener() {
            @Override
            public void onResponse(String response, Exception e) {
                // 获取接口数据方法
                if(e== null){
                    // Stops both the refresh and the load-more indicator, whichever started the
                    // request. This happens before parsing, so the indicator stops even when the
                    // body has no usable code.
                    if (sml!=null){
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    Map<String, String> codeJson = JSONUtils.parseKeyAndValueToMap(response);
                    // A body that gives no map or no "code" returns quietly, leaving mList and
                    // page as they are.
                    if(codeJson == null) return;
                    if(codeJson.get("code")== null) return;
                    // code is compared as the string "1". Any other value shows the server's
                    // "message" as a toast.
                    if(codeJson.get("code").equals("1")){
                        // The same body is parsed a second time, into GroomShopBean, to get the
                        // list items.
                        GroomShopBean homeBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<GroomShopBean>()).create().fromJson(response, GroomShopBean.class);
                        // Page 1 replaces everything. A refresh after three pages were loaded
                        // leaves only the new first page.
                        if(page == 1){
                            mList.clear();
                            mList.addAll(homeBean.getData());
                            // The adapter is built on the first success, whichever page that is.
                            // Later successes only notify it.
                            if(adapter == null){
                                initAdapter();
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            // An empty page means there is no more data, and the list is left as
                            // it is. The adapter is created here when page 1 failed.
                            List<GroomShopBean.DataBean> arrayList = homeBean.getData();
                            if(arrayList.size() == 0){
                                toast("没有更多数据了");
                                return;
                            }
                            mList.addAll(arrayList);
                            if(adapter == null){
                                initAdapter();
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        toast(codeJson.get("message"));
                    }
                }else {
                    if (sml!=null){
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    // Takes back the load-more increment so a retry asks for the same page. For
                    // example, loading more from page 2 sets page to 3, and a failure sets it back
                    // to 2. Page 1 is never lowered.
                    if (page > 1) page--;
                    toast("请求失败");
                    Log.e("请求失败",e.toString());
                }
            }
        });
    }

    @Override
    public void setEvents() {
        // Both listeners use the same page counter that events and onResume reset, so a reset in
        // between changes which page a pending load-more appends.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新，初始化页码
                page = 1;
                // Refresh always asks for page 1 of the fragment's own list type.
                if (type.equals("1")||type.equals("2")){
                    initHttp();
                }else {
                if (type.equals("3")){
                        initGuanZhuHttp("1");
                    } else if (type.equals("4")){
                        initGuanZhuHttp("2");
                    }
                }
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载，页码递增
                   page++;
                if (type.equals("1")||type.equals("2")){
                    initHttp();
                }else {
                if (type.equals("3")){
                      initGuanZhuHttp("1");
                    } else if (type.equals("4")){
                      initGuanZhuHttp("2");
                    }
                }
            }
        });

    }

    // 详情列表
    void initHttp() {
        // part is type as it stands. The city comes from the "city1" preference at call time, with
        // the string "city1" as the fallback, not from the city field.
        HttpRequest.POST(me, "https://www.shop-service.example/index.php/Api/shop/groomShos",
                new Parameter().add("part", type).add("city", Preferences.getInstance().getString(me, "city1", "city1")).
                add("p", String.valueOf(page)).add("lon",longitude).add("lat",latitude).add("street",street)
                , new ResponseListener() {
            @Override
            public void onResponse(String response, Exception e) {
                if (e == null) {
                    // Dismisses any WaitDialog on both outcomes, and before parsing.
                    WaitDialog.dismiss();
                    if (sml!=null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    Map<String, String> codeJson = JSONUtils.parseKeyAndValueToMap(response);
                    if (codeJson == null) return;
                    if (codeJson.get("code") == null) return;
                    // Same result handling as initGuanZhuHttp: page 1 replaces mList, an empty
                    // later page shows a toast, and any other code shows the server message.
                    if (codeJson.get("code").equals("1")) {
                        GroomShopBean homeBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<GroomShopBean>()).create().fromJson(response, GroomShopBean.class);
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(homeBean.getData());
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            List<GroomShopBean.DataBean> arrayList = homeBean.getData();
                            if (arrayList.size() == 0) {
                                toast("没有更多数据了");
                                return;
                            }
                            mList.addAll(arrayList);
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        toast(codeJson.get("message"));
                    }
                } else {
                    WaitDialog.dismiss();
                    if (sml!=null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    // Undoes a load-more increment, as in initGuanZhuHttp, so the same page is
                    // asked for next time.
                    if (page > 1) page--;
                    toast("请求失败");
                    Log.e("请求失败", e.toString());
                }
            }
        });
    }

    // 设置适配器
    void initAdapter(){
        // Built only once, from the first successful response. The grid has two columns, and
        // emptyView is shown by the adapter while mList has no items.
        adapter = new FactoryAdapter(R.layout.item_main_factory,mList);
        rv.setLayoutManager(new GridLayoutManager(me,2));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Followed lists open the details by shop_id and map type 3 or 4 to part "1" or
                // "2". Recommended lists use getId and pass type unchanged. lon and lan carry the
                // longitude and latitude strings.
                if (type.equals("3")){
                    // position indexes mList directly, because the adapter shows that same list.
                    jump(FactoryDetailsAty.class,new JumpParameter().put("part","1")
                            .put("id",mList.get(position).getShop_id())
                            .put("lon",""+longitude)
                            .put("lan",""+latitude)
                            .put("str",street));
                }else if (type.equals("4")){
                    jump(FactoryDetailsAty.class,new JumpParameter().put("part","2")
                            .put("id",mList.get(position).getShop_id())
                            .put("lon",""+longitude)
                            .put("lan",""+latitude)
                            .put("str",street));
                }else {
                    jump(FactoryDetailsAty.class,new JumpParameter().put("part",type)
                            .put("id",mList.get(position).getId())
                            .put("lon",""+longitude)
                            .put("lan",""+latitude)
                            .put("str",street));
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // When isGuan is "no", false is returned and the long press is not consumed.
                // Otherwise a LoginOutDialog opens, and confirming it runs sign().
                if (!isGuan.equals("no")) {
                    new LoginOutDialog(me, "7", new LoginOutDialog.SignListener() {
                        @Override
                        public void sign() {
                            // lon and lan here are the double fields, not longitude and latitude.
                            HttpRequest.POST(me, "https://www.shop-service.example/index.php/Api/shop/delConcern",
                                    new Parameter().add("token", token).add("id", mList.get(position).getShop_id())
                                            .add("lon", lon + "").add("lat", lan + "").add("street", street)
                                    , new ResponseListener() {
                                @Override
                                public void onResponse(String response, Exception e) {
                                    // 获取接口数据方法
                                    if (e == null) {
                                        // A body with no usable code is ignored without a toast.
                                        Map<String, String> codeJson = JSONUtils.parseKeyAndValueToMap(response);
                                        if (codeJson == null) return;
                                        if (codeJson.get("code") == null) return;
                                        // On success the first page of the followed list for the
                                        // current type is requested again.
                                        if (codeJson.get("code").equals("1")) {
                                            toast(codeJson.get("message"));
                                            page = 1;
                                            if (type.equals("3")) {
                                                initGuanZhuHttp("1");
                                            } else if (type.equals("4")) {
                                                initGuanZhuHttp("2");
                                            }
                                            toast(codeJson.get("message"));
                                        }
                                    } else {
                                        // A failed unfollow leaves page and mList unchanged.
                                        toast("请求失败");
                                        Log.e("请求失败", e.toString());
                                    }
                                }
                            });
                        }
                    }).show();
                    // Returning true consumes the long press, so the tap handler does not also
                    // fire.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from the superclass is the root that ButterKnife searches for rv and sml.
        View child = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, child);
        return child;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets rv and sml to null. Unbinding the same binding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
