/*
 * Lists one shop's works in a two-column grid with pull-to-refresh and load-more, fetched page by
 * page. initDatas reads the shop id, shows a wait dialog and calls initHttp. initHttp posts the
 * token, shop id and current page. Its response handler closes the dialog, stops both refresh
 * indicators, and then either replaces mList (page 1) or appends to it (later pages). On an empty
 * later page or a failed request, page is stepped back so the next load-more asks for the same
 * page again. The adapter shares mList, so item clicks index into it when they open
 * CaseDetailsAty.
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
import alsavo.com.decorate.bean.main.GetWorkBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@Layout(R.layout.aty_case)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class CaseAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * Stays empty unless the jump parameter carries "shop_id". It is sent to the server as "id"
     * and passed on to the details screen.
     */
    private String shop_id = "";
    /**
     * Remains null until the first response with code "1" arrives, so notifyDataSetChanged is only
     * called on an adapter that exists.
     */
    private CaseListAdapter adapter;
    /**
     * The same list object is handed to the adapter. It is cleared and filled in place so the
     * adapter sees every change.
     */
    private List<GetWorkBean.DataBean> mList;
    /**
     * The 1-based page sent as "p". A refresh resets it to 1, and load-more raises it before the
     * request goes out.
     */
    private int page = 1;


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        mList = new ArrayList<>();

    }

    @Override
    public void initDatas(JumpParameter mJumpParameter) {


        // Without a jump parameter, shop_id keeps its empty default and the request is still sent.
        if (mJumpParameter != null) {
            shop_id = mJumpParameter.getString("shop_id");
        }
        // The dialog is dismissed in the response handler, on success and on error.
        WaitDialog.show(me, " ");
        initHttp();
    }


    void initHttp() {

        // The form fields are token, id and p. All handling of the result happens in the listener
        // below.
        HttpRequest.POST(me, "https://www.shop.example/index.php/Api/GetList/getWorks",
                new Parameter()
                        .add("token", token)
                        .add("id", shop_id)
                        .add("p", String.valueOf(page)),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {

                            WaitDialog.dismiss();

                            // Both indicators are finished because the request may have come from
                            // a refresh or from a load-more.
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // The response is read into a map of top-level keys. A null map or a
                            // missing "code" stops here without a toast and leaves the list as it
                            // was.
                            Map<String, String> dataMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (dataMap == null) {
                                return;
                            }
                            if (dataMap.get("code") == null) {
                                return;
                            }
                            // Only code "1" counts as success. Any other code shows the server's
                            // "message" as a toast.
                            if (dataMap.get("code").equals("1")) {

                                // A new Gson is built for each response, with
                                // NullStringEmptyTypeAdapterFactory registered, and the whole body
                                // is parsed into GetWorkBean.
                                Gson gson2 = new GsonBuilder().registerTypeAdapterFactory(
                                        new NullStringEmptyTypeAdapterFactory<GetWorkBean>())
                                        .create();
                                GetWorkBean getWorkBean = gson2.fromJson(response, GetWorkBean.class);

                                // The adapter is created on the first successful response, so the
                                // RecyclerView has no adapter before then. Later responses reuse it.
                                if (page == 1) {
                                    // Page 1 replaces everything. After a refresh, a list that
                                    // held three pages holds only the first page again.
                                    mList.clear();
                                    mList.addAll(getWorkBean.getData());
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    List<GetWorkBean.DataBean> dataBeans = getWorkBean.getData();
                                    // An empty later page leaves the list unchanged, shows a toast
                                    // and steps the page back.
                                    if (dataBeans.size() == 0) {
                                        // Example: the list holds page 2, load-more raises page to
                                        // 3, and the server sends no items. page drops back to 2,
                                        // so the next load-more asks for page 3 again.
                                        if (page > 1) page--;
                                        toast("没有更多数据了");
                                        return;
                                    }
                                    mList.addAll(dataBeans);
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                toast(dataMap.get("message"));
                            }

                        } else {
                            WaitDialog.dismiss();
                            if (sml != null) {
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // A failed load-more is rolled back the same way. A failed refresh
                            // keeps page at 1.
                            if (page > 1) page--;
                            toast("请求失败");
                            Log.e("请求失败", error.toString());

                        }

                    }
                });
    }


    void initAdapter() {

        // The adapter is given mList itself, not a copy, so later changes to the list reach it
        // through notifyDataSetChanged.
        adapter = new CaseListAdapter(R.layout.item_anli, mList);
        rv.setLayoutManager(new GridLayoutManager(me, 2));
        rv.setAdapter(adapter);
        // emptyView is shown whenever mList has no items.
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mList directly, because the adapter's data is that same list.
                jump(CaseDetailsAty.class, new JumpParameter()
                        .put("shop_id",shop_id)
                        .put("id",mList.get(position).getId()));

            }
        });
    }


    @Override
    public void setEvents() {

        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Resetting to 1 makes the response replace the list instead of adding to it.
                page = 1;
                initHttp();

            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Raised before the request, so the handler has to step it back when the page is
                // empty or the request fails.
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
        // Binds the views annotated in this activity after the layout has been set up by the super
        // call.
        ButterKnife.bind(this);
    }
}
