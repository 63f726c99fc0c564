/*
 * Shows the user's coupons in a pull-to-refresh list and reloads them from the coupon list
 * endpoint when data is initialised, on every resume and on each pull. The activity owns mList,
 * and the adapter shares it by reference, so each successful load refills that list in place and
 * only the first success builds the adapter. Tapping a coupon opens the shop's details. A long
 * press asks for confirmation, deletes that coupon on the server and reloads the list.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.main.GetCouponListBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_discount)
@NavigationBarBackgroundColor(a = 255, b = 0, g = 0, r = 0)
public class DisCountAty extends BaseAty {

    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Backing list handed to the adapter itself, not a copy. It must be refilled with clear and
     * addAll and never reassigned, or the adapter would keep showing the old list.
     */
    private List<GetCouponListBean.DataBean> mList;
    private DisCountAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        // Binding first makes sml and rv usable, and mList is created here so it exists before any
        // response arrives.
        ButterKnife.bind(this);
         mList = new ArrayList<>();
     }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the coupons every time the activity returns to the foreground.
        initHttp();
    }

    /**
     * Only code "1" updates the list; other codes toast the server message. A request error
     * closes the wait dialog and the refresh spinner and toasts.
     */
    void initHttp(){
       // Sends only the token. The response is read twice: once as a string map to check the code,
       // and once through Gson into the bean.
       HttpRequest.POST(me,"https://api.example/index.php/Api/coupon/getCouponList", new Parameter()
                .add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error==null){
                    // The wait dialog is closed on any response without a transport error, even
                    // when the server reports a failure code.
                    WaitDialog.dismiss();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code") == null) return;
                    if (map.get("code").equals("1")){
                        sml.finishRefresh();
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                                new NullStringEmptyTypeAdapterFactory()).create();
                        GetCouponListBean mBean = gson.fromJson(response, GetCouponListBean.class);
                        mList.clear();
                        mList.addAll(mBean.getData());
                        // The adapter is created on the first successful load. Later loads only
                        // notify it, because it already holds mList.
                        if (adapter == null) {
                            initAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        toast(map.get("message"));
                    }
                }else {
                    WaitDialog.dismiss();
                    sml.finishRefresh();
                    toast("请求失败");
                }
             }
        });
     }

    void initAdapter(){
        // The adapter is given mList itself, so later clear and addAll calls in initHttp appear
        // after notifyDataSetChanged.
        adapter=new DisCountAdapter(R.layout.item_discount,mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // The adapter shows emptyView whenever mList has no items.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the coupon's part and shop_id to FactoryDetailsAty as part and id.
                // position indexes mList, which is the adapter's own data list.
                jump(FactoryDetailsAty.class, (new JumpParameter()
                        .put("part", mList.get(position).getPart())
                        .put("id", mList.get(position).getShop_id())));
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion runs only through the dialog's sign callback, which sends this coupon's
                // id to delOneCoupon.
                new LoginOutDialog(me, "5", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        HttpRequest.POST(me, "https://api.example/index.php/Api/coupon/delOneCoupon", new Parameter()
                                        .add("id", mList.get(position).getId()),
                                new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error==null){
                                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                            if (map==null)return;
                                            if (map.get("code")==null)return;
                                            // On success the message is toasted and the whole list
                                            // is fetched again, rather than the row being removed
                                            // locally.
                                            if (map.get("code").equals("1")){
                                                toast(map.get("message"));
                                                initHttp();
                                            }else {
                                                toast(map.get("message"));
                                            }
                                        }else {
                                            toast("请求失败");
                                            Log.e("请求失败", error.toString());
                                        }
                                    }
                                });
                    }
                }).show();

                // Consumes the long press, so no normal click also opens the details screen.
                return true;
            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
         // Shows the wait dialog that the initHttp callback dismisses, then starts the first load.
         WaitDialog.show(me, " ");
         initHttp();
     }

    @Override
    public void setEvents() {
        // A pull gesture reuses initHttp, whose callback calls finishRefresh to stop the spinner.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initHttp();
            }
        });
     }

}
