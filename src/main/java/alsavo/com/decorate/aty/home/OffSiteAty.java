/*
 * Lists recommended items for one shop. initDatas reads shop_id from the jump parameter, shows a
 * wait dialog and posts page 1. The callback replaces mList on page 1 or appends on later pages,
 * then builds or refreshes an adapter over mList. Tapping a row opens OffSiteDetailsAty with that
 * item's id.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.main.GroomListBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@NavigationBarBackgroundColor(a = 0xff,r = 0x00,g = 0x00,b = 0x00)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@Layout(R.layout.aty_off_site)
public class OffSiteAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Stays empty, and is sent as an empty "id", when no jump parameter is given.
     */
    private String shop_id = "";
    /**
     * Only this class can change page, and no shown method does, so requests are sent with p=1.
     */
    private int page = 1;
    private OffSiteListAdapter adapter;
    /**
     * Backing list handed to the adapter; the callback edits it and then notifies.
     */
    private List<GroomListBean.DataBean> mList;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // mList must exist before a response arrives.
        mList = new ArrayList<>();

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            shop_id = parameter.getString("shop_id");
        }
        WaitDialog.show(me, " ");
        initHttp();
    }

    void initHttp() {
        HttpRequest.POST(me, "https://www.decorate-service.example/index.php/Api/GetList/groomList", new Parameter()
                .add("token", token)
                .add("id", shop_id)
                .add("p", String.valueOf(page)), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    WaitDialog.dismiss();
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A null map or a missing code ends the callback silently, after the dialog
                    // and the spinners were already stopped.
                    if (map == null) {
                        return;
                    }
                    if (map.get("code") == null) {
                        return;
                    }
                    // Success here is the literal "1".
                    if (map.get("code").equals("1")) {
                        // The registered factory from the project's json package is applied while
                        // the response is parsed into the bean.
                        GroomListBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create().fromJson(response, GroomListBean.class);
                        if (page == 1) {
                            mList.clear();
                            // Page 1 clears first, so a repeated first-page load replaces rows
                            // rather than duplicating them.
                            mList.addAll(bean.getData());
                            //                初始化或更新适配器
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            List<GroomListBean.DataBean> data = bean.getData();
                            // An empty later page shows a toast and leaves the list unchanged.
                            if (data.size() == 0) {
                                toast("没有更多数据了");
                                return;
                            }
                            mList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // A non-"1" code shows the server's message.
                        toast(map.get("message"));

                    }
                } else {
                    // The error path stops the dialog and spinners the same way as the success
                    // path, then logs the exception.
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
        // The adapter wraps mList itself, so later appends show after notifyDataSetChanged.
        adapter = new OffSiteListAdapter(R.layout.item_off_site, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes only the tapped item's id under "id" to the details screen.
                jump(OffSiteDetailsAty.class, new JumpParameter().put("id", mList.get(position).getId()));
            }
        });
    }

    /**
     * No refresh or load-more listeners are attached here.
     */
    @Override
    public void setEvents() {
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}
