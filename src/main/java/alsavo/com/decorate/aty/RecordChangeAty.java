/*
 * Lists the change records of one order, page by page, with pull-to-refresh and load-more.
 * initViews reads order_id from the jump parameter, and initDatas loads page 1 behind a wait
 * dialog. The refresh listener resets page and the load-more listener advances it, and both then
 * call initHttp. Each successful reply either replaces mList (page 1) or appends to it. The
 * adapter, created on the first success, is built over mList and is notified after every change.
 */
package alsavo.com.decorate.aty;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import alsavo.com.decorate.bean.search.RecordChangeBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

/**
 * 修改记录
 */
@Layout(R.layout.aty_change_record)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class RecordChangeAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Filled only from initHttp replies; the adapter is built over this list.
     */
    private List<RecordChangeBean.DataBean> mList;
    private ChangeRecordAdapter adapter;
    /**
     * Shown by the adapter when the list is empty.
     */
    private View emptyViewWei;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * A 1-based page number sent as "p".
     */
    private int page = 1;
    private String order_id = "";

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mList = new ArrayList<>();
        emptyViewWei = View.inflate(me, R.layout.layout_empty_jilu, null);
        if (getParameter() != null) {
            // Without a parameter, order_id stays empty.
            order_id = getParameter().getString("order_id");
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Shown before the first page loads. The response dismisses it, with or without error.
        WaitDialog.show(me, " ");
        initHttp();
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh goes back to page 1, and its reply clears the list before refilling
                // it.
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. For example, after the first load page
                // is 1, so this sends p=2.
                page++;

                initHttp();
            }
        });
    }


    void initHttp() {
        HttpRequest.POST(me, "https://api.example/index.php/Api/Order/updateLog", new Parameter().add("token", token).add("order_id", order_id).add("p", String.valueOf(page)), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    WaitDialog.dismiss();
                    // Both the refresh and load-more indicators are stopped whichever one started
                    // the request; the null check covers views that are not bound.
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }

                    Map<String, String> data = JSONUtils.parseKeyAndValueToMap(response);
                    if (data == null) return;
                    if (data.get("code") == null) return;
                    if (data.get("code").equals("1")) {
                        // Parses the whole response into the bean with the project's
                        // NullStringEmptyTypeAdapterFactory registered.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory()).create();
                        RecordChangeBean recordChangeBean = gson.fromJson(response, RecordChangeBean.class);
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(recordChangeBean.getData());
                            // The adapter is created on the first successful reply, so until then
                            // the RecyclerView has no adapter and shows no empty view.
                            if (adapter == null) initAdapter();
                            else adapter.notifyDataSetChanged();
                        } else {
                            List<RecordChangeBean.DataBean> data1 = recordChangeBean.getData();
                            // An empty later page shows "no more data" and leaves the list and
                            // adapter unchanged.
                            if (data1.size() == 0) {
                                toast("没有更多数据了");
                                return;
                            }
                            mList.addAll(data1);
                            if (adapter == null) initAdapter();
                            else adapter.notifyDataSetChanged();
                        }


                    } else toast(data.get("message"));
                } else {
                    // A transport error also closes the dialog and stops both indicators, so the
                    // spinner never stays on screen.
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
        adapter = new ChangeRecordAdapter(R.layout.item_record_change, mList);
        // A vertical, non-reversed linear layout is used for the list.
        mRv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);
        // The empty view is attached after the adapter and appears whenever mList has no items.
        adapter.setEmptyView(emptyViewWei);
    }

    @OnClick({R.id.iv_back, R.id.rl_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A click on the title bar does nothing.
            case R.id.rl_title:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
