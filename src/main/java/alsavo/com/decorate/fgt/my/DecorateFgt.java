/*
 * Shows the user's collected articles in a vertical list. It follows the same load-and-notify flow
 * as the case grid, but with type "2", no wait dialog and a different cancel endpoint. mList is
 * shared by reference with the adapter; initHttp posts the token, type and page, and its callback
 * replaces or extends mList and then notifies. The adapter is created only inside a successful
 * callback, so until the first reply arrives rv has no adapter and no empty view. Reloads come
 * from initDatas, a "delete" MessageEvent and a confirmed long-press cancel.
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
import android.support.v7.widget.LinearLayoutManager;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.home.ArticleDetailsAty;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.bean.MessageEvent;
import alsavo.com.decorate.bean.MyWenZhangBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.fgt_decorate)
@NavigationBarBackgroundColor(a = 255, r = 0, g = 0, b = 0)
public class DecorateFgt extends BaseFgt {
    private int type = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    private DecorateAdapter adapter;
    private List<MyWenZhangBean.DataBean> mList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Sent as "p"; a value of 1 replaces mList, and any other value appends to it.
     */
    private int page = 1;
    /**
     * Cached in initViews; both requests send it, so initViews must run before initHttp.
     */
    private String token;

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        // Unregistered only in onDestroy, so events keep arriving after onDestroyView, while the
        // view fields may already be null.
        EventBus.getDefault().register(this);
        rv = findViewById(R.id.rv);
        sml = findViewById(R.id.sml);
        mList = new ArrayList<>();
        token=application.getUserInfo().get("token");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDeleteHttp(MessageEvent messageEvent){
        // Only the message "delete" reloads; other events are ignored.
        if(messageEvent.getMessage().equals("delete")){
            initHttp();
        }

    }

    @Override
    public void initDatas() {
        initHttp();
    }

    void initHttp() {
        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/GetList/getMemberCollect", new Parameter()
                        .add("token", token)
                        .add("type", "2")
                        .add("p", String.valueOf(page))
                ,
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // sml is null after unbind. Finishing refresh and load-more comes
                            // before parsing, so an unparseable reply still stops the spinner.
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
                                // A new Gson with NullStringEmptyTypeAdapterFactory parses the
                                // whole reply into MyWenZhangBean on each success.
                                Gson gson= new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<MyWenZhangBean.DataBean>()).create();
                                MyWenZhangBean shouCangAnliBean=gson.fromJson(response,MyWenZhangBean.class);
                                // A reply that lands after onDestroyView finds rv null and stops
                                // here, before mList is touched and before initAdapter would
                                // dereference rv.
                                if (rv == null) return;
                                // Page 1 replaces mList; later pages append, and an empty later
                                // page only shows a no-more-data toast.
                                if (page == 1) {
                                    mList.clear();
                                    mList.addAll(shouCangAnliBean.getData());
                                    // The first successful reply creates the adapter; later
                                    // replies just notify it.
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    List<MyWenZhangBean.DataBean> mList1 = shouCangAnliBean.getData();
                                    if (mList1.size() == 0) {
                                        toast("没有更多数据了");
                                        return;
                                    } else {
                                        mList.addAll(mList1);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Any code other than "1" shows the server's message field as a
                                // toast.
                                toast(map.get("message"));
                            }
                        } else {
                            // A transport error only toasts and logs; unlike the case grid, there
                            // is no dialog to dismiss.
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
    }

    /**
     * Builds a vertical LinearLayoutManager list over mList and turns off pull-to-refresh; rv and
     * sml must already be set.
     */
    void initAdapter() {
        adapter = new DecorateAdapter(R.layout.item_fitmetn, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        sml.setEnableRefresh(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens article details with be_follow_mid as "id", plus the "shou" flag and
                // collect_type 1.
                jump(ArticleDetailsAty.class,new JumpParameter()
                                .put("id",mList.get(position).getBe_follow_mid())
                                .put("shou","shou")
                                .put("collect_type",1)
                        );
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new LoginOutDialog(me, "2", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        // The index captured from the long press is read from mList when the
                        // dialog confirms.
                        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/article/cancelCollect", new Parameter()
                                        .add("token", token)
                                        .add("id",mList.get(position).getBe_follow_mid())
                                ,
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                        if (map == null) {
                                            return;
                                        }
                                        if (map.get("code") == null) {
                                            return;
                                        }
                                        // On code "1" the list reloads from page 1, so the
                                        // cancelled article drops out.
                                        if (map.get("code").equals("1")) {
                                            toast(map.get("message"));
                                            initHttp();
                                        } else {
                                            toast(map.get("message"));
                                        }
                                    }
                                });
                    }
                }).show();



                // Returning true consumes the long press so no click follows.
                return true;
            }
        });
    }
    /**
     * Stores type on the new instance directly, before any lifecycle method runs.
     */
    public static DecorateFgt newInstance(int type) {
        DecorateFgt decorateFgt = new DecorateFgt();
        decorateFgt.type = type;
        return decorateFgt;
    }
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding goes through DecorateFgt_ViewBinding, which overwrites rv and sml with the
        // required views.
        unbinder=ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rv and sml; the guards in initHttp's callback rely on this, and a second unbind
        // throws.
        unbinder.unbind();
    }
}
