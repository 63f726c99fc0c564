/*
 * Shows a paged list of account detail entries for one list type, loaded by POST requests and
 * extended as the user pulls to load more. The type comes from the arguments set by newInstance,
 * and initDatas reads the user token and requests page 1. Each load-more increments page before
 * requesting again. One response handler serves both cases: page 1 replaces mList, later pages
 * append to it, and mList is the list the adapter shows. ButterKnife sets rv and sml to null when
 * the view is destroyed, so the handler checks them before use.
 */
package alsavo.com.decorate.fgt.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.bean.AccountDetails;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

/**
 * 钱包
 */
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.fgt_wallet)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 255)
public class WalletFgt extends BaseFgt {
    /**
     * Default list type; newInstance replaces it and keeps it in the fragment arguments, which
     * initViews reads back after a recreation. It is sent as the "type" parameter on every request.
     */
    private String type = "1";
    /**
     * Read from the application's user info in initDatas and sent on every request; it stays empty
     * until then.
     */
    private String token = "";
    /**
     * Page of the current request, starting at 1; the response handler compares it with 1 to
     * choose between replacing and appending, and a failed request steps it back.
     */
    private int page = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    Unbinder unbinder;
    private WalletAdapter adapter;
    /**
     * Backing list handed to the adapter in initAdapter, so later changes reach the screen through
     * notifyDataSetChanged rather than through a new adapter.
     */
    private List<AccountDetails.DataBean.DetailListBean> mList;

    @Override
    public void initViews() {
        rv = findViewById(R.id.rv);
        sml = findViewById(R.id.sml);
        mList = new ArrayList<>();
        // Restores the type stored by newInstance; without arguments the default stays.
        if (getArguments() != null) type = getArguments().getString("type", type);
    }


    @Override
    public void initDatas() {
        token = application.getUserInfo().get("token");
        // The dialog stays until a response arrives; both branches of the handler dismiss it.
        WaitDialog.show(me, " ");
        initHttp();
    }

    /**
     * Posts the current token, type and page; the response handler runs later and uses page to
     * decide whether the result replaces or extends mList.
     */
    void initHttp() {
        Parameter parameter = new Parameter()
                .add("token", token)
                .add("member_type", "1")
                .add("type", type)
                .add("p", String.valueOf(page));

        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/Account/accountDetail", parameter, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    WaitDialog.dismiss();
                    // sml is null once the view has been destroyed and unbound, so a late response
                    // only skips the finishing calls.
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    // A response without a parsable map or without a code field is dropped here
                    // with no message, after the dialog and refresh state are already cleared.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map == null) {
                        return;
                    }
                    if (map.get("code") == null) {
                        return;
                    }
                    // Only code "1" counts as success; any other code shows the server's message
                    // instead.
                    if (map.get("code").equals("1")) {
                        AccountDetails details = new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory())
                                .create()
                                .fromJson(response, AccountDetails.class);
                        // Stops if the view was destroyed while the request was pending, since
                        // initAdapter needs rv.
                        if (rv == null) return;
                        // Example: the first call has page 1, so the list is cleared and refilled;
                        // after two load-mores page is 3, and that page's entries are appended
                        // behind the earlier ones.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(details.getData().getDetail_list());
                            // The adapter is created only after the first successful response,
                            // so the list shows nothing until then.
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            List<AccountDetails.DataBean.DetailListBean> list = details.getData().getDetail_list();
                            // An empty later page is taken as the end of the data, and mList is
                            // left unchanged.
                            if (list.size() == 0) {
                                toast("没有更多数据了");
                                return;
                            }
                            mList.addAll(list);
                            // Creates the adapter when page 1 failed.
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
                    // Steps page back so the next load-more asks for the same page again: a failed
                    // page 3 leaves page at 2, and the next pull requests 3. Page 1 is never
                    // lowered.
                    if (page > 1) page--;
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }

    /**
     * Reached only while adapter is null, so it runs at most once per fragment and attaches mList
     * itself.
     */
    void initAdapter() {
        adapter = new WalletAdapter(R.layout.item_wallet, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // The adapter shows the inherited emptyView whenever mList is empty, for example when page
        // 1 returns no entries.
        adapter.setEmptyView(emptyView);
        // Once the adapter exists, pull-to-refresh is turned off, leaving load-more as the only
        // gesture.
        sml.setEnableRefresh(false);
    }

    @Override
    public void setEvents() {
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the handler treats the result as an appended
                // page.
                page++;
                initHttp();
            }
        });
    }

    /**
     * Sets the field and keeps the type in the fragment arguments, which survive recreation.
     */
    public static WalletFgt newInstance(String type) {
        WalletFgt fgt = new WalletFgt();
        fgt.type = type;
        Bundle b = new Bundle();
        b.putString("type", type);
        fgt.setArguments(b);
        return fgt;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding sets rv and sml on the view built by BaseFgt; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets rv and sml back to null, which the response handler checks for; a second call
        // throws.
        unbinder.unbind();
    }

}
