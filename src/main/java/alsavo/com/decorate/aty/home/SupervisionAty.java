/*
 * Shows a pageable list of supervisors fetched from the server, with pull-to-refresh and
 * load-more, and opens a detail screen or a chat from a row. initDatas shows a wait dialog and
 * calls initHttp, which posts the current page and the stored city. The response handler fills
 * mList, then either creates the adapter on the first data or notifies it afterwards. setEvents
 * resets page to 1 on refresh and raises it on load-more before each request. Location events from
 * EventBus are kept in fields and passed on when a row opens the detail screen.
 */
package alsavo.com.decorate.aty.home;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import alsavo.com.decorate.adapter.SupervisorAdapter;
import alsavo.com.decorate.aty.ChatAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.LocationEvent;
import alsavo.com.decorate.bean.SuperVisorBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.PreferencesUtils;

@Layout(R.layout.aty_case)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class SupervisionAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Created by initAdapter on the first successful response, so it stays null until then.
     */
    private SupervisorAdapter adapter;
    /**
     * Shared by the adapter and both click handlers; the positions those handlers receive index
     * into this list.
     */
    private List<SuperVisorBean.DataBean> mList;
    /**
     * Page number sent as "p", starting at 1. Page 1 replaces the list and higher pages append to
     * it.
     */
    private int page = 1;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    private String city = "";

    @Override
    public void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy. onLocation receives location events on the main
        // thread.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mList = new ArrayList<>();
    }

    /**
     * Last location received by onLocation. These hold 0.0 and null until an event arrives, and
     * are passed to FactoryDetailsAty when a row is tapped.
     */
    double lon;
    double latitude;
    String region;
    String cityName;
    String juti;

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onLocation(LocationEvent locationEvent) {
        Log.e("========jing   wei", locationEvent.getJing() + "           " + locationEvent.getWei() + "    " + locationEvent.getQuyu() + "    " + locationEvent.getChengshi() + "   " + locationEvent.getJuti());
        lon = locationEvent.getJing();
        latitude = locationEvent.getWei();
        region = locationEvent.getQuyu();
        cityName = locationEvent.getChengshi();
        juti = locationEvent.getJuti();
        Log.e("========", "传过来的经度是:" + lon);
        Log.e("========", "传过来的纬度是:" + latitude);
        Log.e("========", "传过来的区域是:" + region);
        Log.e("========", "传过来的城市是:" + cityName);
        Log.e("========", "传过来的具体位置是:" + juti);
    }


    @Override
    public void initDatas(JumpParameter parameter) {
        tvCenter.setText("监理推荐");
        city = PreferencesUtils.getString(me,"city");
        // Dismissed in the response handler once the request returns, with or without error.
        WaitDialog.show(me," ");
        initHttp();
        Log.e("+++kai123+++++","我获取的城市:"+ Preferences.getInstance().getString(me,"city","city"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void initHttp() {
        // Posts part 3, the city read from Preferences and the current page. The same listener
        // serves the first load, refresh and load-more.
        HttpRequest.POST(me, "https://www.decorate.example/index.php/Api/shop/groomShos", new Parameter().add("part", "3").add("city", Preferences.getInstance().getString(me,"city","city")).add("p", String.valueOf(page)), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Both the success and the error branch dismiss the wait dialog and stop the
                // refresh and load-more animations, so neither spinner is left running.
                if (error == null) {
                    WaitDialog.dismiss();
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    // A response that does not parse into a map, or that lacks a code, ends the
                    // handler silently. Only code "1" counts as success; any other code shows the
                    // server's message as a toast.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map == null) {
                        return;
                    }
                    if (map.get("code") == null) {
                        return;
                    }
                    if (map.get("code").equals("1")) {
                        // The body is parsed with a Gson that has
                        // NullStringEmptyTypeAdapterFactory registered, instead of a default Gson.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                        SuperVisorBean bean = gson.fromJson(response, SuperVisorBean.class);
                        // Page 1 clears and refills mList in place rather than replacing it,
                        // because the adapter was built over this same list instance.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // On later pages an empty result shows a toast and leaves mList
                            // unchanged. For example, if page 3 returns nothing, the list keeps
                            // the rows from pages 1 and 2.
                            List<SuperVisorBean.DataBean> list = bean.getData();
                            if (list.size() == 0) {
                                toast("没有更多数据了");
                                return;
                            }
                            mList.addAll(list);
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        toast(map.get("message"));
                    }

                } else {
                    WaitDialog.dismiss();
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });

    }

    void initAdapter() {
        // Built over mList itself, so later clear and addAll calls followed by
        // notifyDataSetChanged update the rows.
        adapter = new SupervisorAdapter(R.layout.item_supervisor, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens FactoryDetailsAty with part 3, the row's id and the last known
                // location. Before any location event, lon and lan are sent as "0.0" and str as
                // null.
                jump(FactoryDetailsAty.class, new JumpParameter().put("part", "3").put("id", mList.get(position).getId())
                        .put("lon", String.valueOf(lon)).put("lan", String.valueOf(latitude)).put("str", juti));

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap first asks the server for the nickname of the row's F_id as
                // member_type 2, and opens ChatAty only when that call returns code "1".
                HttpRequest.POST(me, "https://www.decorate.example/index.php/Api/Member/getNickname", new Parameter().add("member_id", mList.get(position).getF_id()).add("member_type", "2").add("is_member", "").add("is_foreman", ""), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map.get("code") == null) {
                            return;
                        }
                        if (map.get("code").equals("1")) {
                            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                            Intent intent = new Intent(SupervisionAty.this, ChatAty.class);
                            // The chat target id is the row's F_id with "f" appended, so an F_id
                            // of 12 becomes "12f". userId1 carries the nickname taken from the
                            // response's data object.
                            intent.putExtra("userId", mList.get(position).getF_id() + "f");
                            intent.putExtra("userId1", data.get("nickname"));
                            startActivity(intent);
                        } else {
                            toast(map.get("message"));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so that the handler replaces the list instead of
                // appending to it.
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so the response is handled as a follow-up page and
                // appended.
                page++;
                initHttp();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
