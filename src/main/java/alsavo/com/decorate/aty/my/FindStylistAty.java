/*
 * Shows a paged list of service providers for the role given by the launch parameter part, and
 * reloads it as the user pulls to refresh, scrolls, switches sort tabs or returns to the screen.
 * Every reload goes through initHttp. It sends the shared part, sort, page and location fields,
 * and on a reply with code 1 it either replaces or extends the list. A part-2 reply is read as
 * ShopListBean into mList behind a two-column grid, and any other part is read as SuperVisorBean
 * into m2List behind a vertical list. Row taps open FactoryDetailsAty, and the contact child view
 * in the supervisor list fetches a nickname before opening ChatAty.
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
import administrator.example.com.framing.util.Preferences;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.LocationEvent;
import alsavo.com.decorate.bean.ShopListBean;
import alsavo.com.decorate.bean.SuperVisorBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.PreferencesUtils;

/**
 * 查找装修单位、设计师类
 * 1:装修单位　2:设计师　3:监理
 */
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(a = 255, r = 0, g = 0, b = 0)
@Layout(R.layout.aty_find_stylist)
public class FindStylistAty extends BaseAty {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Role code taken from the launch parameter. It stays empty when none is given, and then, like
     * 1 and 3, it takes the SuperVisorBean branch in initHttp.
     */
    private String part = "";
    /**
     * Sort order sent with each request. The matching tab in onViewClicked sets it to 1, 2 or 3,
     * and it starts at 1.
     */
    private String sort = "1";
    /**
     * Filled from PreferencesUtils in initViews, overwritten from Preferences in onResume, and
     * logged in initDatas. initHttp reads the city it sends straight from Preferences.
     */
    private String city = "";
    /**
     * Page 1 replaces the current list, and any higher page appends to it. Refresh, the sort tabs
     * and onResume reset this to 1, and load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * Backing list for StylistAdapter, used only when part is 2. initHttp clears or extends it in
     * place and then notifies the adapter.
     */
    private List<ShopListBean.DataBean> mList;
    /**
     * Created by initAdapter on the first successful part-2 reply, and null until then.
     */
    private StylistAdapter adapter;
    /**
     * Location values typed as Object because initDatas takes them from JumpParameter.get, and
     * onResume replaces them with Preferences strings. initHttp and the detail jumps pass them on
     * as they are, and string concatenation turns a null into the text null.
     */
    Object latitude;
    Object longitude;
    Object street;


    @Override
    public void initViews() {
        // Unregistered in onDestroy. EventBus rejects register() for a class with no @Subscribe
        // method, so onLocation must stay.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);
        super.initViews();
        // Both lists must exist before any initHttp callback runs, because the callback clears or
        // appends to them without a null check.
        mList = new ArrayList<>();
        m2List = new ArrayList<>();

        // part keeps its empty default when there is no parameter or no part entry.
        if (getParameter() != null) {
            if (getParameter().getString("part") != null) {
                part = getParameter().getString("part");
            }

            // Part 2 shows the second sort tab and the designer title on the main colour. Part 3
            // hides that tab and uses a white background. Any other part keeps the layout's own
            // title and tabs.
            if (part.equals("2")) {
                tvCenter.setText("找设计师");
                tv2.setVisibility(View.VISIBLE);
                sml.setBackgroundColor(getResources().getColor(R.color.maincolor));
            }

            if (part.equals("3")) {
                tv2.setVisibility(View.GONE);
                tvCenter.setText("请监理");
                sml.setBackgroundColor(getResources().getColor(R.color.white));
            }

        }

        city = PreferencesUtils.getString(me, "city");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

        // Stores the launch location in the fields read by initHttp and the detail jumps. The log
        // lines only print the current values.
        if (parameter != null) {
            longitude = parameter.get("longitude");
            latitude = parameter.get("latitude");
            street = parameter.get("street");

            Log.e("))))))))))))))))", "longitude:" + longitude);
            Log.e("))))))))))))))))", "latitude:" + latitude);

            Log.e("))))))))))))))))", "longitude:" + longitude);
            Log.e("))))))))))))))))", "street:" + street);

            Log.e("))))))))))))))))", "part:" + part);
            Log.e("))))))))))))))))", "sort:" + sort);
            Log.e("))))))))))))))))", "city:" + city);
        }

        // Dismissed in initHttp's callback, also when the request fails.
        WaitDialog.show(me," ");
        initHttp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次重新运行的时候去覆盖赋值
        longitude = Preferences.getInstance().getString(me, "aa1", "aa1");
        latitude = Preferences.getInstance().getString(me, "aa2", "aa2");
        street = Preferences.getInstance().getString(me, "district", "district");
        city = Preferences.getInstance().getString(me, "city1", "city1");

        // Returning to the screen always restarts from page 1, so any pages loaded by scrolling
        // are replaced by the first page.
        page = 1;
        initHttp();
    }

