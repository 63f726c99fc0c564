/*
 * Fragment that shows a paged list of supervisor entries in one of two modes picked by type: "1"
 * loads a recommended list by location, and any other value loads the user's followed list using a
 * token. Refresh, load-more, resume, EventBus messages and location events all either reset or
 * advance page and then call the loader for the current mode. Each successful response replaces
 * mList on page 1 or appends to it on later pages. The adapter is created on the first successful
 * load and shares that same list. Item clicks open details, child clicks fetch a nickname and then
 * open chat, and a long press in followed mode confirms and removes a follow before reloading.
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

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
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
import alsavo.com.decorate.adapter.SupervisorAdapter;
import alsavo.com.decorate.aty.ChatAty;
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.bean.MessageEvent;
import alsavo.com.decorate.bean.LocationEvent;
import alsavo.com.decorate.bean.SuperVisorBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.PreferencesUtils;

/**
 * 监理人员的fragment
 */
@Layout(R.layout.fgt_supervisor)
@DarkNavigationBarTheme(true)//黑色导航栏
@DarkStatusBarTheme(true)//黑色状态栏
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)//导航栏颜色
public class SupervisorFgt extends BaseFgt {

    //底部列表
    private List<SuperVisorBean.DataBean> mList;
    //适配器
    private SupervisorAdapter adapter;
    //上下拉控件
    SmartRefreshLayout sml;

    /**
     * The list view gets its layout manager and adapter only in initAdapter, so it stays empty
     * until a load succeeds.
     */
    RecyclerView rv;
    //页数标识符
    private int page = 1;
    /**
     * "1" selects the recommended list and anything else selects the followed list, so the default
     * "" behaves as followed mode.
     */
    private String type = "";
    /**
     * Location fields are set by newInstance and overwritten by onResume and MyReceive; only
     * longitude and latitude are sent by initHttp.
     */
    public String longitude;
    public String latitude;
    public String street;
    String juti;
    double lon;
    double lan;
    String str;
    public String cty;
    /**
     * Filled only in initDatas when the mode is not "1", so recommended mode keeps "".
     */
    private String token = "";
    private String city = "";
    /**
     * Long-press removal is offered unless this equals "no". It is set only through newInstance.
     */
    private String isGuan;


    /**
     * Factory stores every argument straight into fields instead of a Bundle, so callers must
     * build the fragment through this method to get type and isGuan set.
     */
    public static SupervisorFgt newInstance(String type,String isGuan,String longitude,String latitude,String street,String cty) {
        SupervisorFgt workerFgt = new SupervisorFgt();
        workerFgt.type = type;
        workerFgt.isGuan = isGuan;
        workerFgt.longitude = longitude;
        workerFgt.latitude = latitude;
        workerFgt.street = street;
        workerFgt.cty = cty;
        return workerFgt;


    }

    /**
     * 绑定EventBus
     */
    @Override
    public void initViews() {
        // Registration here is paired with unregister in onDestroy, so events reach this fragment
        // only between those two calls.
        EventBus.getDefault().register(this);
        sml = findViewById(R.id.sml);
        rv = findViewById(R.id.rv);
        // This same list instance is handed to the adapter in initAdapter, so later loads must
        // clear and add to it rather than replace it, then notify the adapter.
        mList = new ArrayList<>();
    }

