/*
 * Lists recommended decoration units or designers in a two-column grid that pages with
 * pull-to-refresh and load-more. initDatas reads the saved city and picks the list type and title
 * from the jump parameters. initHttp then posts part, city and page to the server. The response
 * callback either replaces the shared mList (page 1) or appends to it. It creates the adapter on
 * the first success and otherwise only notifies it. setEvents resets or increments page before
 * each new request. Tapping a cell jumps to the details screen with the cell's id and saved
 * location values.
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

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.GroomShopBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.PreferencesUtils;

/**
 * 大师推荐
 */
@Layout(R.layout.aty_case)
@NavigationBarBackgroundColor(r = 0x00, a = 0Xff, g = 0x00, b = 0x00)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class MasterRecommendAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * Created by initAdapter on the first successful response and null until then, so each
     * response checks it before notifying.
     */
    private FactoryAdapter adapter;//适配器
    /**
     * Handed to the adapter in initAdapter. Responses clear or extend it in place and then notify
     * the adapter.
     */
    private List<GroomShopBean.DataBean> mList;

    /**
     * Refresh resets it to 1 and load-more increments it before initHttp sends it as the p
     * parameter.
     */
    private int page = 1;  //当前页数

    /**
     * Sent as part, copied to adapter.part and passed to the details jump. initDatas may overwrite
     * this default.
     */
    private String type = "1";//1-》装饰单位，2-》设计师
    private String city = "";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mList = new ArrayList<>();

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The city is read only here and is sent with every page request.
        city = PreferencesUtils.getString(me, "city");

        // If both the gong and she keys match, the she check runs last, so the designer title and
        // type 2 win.
        if (parameter != null) {
            if (parameter.getString("gong").equals("gong")) {
                tvCenter.setText("装饰单位推荐");
                type = "1";
            }
            if (parameter.getString("she").equals("she")) {
                tvCenter.setText("设计师推荐");
                type = "2";
            }
        }
        // The wait dialog is dismissed in both branches of the response callback.
        WaitDialog.show(me, " ");
        initHttp();
    }


    /**
     * 推荐大师接口
     */
    void initHttp() {
        HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/shop/groomShos", new Parameter()
                .add("part", type)
                .add("city", city)
                .add("p", String.valueOf(page)), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Both branches stop the refresh and the load-more animation, because the request
                // does not record which gesture triggered it. sml is null-checked because
                // unbinding clears it.
                if (error == null) {
                    WaitDialog.dismiss();
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }

                    // Only the top-level keys are parsed, to read code and message. A null map or
                    // a missing code ends handling without a toast.
                    Map<String, String> respanse = JSONUtils.parseKeyAndValueToMap(response);
                    if (respanse == null) return;
                    if (respanse.get("code") == null) return;
                    if (respanse.get("code").equals("1")) {
                        // Gson is built with NullStringEmptyTypeAdapterFactory registered, so that
                        // factory takes part in converting the body to GroomShopBean.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory()).create();
                        GroomShopBean bean = gson.fromJson(response, GroomShopBean.class);
                        // Page 1 replaces the list contents. For example, after a refresh with 10
                        // items shown and 6 returned, mList holds 6.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getData());
                            if (adapter == null) {
                                initAdapter();
                            } else
                                adapter.notifyDataSetChanged();
                        } else {
                            List<GroomShopBean.DataBean> list = bean.getData();
                            // An empty later page only shows a toast. page keeps its incremented
                            // value, so if page 3 came back empty, the next load-more asks for 4.
                            if (list.size() == 0) {
                                toast("没有更多数据了");
                                return;
                            }
                            mList.addAll(list);
                            if (adapter == null) {
                                initAdapter();
                            } else
                                adapter.notifyDataSetChanged();
                        }
                    } else
                        toast(respanse.get("message"));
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

    /**
     * RecyclerView的适配器
     */
    void initAdapter() {
        adapter = new FactoryAdapter(R.layout.item_main_factory, mList);
        // part is copied from type so the adapter has the current list type.
        adapter.part = type;
        rv.setLayoutManager(new GridLayoutManager(me, 2));
        rv.setAdapter(adapter);
        // emptyView is inherited from the base class and is handed to the adapter for the
        // empty-list case.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The location values come from Preferences. When a key is missing, the key name
                // itself is passed as the value.
                jump(FactoryDetailsAty.class, new JumpParameter().put("part", type).put("id", mList.get(position).getId())
                        .put("lon", Preferences.getInstance().getString(me, "aa1", "aa1")).put("lan", Preferences.getInstance().getString(me, "aa2", "aa2"))
                        .put("str", Preferences.getInstance().getString(me, "district", "district")));
            }
        });
    }

    @Override
    public void setEvents() {
        //下拉刷新
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list rather than append to
                // it.
                page = 1;
                initHttp();
            }
        });
        //上拉，加载更多
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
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