    /** 接受定位传过来的信息*/
    double lon;
    double lan;
    String str;
    String cty;
    String juti;
    /**
     * Runs on the main thread. It only stores and logs the location carried by the LocationEvent, and
     * it is also the subscriber that makes register() in initViews valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation (LocationEvent locationEvent) {

        Log.e("========jing   wei", locationEvent.getJing() + "           " + locationEvent.getWei() + "    "+locationEvent.getQuyu() + "    " + locationEvent.getChengshi()+ "   " + locationEvent.getJuti() );
        lon = locationEvent.getJing();
        lan = locationEvent.getWei();
        str = locationEvent.getQuyu();
        cty = locationEvent.getChengshi();
        juti = locationEvent.getJuti();
        Log.e("========", "传过来的经度是:" + lon);
        Log.e("========", "传过来的纬度是:" + lan);
        Log.e("========", "传过来的区域是:" + str);
        Log.e("========", "传过来的城市是:" + cty);
        Log.e("========", "传过来的具体位置是:" + juti);


    }
    /**
     * Posts one page request built from the current part, sort, page and location fields, and
     * applies the reply in the callback. Callers set page before calling: 1 replaces the list, and
     * a higher number appends to it.
     */
    void initHttp() {
        HttpRequest.POST(me, "http://shop-api.example/index.php/Api/GetList/shopLists",
                new Parameter()
                        .add("part", part)
                        .add("sort", sort)
                        .add("city", Preferences.getInstance().getString(me, "city1", "city1"))
                        .add("p", String.valueOf(page))
                        .add("lon", ""+longitude)
                        .add("lat", ""+latitude)
                        .add("street", ""+street),
                new ResponseListener() {
                    @Override
                    public void onResponse(String s, Exception e) {
                        // Both branches dismiss the wait dialog and end any running refresh or
                        // load-more animation first. This leaves the UI idle even when a reply
                        // later returns early.
                        if (e == null) {
                            WaitDialog.dismiss();

                            if (sml!=null){
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // A reply that cannot be parsed into a map, or that has no code, is
                            // dropped without a toast.
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(s);
                            if (map == null) return;
                            if (map.get("code") == null) return;
                            // Only code 1 counts as success. Any other code shows the server's
                            // message and leaves the list as it was.
                            if (map.get("code").equals("1")) {
                                // A new Gson is built for each reply. The branch below picks the
                                // bean type from part, not from anything in the reply.
                                Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                                if (part.equals("2")) {
                                    ShopListBean bean = g.fromJson(s, ShopListBean.class);
                                    // Page 1 replaces the list. For example, tapping a tab while
                                    // 30 rows are shown sets page to 1, so the 30 rows are cleared
                                    // before the new rows are added.
                                    if (page == 1) {
                                        mList.clear();
                                        mList.addAll(bean.getData());
                                        // The first reply creates the adapter over the
                                        // already-filled mList. Later replies only notify it.
                                        if (adapter == null)
                                            initAdapter();
                                        else
                                            adapter.notifyDataSetChanged();
                                    } else {
                                        List<ShopListBean.DataBean> data = bean.getData();
                                        // An empty later page stops the append and shows a toast,
                                        // and the rows already shown stay.
                                        if (data.size() == 0) {
                                            toast("没有更多数据了");
                                            return;
                                        }
                                        mList.addAll(data);
                                        if (adapter == null)
                                            initAdapter();
                                        else
                                            adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Mirrors the part-2 branch, using m2List and
                                    // supervisorAdapter.
                                    SuperVisorBean bean = g.fromJson(s, SuperVisorBean.class);
                                    if (page == 1) {
                                        m2List.clear();
                                        m2List.addAll(bean.getData());
                                        if (supervisorAdapter == null)
                                            initFindAdapter();
                                        else
                                            supervisorAdapter.notifyDataSetChanged();

                                    } else {
                                        List<SuperVisorBean.DataBean> data = bean.getData();
                                        if (data.size() == 0) {
                                            toast("没有更多数据了");
                                            return;
                                        }
                                        m2List.addAll(data);
                                        if (supervisorAdapter == null)
                                            initFindAdapter();
                                        else
                                            supervisorAdapter.notifyDataSetChanged();
                                    }
                                }


                            } else {
                                toast(map.get("message"));
                            }

                        } else {
                            // On a request error the list keeps its current rows.
                            WaitDialog.dismiss();
                            if (sml!=null){
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            toast("请求失败");
                            Log.e("请求失败", e.toString());
                        }
                    }
                });
    }


    /**
     * Builds the grid adapter over mList and wires the row tap. initHttp calls it only while
     * adapter is null, and it sets adapter, so it runs at most once per activity.
     */
    void initAdapter() {
        adapter = new StylistAdapter(R.layout.item_main_factory, mList);
        adapter.part = part;
        // Only one of initAdapter and initFindAdapter is reached, because part is set only in
        // initViews and it alone decides the branch in initHttp.
        rv.setLayoutManager(new GridLayoutManager(me, 2));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("))))))111))))))))))", "latitude:" + latitude );
                Log.e("))))))111))))))))))", "longitude:" + longitude );
                Log.e("))))))1111))))))))))", "street:" + street );

                // Sends this screen's part, the current location fields and the id of the row at
                // the tapped position in mList.
                jump(FactoryDetailsAty.class, new JumpParameter()
                        .put("part", part)
                        .put("lon", longitude)
                        .put("lan", latitude)
                        .put("str", street)
                        .put("id", mList.get(position).getId()));
            }
        });
    }