    /**
     * 结束EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus传过来的消息
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jieshou(MessageEvent messageEvent) {
        // Any message other than the two delete strings is taken as a city name in recommended
        // mode. For example, a message "X" with type "1" sets city to "X" and reloads page 1,
        // while "delete" does nothing here.
        if (!(messageEvent.getMessage().equals("delete") || messageEvent.getMessage().equals("delete_guan"))) {
            if (type.equals("1")) {
                city = messageEvent.getMessage();
                page = 1;
                initHttp();
            }
        }
        // "delete_guan" reloads the followed list only when this fragment is in followed mode;
        // recommended mode ignores it.
        if (messageEvent.getMessage().equals("delete_guan") ) {
            if(type.equals("2")){
                page = 1;
                initGuanZhuHttp();
            }

        }
    }

    /**
     * POSTING runs this on whichever thread posted the LocationEvent, unlike jieshou, which is always
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void MyReceive(LocationEvent locationEvent) {
        // Appending "" turns the event's values into strings for the request parameters.
        longitude = locationEvent.getJing() + "";//经度
        latitude = locationEvent.getWei() + "";//纬度
        street = locationEvent.getQuyu();
        // This overwrites city, but initHttp sends the "city1" preference instead of this field.
        // The first page of the list of this fragment's type is reloaded.
        city = locationEvent.getChengshi();
        page = 1;
        if (type.equals("1")) {
            initHttp();
        } else {
            initGuanZhuHttp();
        }


    }

    /**
     * 每次打开程序重新加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each default equals its own key, so a missing preference yields the key text itself as
        // the value.
        longitude = Preferences.getInstance().getString(me, "aa1", "aa1");
        latitude = Preferences.getInstance().getString(me, "aa2", "aa2");
        street = Preferences.getInstance().getString(me, "district", "district");
        city = Preferences.getInstance().getString(me, "city", "city");
        // This reloads the first page of the list of this fragment's type on every resume.
        page = 1;
        if (type.equals("1")) {
            initHttp();
        } else {
            initGuanZhuHttp();
        }
        Log.e("====111", Preferences.getInstance().getString(me, "city", "city"));
    }

    /**
     * 初始数据
     */
    @Override
    public void initDatas() {
        // Only followed mode reads the token; it must be set before initGuanZhuHttp, which sends
        // it.
        city = PreferencesUtils.getString(me, "city");
        if (type.equals("1")) {
            initHttp();
        } else {
            // Token comes from the application's user info map.
            token = application.getUserInfo().get("token");
            initGuanZhuHttp();
        }


    }

