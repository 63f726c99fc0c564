/*
 * Shows the user's history as a paged list in a RecyclerView with pull-to-refresh and load-more,
 * and lets the user delete one entry with a long press or all entries with the clear button.
 * initViews binds the views and creates mList, and initDatas shows a wait dialog and requests page
 * 1. setEvents wires refresh and load-more to the same initHttp, first resetting or advancing the
 * shared page counter. The response handler replaces mList for page 1 and appends to it for later
 * pages, creating the adapter on first use. Both delete requests reload from page 1 when they
 * succeed.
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

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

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
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.HistoricalBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

/**
 * The annotations configure the bar styling and the layout, and that layout must hold the rv, sml,
 * iv_back and tv_clean ids that the bindings and click handler below use.
 */
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(a = 255, r = 0, g = 0, b = 0)
@Layout(R.layout.aty_historical)
public class HistoricalAty extends BaseAty {

    //----------------------------------------------------- 绑定控件

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    //----------------------------------------------------- 参数设置

    //页码
    private int page = 1;

    //----------------------------------------------------- 实例化

    private HistoricalAdapter adapter;
    /**
     * Shared by reference with the adapter and filled in place by clear and addAll, so the adapter
     * always sees the current rows without being rebuilt.
     */
    private List<HistoricalBean.DataBean> mList;

    //----------------------------------------------------- 初始化

    @Override
    public void initViews() {
        super.initViews();
        // Binding must happen here, before setEvents touches sml and before initAdapter touches
        // rv, or those fields would still be null.
        ButterKnife.bind(this);
        // Created before any request so the response handler can clear and append without null
        // checks.
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // This wait dialog is shown only for the first load. It is dismissed in the response
        // handler, whether or not the request fails.
        WaitDialog.show(me," ");
        // page still holds its initial value 1, so this first response takes the replace branch.
        initHttp();
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page back at 1 the handler clears mList and refills it, so a refresh after
                // three loaded pages leaves only page-1 rows.
                page = 1;
                initHttp();
            }
        });

        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves before the request, so the handler sees page > 1 and appends:
                // after pages 1 and 2 are shown, the next load-more sends p=3.
                page++;
                initHttp();
            }
        });
    }

    //----------------------------------------------------- 调用接口

    void initHttp() {
        // The page number is sent as the string parameter p, together with the token.
        HttpRequest.POST(
                me,
                "https://www.api.example/index.php/Api/GetList/history",
                new Parameter()
                        .add("token",token)
                        .add("p",page + ""),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (null == error) {
                            // On success the dialog and both indicators are finished before
                            // parsing, so they stop even when the body cannot be parsed or its
                            // code is not 1.
                            WaitDialog.dismiss();
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // The body is first read as a flat key/value map only to check code,
                            // and a missing map or code ends the handler with no message.
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (null == map) {
                                return;
                            }
                            if (null == map.get("code")) {
                                return;
                            }
                            // Only code "1" counts as success, and then the whole body is parsed a
                            // second time into HistoricalBean.
                            if (map.get("code").equals("1")) {
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>())
                                        .create();
                                HistoricalBean bean = gson.fromJson(response, HistoricalBean.class);
                                if (page == 1) {
                                    mList.clear();
                                    mList.addAll(bean.getData());
                                    if (null == adapter) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    List<HistoricalBean.DataBean> data = bean.getData();
                                    // An empty later page only shows a toast and leaves mList
                                    // unchanged, while page keeps its advanced value.
                                    if (data.size() == 0) {
                                        toast("没有更多数据了");
                                    } else {
                                        mList.addAll(data);
                                        // The adapter is still missing when page 1 failed.
                                        if (null == adapter) {
                                            initAdapter();
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                // Any other code shows the server's message text.
                                toast(map.get("message"));
                            }
                        } else {
                            // A transport error also closes the dialog and both indicators, so the
                            // screen does not keep spinning after the failure.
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

    void initAdapter(){
        // The adapter receives mList itself, which is why the handler only needs
        // notifyDataSetChanged after changing the list.
        adapter = new HistoricalAdapter(R.layout.item_historical, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // BaseQuickAdapter shows this view in place of rows whenever mList is empty, for example
        // after clearing the history.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads part and shop id from the row at the clicked position in mList, which
                // lines up with the adapter because the adapter displays that same list.
                jump(FactoryDetailsAty.class, new JumpParameter()
                    .put("part",mList.get(position).getPart())
                    .put("id",mList.get(position).getShop_id()));
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete request is sent only from the dialog's sign callback, that is, after
                // the user confirms.
                new LoginOutDialog(me, "8", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(
                                me,
                                "https://www.api.example/index.php/Api/GetList/delOneHistory",
                                new Parameter()
                                        .add("token",token)
                                        .add("id",mList.get(position).getId()),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (null == error) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (null == map) {
                                                return;
                                            }
                                            if (null == map.get("code")) {
                                                return;
                                            }
                                            if (map.get("code").equals("1")) {
                                                toast(map.get("message"));
                                                // On success the list reloads from page 1, so the
                                                // removed entry disappears and any pages loaded
                                                // earlier are dropped.
                                                page = 1;
                                                initHttp();
                                            } else {
                                                toast(map.get("message"));
                                            }
                                        } else {
                                            toast("请求失败");
                                            Log.e("请求失败", error.toString());
                                        }
                                    }
                                });
                    }
                }).show();
                // Consumes the long press, so the row's click does not open the details too.
                return true;
            }
        });
    }

    //----------------------------------------------------- 按钮点击

    @OnClick({R.id.iv_back,R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                    // Closes this screen.
                    finish();
                break;
            case R.id.tv_clean:
                    // The clear-all request runs only after confirmation and carries just the
                    // token, so it is not limited to the loaded pages.
                    new LoginOutDialog(me, "10", new LoginOutDialog.SignListener() {
                        @Override
                        public void sign() {
                            HttpRequest.POST(
                                    me,
                                    "https://www.api.example/index.php/Api/GetList/delHistory",
                                    new Parameter()
                                            .add("token",token),
                                    new ResponseListener() {
                                        @Override
                                        public void onResponse(String response, Exception error) {
                                            if (null == error) {
                                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                if (null == map) {
                                                    return;
                                                }
                                                if (null == map.get("code")) {
                                                    return;
                                                }
                                                if (map.get("code").equals("1")) {
                                                    toast(map.get("message"));
                                                    // As with a single delete, success reloads page 1
                                                    // and shows the server's message.
                                                    page = 1;
                                                    initHttp();
                                                } else {
                                                    toast(map.get("message"));
                                                }
                                            } else {
                                                toast("请求失败");
                                                Log.e("请求失败", error.toString());
                                            }
                                        }
                                    });
                        }
                    }).show();
                break;
        }
    }

}