    /**
     * Backing list for SupervisorAdapter, used for every part except 2, and created in initViews.
     */
    private List<SuperVisorBean.DataBean> m2List;
    /**
     * Created by initFindAdapter on the first successful reply for a part other than 2, and null
     * until then.
     */
    private SupervisorAdapter supervisorAdapter;

    /**
     * Builds the vertical list adapter over m2List. It wires row taps to the details screen and
     * the contact child view to the chat flow.
     */
    void initFindAdapter() {
        supervisorAdapter = new SupervisorAdapter(R.layout.item_supervisor, m2List);
        rv.setLayoutManager(new LinearLayoutManager(me,LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(supervisorAdapter);
        supervisorAdapter.setEmptyView(emptyView);
        supervisorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The details screen always gets part 3 here, also when this screen was opened
                // with part 1 or an empty part.
                jump(FactoryDetailsAty.class, new JumpParameter()
                        .put("part","3")
                        .put("lon", longitude)
                        .put("lan", latitude)
                        .put("str", street)
                        .put("id", m2List.get(position).getId()));
            }
        });
        //点击了客服
        supervisorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,  int position) {
                // Looks up the provider's nickname before opening the chat. The chat opens only on
                // code 1, any other code shows the server's message, and a reply with no code does
                // nothing.
                HttpRequest.POST(me, "https://member-api.example/index.php/Api/Member/getNickname",
                        new Parameter()
                                .add("member_id", m2List.get(position).getF_id())
                                .add("member_type", "2")
                                .add("is_member", "")
                                .add("is_foreman", ""),
                        new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map == null) return;
                                if (map.get("code") == null) return;
                                if (map.get("code").equals("1")) {
                                    // data is itself a JSON object, so it is parsed a second time
                                    // to reach nickname.
                                    Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                    //跳转会话界面
                                    Intent intent = new Intent(FindStylistAty.this, ChatAty.class);
                                    // The chat id is F_id with the letter f appended, so 12
                                    // becomes 12f. userId1 carries the nickname from the reply.
                                    intent.putExtra("userId",(m2List.get(position).getF_id()+"f"));
                                    intent.putExtra("userId1",map1.get("nickname"));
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
        // Pull-down restarts from page 1, which makes initHttp replace the list.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page. Its reply is appended, or ends with a toast
                // when the page is empty.
                page++;
                initHttp();
            }
        });

    }

    /**
     * All three tabs follow one pattern: the tapped tab turns the theme colour and the others
     * black, sort becomes 1, 2 or 3, and the list reloads from page 1.
     */
    @OnClick({R.id.iv_back, R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_1:
                tv1.setTextColor(getResources().getColor(R.color.theme));
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setTextColor(getResources().getColor(R.color.black));
                sort = "1";
                page = 1;
                initHttp();
                break;
            case R.id.tv_2:
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setTextColor(getResources().getColor(R.color.theme));
                tv3.setTextColor(getResources().getColor(R.color.black));
                sort = "2";
                page = 1;
                initHttp();
                break;
            case R.id.tv_3:
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setTextColor(getResources().getColor(R.color.theme));
                sort = "3";
                page = 1;
                initHttp();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