    /**
     * 监听器
     */
    @Override
    public void setEvents() {
        //SmartRefreshLayout的刷新监听器
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to the first page so the response replaces the list.
                page = 1;
                if (type.equals("1")) {
                    initHttp();
                } else {
                    initGuanZhuHttp();
                }

            }
        });
        //SmartRefreshLayout的加载更多监听器
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page. For example, page 2 becomes 3, and a failed
                // request brings it back to 2.
                page++;
                if (type.equals("1")) {
                    initHttp();
                } else {
                    initGuanZhuHttp();
                }

            }
        });
    }

    /**
     * Loads the followed list by posting part, token and page. The callback stops the refresh
     * indicators, checks the "code" field, then replaces or appends mList from the parsed bean.
     */
    void initGuanZhuHttp() {
        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/GetList/getConcern", new Parameter()
                        .add("part", "3").add("token", token)
                        .add("p", String.valueOf(page))
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Both indicators are stopped whichever gesture started the request,
                            // before the body is examined.
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                            // A response that cannot be parsed or has no "code" returns silently
                            // and leaves the list unchanged.
                            if (data == null) return;
                            if (data.get("code") == null) return;
                            if (data.get("code").equals("1")) {   //返回数据正确
                                SuperVisorBean superVisorBean = new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create()
                                        .fromJson(response, SuperVisorBean.class);

                                //把数据新增到mList中
                                if (page == 1) {
                                    // Page 1 clears the list before adding, so a refresh never
                                    // duplicates entries.
                                    mList.clear();
                                    mList.addAll(superVisorBean.getData());
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // The adapter is created here when page 1 failed.
                                    List<SuperVisorBean.DataBean> newData = superVisorBean.getData();
                                    // An empty later page only shows a toast. page keeps its
                                    // incremented value, so with page at 3 the next load-more asks
                                    // for 4.
                                    if (newData.size() == 0) {
                                        toast("没有更多数据了");
                                        return;
                                    }
                                    mList.addAll(newData);
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else { //data.get("code").equals("1")
                                // Any code other than "1" shows the server's message and leaves
                                // the list as it was.
                                toast(data.get("message"));
                            }
                        } else {    //error == null
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // Stepping back lets the next load-more ask for the same page again;
                            // page 1 never drops to 0.
                            if (page > 1) page--;
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
    }

    /**
     * Recommended list request. lon and lat are taken from the fields, but city and street are
     * read from the "city1" and "district" preferences, not from the city and street fields.
     */
    void initHttp() {
        // lon and lat come from the fields, which onResume fills from preferences and MyReceive
        // fills from location events.
        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/shop/groomShos", new Parameter()
                        .add("part", "3").add("lon", longitude)
                        .add("lat", latitude).add("city", Preferences.getInstance().getString(me, "city1", "city1"))
                        .add("street", Preferences.getInstance().getString(me, "district", "district")).add("p", String.valueOf(page))
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Indicators are stopped before parsing, as in initGuanZhuHttp.
                            sml.finishRefresh();
                            sml.finishLoadMore();
                            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                            if (data == null) return;
                            if (data.get("code") == null) return;
                            if (data.get("code").equals("1")) {   //返回数据正确
                                SuperVisorBean superVisorBean = new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create()
                                        .fromJson(response, SuperVisorBean.class);

                                //把数据新增到mList中
                                if (page == 1) {
                                    mList.clear();
                                    mList.addAll(superVisorBean.getData());
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    List<SuperVisorBean.DataBean> newData = superVisorBean.getData();
                                    if (newData.size() == 0) {
                                        toast("没有更多数据了");
                                        return;
                                    }
                                    mList.addAll(newData);
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else { //data.get("code").equals("1")
                                toast(data.get("message"));
                            }
                        } else {    //error == null
                            sml.finishRefresh();
                            sml.finishLoadMore();
                            if (page > 1) page--;
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
    }

    /**
     * Creates the adapter over mList and attaches it. Whichever loader first succeeds calls it,
     * and later loads only call notifyDataSetChanged.
     */
    void initAdapter() {
        adapter = new SupervisorAdapter(R.layout.item_supervisor, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // emptyView comes from the base class and is shown when mList has no entries.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("=======张三222======", "lon:" + lon);
                Log.e("======张三222=======", "lan:" + lan);
                Log.e("=====张三222========", "str:" + str);
                // Recommended entries pass getId to the details screen, while followed entries
                // pass getShop_id.
                if (type.equals("1")) {
                    jump(FactoryDetailsAty.class, new JumpParameter().put("part", "3").put("lon", Preferences.getInstance().getString(me, "jing", "jing") + "").put("lan", Preferences.getInstance().getString(me, "wei", "wei") + "")
                            .put("str", Preferences.getInstance().getString(me, "str", "str")).put("id", mList.get(position).getId()));
                } else {
                    jump(FactoryDetailsAty.class, new JumpParameter().put("part", "3").put("lon", Preferences.getInstance().getString(me, "jing", "jing") + "").put("lan", Preferences.getInstance().getString(me, "wei", "wei") + "")
                            .put("str", Preferences.getInstance().getString(me, "str", "str")).put("id", mList.get(position).getShop_id()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click first fetches the nickname for the entry's f_id with member_type
                // "2"; chat opens only after that request returns code "1".
                HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/Member/getNickname", new Parameter().add("member_id", mList.get(position).getF_id())
                                .add("member_type", "2").add("is_member", "").add("is_foreman", "")

                        , new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                                if (data == null) return;
                                if (data.get("code") == null) return;
                                if (data.get("code").equals("1")) {   //返回数据正确

                                    // The "data" value is itself a JSON object, so it is parsed a
                                    // second time to read "nickname".
                                    Map<String, String> data1 = JSONUtils.parseKeyAndValueToMap(data.get("data"));
                                    Intent intent = new Intent(getContext(), ChatAty.class);
                                    // The chat user id is the f_id with "f" appended; for example,
                                    // f_id "12" becomes "12f".
                                    intent.putExtra("userId", mList.get(position).getF_id() + "f");
                                    intent.putExtra("userId1", data1.get("nickname"));
                                    startActivity(intent);

                                } else { //data.get("code").equals("1")
                                    toast(data.get("message"));
                                }
                            }
                        });
            }
        });

        //长按删除

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only when isGuan is not "no" does a long press open the confirmation dialog;
                // returning true marks the long press as handled.
                if (!isGuan.equals("no")) {
                    new LoginOutDialog(me, "7", new LoginOutDialog.SignListener() {
                        @Override
                        public void sign() {
                            // Confirming posts the token and the entry's shop id to remove the
                            // follow; on code "1" the followed list reloads from page 1.
                            HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/shop/delConcern", new Parameter()
                                            .add("token", token).add("id", mList.get(position).getShop_id())
                                    , new ResponseListener() {
                                        @Override
                                        public void onResponse(String response, Exception error) {
                                            if (error == null) {
                                                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                                                if (data == null) return;
                                                if (data.get("code") == null) return;
                                                if (data.get("code").equals("1")) {
                                                    toast(data.get("message"));
                                                    // Reloads the first page of the followed list.
                                                    page = 1;
                                                    initGuanZhuHttp();
                                                    toast(data.get("message"));
                                                }
                                            } else {
                                                toast("请求失败");
                                                Log.e("请求失败", error.toString());
                                            }
                                        }
                                    });
                        }
                    }).show();
                    return true;
                }

                // Returning false leaves the long press unhandled when removal is not offered.
                return false;
            }
        });


    }

    /**
     * Holds the binding made in onCreateView so it can be released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view the base class inflated, so super must run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding after the base class has torn down the view.
        unbinder.unbind();
    }


}
