/*
 * Shows the signed-in user's collected cases in a two-column grid and lets the user open or remove
 * one. initViews registers with EventBus, caches the token and creates mList, which the adapter
 * holds by reference, so every load changes mList and then notifies the adapter. initHttp posts
 * the token, type "1" and the page, then rebuilds or extends mList from the reply. It runs on
 * first load, after a "delete" MessageEvent, and after a confirmed cancel from the long-press
 * dialog. View fields are set both by findViewById and by ButterKnife, and ButterKnife clears them
 * in onDestroyView.
 */
package alsavo.com.decorate.fgt.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.home.CaseDetailsAty;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.bean.MessageEvent;
import alsavo.com.decorate.bean.ShouCangAnliBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.fgt_case)
@NavigationBarBackgroundColor(a = 255, r = 0, g = 0, b = 0)
public class CaseFgt extends BaseFgt {
    private int type = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CaseAdapter adapter;
    private List<ShouCangAnliBean.DataBean> mList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Sent as "p"; a value of 1 replaces mList, and any other value appends to it.
     */
    private int page = 1;
    /**
     * Read once in initViews; initHttp and the cancel request send whatever it holds, so they
     * depend on initViews having run first.
     */
    private String token;

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy; dropping that call would leave the bus holding the
        // destroyed fragment.
        EventBus.getDefault().register(this);
        rv = findViewById(R.id.rv);
        sml = findViewById(R.id.sml);
        mList = new ArrayList<>();
        token=application.getUserInfo().get("token");
    }

    @Override
    public void initDatas() {
        // The blocking dialog is shown only for the first load. It is dismissed when the response
        // or the request's failure arrives.
        WaitDialog.show(me, " ");
        initHttp();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDeleteHttp(MessageEvent messageEvent){
        // Only the exact message "delete" reloads the current page; any other MessageEvent is
        // ignored.
        if(messageEvent.getMessage().equals("delete")){
            initHttp();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    void initHttp() {


        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/GetList/getMemberCollect", new Parameter()
                        .add("token", token)
                        .add("type", "1")
                        .add("p", String.valueOf(page))
                ,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Dismissal and finishing refresh and load-more come before parsing,
                            // so a reply that yields no map or no code still clears the dialog and
                            // the spinner.
                            WaitDialog.dismiss();
                            // sml is null once ButterKnife has unbound the view, so a reply that
                            // arrives after onDestroyView skips the layout.
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map == null) {
                                return;
                            }
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals("1")) {
                                // A new Gson with NullStringEmptyTypeAdapterFactory is built on
                                // each successful reply and parses the whole response into
                                // ShouCangAnliBean.
                                Gson gson= new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<ShouCangAnliBean.DataBean>()).create();
                                ShouCangAnliBean shouCangAnliBean=gson.fromJson(response,ShouCangAnliBean.class);
                                // Page 1 replaces mList outright, so an empty first page leaves
                                // mList empty and the adapter shows its empty view; other pages
                                // append.
                                if (page == 1) {
                                    mList.clear();
                                    mList.addAll(shouCangAnliBean.getData());
                                    // initHttp sets adapter right after posting when none exists,
                                    // so this branch usually just notifies; initAdapter runs here
                                    // only if the adapter is still null.
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    List<ShouCangAnliBean.DataBean> mList1 = shouCangAnliBean.getData();
                                    // An empty later page leaves mList untouched and only shows a
                                    // no-more-data toast.
                                    if (mList1.size() == 0) {
                                        toast("没有更多数据了");
                                        return;
                                    } else {
                                        mList.addAll(mList1);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // A code other than "1" shows the server's message field as a
                                // toast.
                                toast(map.get("message"));
                            }
                        } else {
                            // On a transport error, the dialog and refresh states are cleared the
                            // same way, then a toast is shown and the error is logged.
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
        // Runs as soon as the request is sent, so on first load the grid and its empty view appear
        // over the still-empty mList while the reply is pending.
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires rv to the adapter with a two-column grid and must run after initViews has set rv, sml
     * and mList. Pull-to-refresh is turned off, so reloads come only from initHttp's callers.
     */
    void initAdapter() {
        adapter = new CaseAdapter(R.layout.item_case, mList);
        rv.setLayoutManager(new GridLayoutManager(me, 2));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        sml.setEnableRefresh(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens case details with the item's shop_id, and its be_follow_mid passed as
                // "id".
                jump(CaseDetailsAty.class,new JumpParameter()
                        .put("shop_id",mList.get(position).getShop_id())
                        .put("id",mList.get(position).getBe_follow_mid()));
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new LoginOutDialog(me, "2", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        // position is captured from the long press and read from mList when the
                        // dialog confirms, so the id sent is whatever sits at that index at that
                        // moment.
                        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/shop/cancelWorks", new Parameter()
                                        .add("token", token)
                                        .add("id",mList.get(position).getBe_follow_mid())
                                ,
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map == null) {
                                                return;
                                            }
                                            if (map.get("code") == null) {
                                                return;
                                            }
                                            if (map.get("code").equals("1")) {
                                                toast(map.get("message"));
                                                // A successful cancel reloads through initHttp; page
                                                // stays 1 here, so the reply replaces mList and the
                                                // removed item drops out.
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
                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            }
        });
    }
    /**
     * Creates the fragment and stores type on it directly, before any lifecycle method runs.
     */
    public static CaseFgt newInstance(int type) {
        CaseFgt caseFgt = new CaseFgt();
        caseFgt.type = type;
        return caseFgt;
    }
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding goes through CaseFgt_ViewBinding, which overwrites rv and sml with the required
        // views and keeps a reference to the fragment until unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rv and sml, which the request callback guards against; a second unbind
        // would throw.
        unbinder.unbind();

    }

}
