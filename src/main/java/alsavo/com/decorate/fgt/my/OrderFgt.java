/*
 * Shows a paged list of the user's orders of one order_type, fetched by POST from the orderList
 * endpoint, in a RecyclerView with pull-to-refresh and load-more. initViews creates orderList,
 * reads the type and the login token, and must run before any request completes. The first load,
 * refresh, load-more, onResume and every finished row action all go through initHttp, which posts
 * the current page and then either replaces orderList (page 1) or appends to it. initAdapter
 * builds one OrderAdapter over that shared list. It sends row clicks to the detail screen and
 * button clicks, chosen by the button's label text, to payment, evaluation and contract screens or
 * to confirmation dialogs that post an action and then reload page 1. The page, token and type
 * fields and orderList are shared by all these callbacks.
 */
package alsavo.com.decorate.fgt.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnResponseListener;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.home.BaseInfoAty;
import alsavo.com.decorate.aty.my.CancealBookingResultAty;
import alsavo.com.decorate.aty.my.EvaluateSubmitAty;
import alsavo.com.decorate.aty.my.OrderDetailsAty;
import alsavo.com.decorate.aty.my.SelectPaymentMethodAty;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.bean.order.OrderListBean;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@Layout(R.layout.fgt_order)
@NavigationBarBackgroundColor(a = 255, b = 0, g = 0, r = 0)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
public class OrderFgt extends BaseFgt {

    /**
     * rvOrder and sml are assigned both by ButterKnife in onCreateView and by findViewById in
     * initViews. Unbinding in onDestroyView sets both to null, and the null checks in initHttp's
     * callback guard against that.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind
     * throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * Null until the first successful page-1 response, which is how initHttp decides whether to
     * build the adapter or only refresh it; initAdapter replaces it on each call.
     */
    private OrderAdapter adapter;
    /**
     * The adapter is built on this same list instance, so initHttp changes it in place and calls
     * notifyDataSetChanged rather than handing over a new list. Click handlers index into it by
     * adapter position.
     */
    private List<OrderListBean.DataBean> orderList;    // 订单展示数集合
    /**
     * Holds the last successfully parsed response; each success overwrites it.
     */
    OrderListBean orderListBean;

    /**
     * Sent as order_type. newInstance sets it and keeps it in the fragment arguments, which initViews
     * reads back, so a fragment the system recreates lists the same type.
     */
    private int type = 1;
    /**
     * A 1-based page number sent as "p". Refresh, onResume and every completed action reset it to
     * 1, and load-more raises it before requesting. A failed request or non-1 code steps it back:
     * page 2, load-more asks for 3, failure returns it to 2, and the next load-more asks for 3
     * again.
     */
    private int page = 1;
    /**
     * Filled from the user info map in initViews and sent with every request this fragment makes.
     */
    private String token = "";
    @Override
    public void initViews() {
        orderList = new ArrayList<>();
        // If the arguments lack "type", the field keeps its current value, 1 by default or
        // whatever newInstance set.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        rvOrder = findViewById(R.id.rv_order);
        sml = findViewById(R.id.sml);

        Map<String, String> map = application.getUserInfo();

        token = map.get("token");
    }

    /**
     * The first load takes the same page-1 path as a refresh, so the response replaces the list
     * and builds the adapter.
     */
    @Override
    public void initDatas() {
        initHttp(0);
    }

    @Override
    public void setEvents() {
        // Pull-to-refresh restarts at page 1 so that the response replaces the list instead of
        // appending to it.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initHttp(0);
            }
        });

        // Page is advanced before the request; initHttp steps it back if the request fails or the
        // server answers with a non-1 code.
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                initHttp(0);
            }
        });
    }

    /**
     * Reloads page 1 each time the fragment resumes, so returning from the payment, detail,
     * contract or cancellation screens shows the server's current order states.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 恢复自动刷新
        page = 1;
        initHttp(0);
    }

    /**
     * Posts one page of orders of this fragment's type, with member_type fixed at "1", and merges
     * the result into orderList. Page is read when the response arrives, not when it is sent. Page
     * 1 replaces the list and builds the adapter on first use. A later page appends its rows, or
     * shows a toast when the page is empty. mode matters only for later pages: 1 rebuilds the
     * adapter before appending, 0 reuses the existing one.
     */
    void initHttp(int mode) {
        HttpRequest.POST(me, "https://api.home-decor.example/index.php/Api/Order/orderList",
                new Parameter().add("token", token)
                        .add("member_type","1")
                        .add("order_type", String.valueOf(type))
                        .add("p", String.valueOf(page)),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception e) {
                        // Both indicators are stopped on every outcome, so neither the refresh
                        // spinner nor the load-more spinner stays open.
                        if (sml != null) {
                            sml.finishRefresh();       // 下拉刷新
                            sml.finishLoadMore();      // 上拉加载
                        }
                        if (e == null) {
                            Log.e("res", response);
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A body that doesn't parse to a map, or has no code, is dropped
                            // without a toast, and page is not stepped back in that case.
                            if (map == null) {
                                return;
                            }
                            if (map.get("code") == null) {
                                return;
                            }
                            // Only code "1" counts as success; any other code steps page back and
                            // shows the server's message.
                            if (map.get("code").equals("1")) {

                                final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory()).create();

                                orderListBean = gson.fromJson(response, OrderListBean.class);
                                // If the view was destroyed while the request was in flight, the
                                // data is parsed but the list and adapter are left untouched.
                                if (rvOrder == null) return;

                                // On page 1 the contents are replaced as a whole, so rows left
                                // over from earlier pages disappear.
                                if (page == 1) {
                                    orderList.clear();
                                    orderList.addAll(orderListBean.getData());
                                    if (adapter == null)
                                        initAdapter();
                                    else
                                        adapter.notifyDataSetChanged();
                                } else {
                                        // The callers that pass 1 set page to 1 first, so this
                                        // branch runs only if page has moved past 1 by the time
                                        // the response arrives.
                                        if (mode == 1) {
                                            initAdapter();
                                        }
                                    List<OrderListBean.DataBean> data = orderListBean.getData();
                                    // An empty page leaves the list as it is and does not step
                                    // page back: page 3 comes back empty, page stays 3, and the
                                    // next load-more asks for 4.
                                    if (data.size() == 0) {
                                        toast("没有更多数据了");
                                    } else {
                                        orderList.addAll(data);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Rolls back the increment from load-more so the same page is
                                // requested next time; page never drops below 1.
                                if (page > 1) page--;
                                toast(map.get("message"));
                            }
                        } else {
                            // The same rollback applies when the request itself failed and e is
                            // non-null.
                            if (page > 1) page--;
                            toast("请求失败");
                            Log.e("请求失败", e.toString());
                        }
                    }
                });
    }

    /**
     * Builds a fresh OrderAdapter over orderList, attaches it with a vertical layout manager and
     * the empty-state view, and wires both click listeners. Each call replaces the previous
     * adapter and its listeners.
     */
    void initAdapter() {
        View view = View.inflate(me, R.layout.layout_empty, null);


        adapter = new OrderAdapter(R.layout.item_order, orderList);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rvOrder.setLayoutManager(manager);
        rvOrder.setAdapter(adapter);
        // The adapter shows this view whenever orderList is empty, for example after page 1 comes
        // back with no rows.
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole row bean is passed to the detail screen under "dataBean".
                jump(OrderDetailsAty.class, new JumpParameter().put("dataBean", orderList.get(position)));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                String s = ((TextView) view).getText().toString().trim();
                String typeCode = "1";
                if (s.contains("付款")) {
                    typeCode = "1";
                } else if (s.contains("验收")) {
                    typeCode = "2";
                } else if (s.contains("查看合同")) {
                    typeCode = "3";
                } else if (s.contains("去评价")) {
                    typeCode = "4";
                } else if (s.contains("竣工")) {
                    typeCode = "5";
                } else if (s.contains("删除")) {
                    typeCode = "6";
                }else if (s.contains("同意施工")){
                    typeCode = "7";
                }else if (s.contains("取消预约")){
                    typeCode = "8";
                }else if (s.contains("去签约")){
                    typeCode = "9";
                }else if (s.equals("退款")){
                    typeCode = "10";
                }else if (s.equals("取消退款")){
                    typeCode = "11";
                }
                // Several cases act only when the row's do_status is 1 and otherwise do nothing.
                // Inside dialogs and response handlers the row is read from orderList by position
                // when the callback runs, not when the row was clicked.
                switch (typeCode) {
                    case "1":                                       // 付款
                        // Payment opens only for do_status 1 and passes the order number and pay
                        // type.
                        if (orderList.get(position).getDo_status() == 1) {
                            jump(SelectPaymentMethodAty.class,
                                    new JumpParameter()
                                            .put("user", "user")
                                            .put("order_num",orderList.get(position).getOrder_num())
                                            .put("pay_type",orderList.get(position).getPay_type())); // 支付时需要用到
                        }
                        break;
                    case "2":                                       // 验收
                        // Opens a confirmation dialog with code "14"; confirming it posts workPro
                        // with type "3" for the row's pro_id.
                        new LoginOutDialog(me, "14", new LoginOutDialog.SignListener() {
                            @Override
                            public void sign() {
                                Log.e("执行了","&&&&&&&&&&&&&&&&&&&&&");
                                HttpRequest.POST(me, "https://api.home-decor.example/index.php/Api/Contract/workPro",
                                        new Parameter()
                                                .add("token",token)
                                                .add("type","3")
                                                .add("pro_id", orderList.get(position).getPro_id()),
                                        new ResponseListener() {
                                            @Override
                                            public void onResponse(String response, Exception e) {
                                                if (e == null) {
                                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                    if (map == null) {
                                                        return;
                                                    }
                                                    if (map.get("code") == null) {
                                                        return;
                                                    }
                                                    if (map.get("code").equals("1")) {
                                                        toast(map.get("message"));
                                                        // Reloads from page 1, so the response replaces the list.
                                                        page = 1;
                                                        initHttp(1);
                                                    }else {
                                                        toast(map.get("message"));
                                                    }
                                                } else {
                                                    toast("请求失败");
                                                    Log.e("请求失败", e.toString());
                                                }
                                            }
                                        });
                            }
                        }).show();
                        break;
                    case "3":                                       // 查看合同
                        // Viewing a contract has no do_status check and opens BaseInfoAty with the
                        // "kan" marker and the contract id.
                        jump(BaseInfoAty.class,
                                new JumpParameter()
                                        .put("kan", "kan")
                                        .put("contract_id", orderList.get(position).getContract_id()));
                        break;
                    case "4":                                       // 去评价
                        // Evaluation opens only for do_status 1 and passes the order id and head
                        // picture.
                        if (orderList.get(position).getDo_status() == 1) {
                            jump(EvaluateSubmitAty.class,
                                    new JumpParameter()
                                            .put("order_id",orderList.get(position).getOrder_id())
                                            .put("head_pic",orderList.get(position).getHead_pic()));
                        }
                        break;
                    case "5":                                       // 竣工
                        new LoginOutDialog(me, "15", new LoginOutDialog.SignListener() {
                            @Override
                            public void sign() {
                                // do_status is checked only after the dialog is confirmed, so the
                                // dialog appears even when nothing will be posted.
                                if (orderList.get(position).getDo_status() == 1) {
                                    HttpRequest.POST(me, "https://api.home-decor.example/index.php/Api/Order/finishOrder",
                                            new Parameter()
                                                    .add("token",token).
                                                            add("order_id", orderList.get(position).getOrder_id()),
                                            new ResponseListener() {
                                                @Override
                                                public void onResponse(String response, Exception e) {
                                                    if (e == null) {
                                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                        if (map == null) {
                                                            return;
                                                        }
                                                        if (map.get("code") == null) {
                                                            return;
                                                        }
                                                        if (map.get("code").equals("1")) {
                                                            toast(map.get("message"));
                                                            page = 1;
                                                            initHttp(1);
                                                        }else {
                                                            toast(map.get("message"));
                                                        }
                                                    } else {
                                                        toast("请求失败");
                                                        Log.e("请求失败", e.toString());
                                                    }
                                                }
                                            });
                                }
                            }
                        }).show();
                        break;
                    case "6":    // 删除订单
                        new LoginOutDialog(me, "9", new LoginOutDialog.SignListener() {
                            @Override
                            public void sign() {
                                HttpRequest.POST(me, "https://api.home-decor.example/index.php/Api/Order/delOrder",
                                        new Parameter().add("token", token).add("order_id", orderList.get(position).getOrder_id()).add("member_type", "1"),
                                        new ResponseListener() {
                                            @Override
                                            public void onResponse(String response, Exception e) {
                                                if (e == null) {
                                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                    if (map == null) {
                                                        return;
                                                    }
                                                    if (map.get("code") == null) {
                                                        return;
                                                    }
                                                    if (map.get("code").equals("1")) {
                                                        toast(map.get("message"));
                                                        page = 1;
                                                        initHttp(1);
                                                    } else {
                                                        toast(map.get("message"));
                                                    }
                                                } else {
                                                    toast("请求失败");
                                                    Log.e("请求失败", e.toString());
                                                }
                                            }
                                        });
                            }
                        }).show();
                        break;

                    case "7":    // 同意施工
                        new LoginOutDialog(me, "12", new LoginOutDialog.SignListener() {
                            @Override
                            public void sign() {
                                // As with the completion case, the dialog shows first and
                                // do_status is checked on confirm. On success page 1 is reloaded
                                // with mode 0.
                                if (orderList.get(position).getDo_status() == 1) {
                                    HttpRequest.POST(me, "https://api.home-decor.example/index.php/Api/Contract/workPro",
                                            new Parameter()
                                                    .add("token",token).
                                                    add("type", "1").
                                                    add("pro_id",orderList.get(position).getPro_id()),
                                            new ResponseListener() {
                                                @Override
                                                public void onResponse(String response, Exception e) {
                                                    if (e == null) {
                                                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                                        if (map == null) {
                                                            return;
                                                        }
                                                        if (map.get("code") == null) {
                                                            return;
                                                        }
                                                        if (map.get("code").equals("1")) {
                                                            toast(map.get("message"));
                                                            page = 1;
                                                            initHttp(0);
                                                        }else {
                                                            toast(map.get("message"));
                                                        }
                                                    } else {
                                                        toast("请求失败");
                                                        Log.e("请求失败", e.toString());
                                                    }
                                                }
                                            });
                                }
                            }
                        }).show();
                        break;
                    case "8":    // 取消预约
                        if (orderList.get(position).getDo_status() == 1) {
                            // Opens the cancellation screen and waits for its result; only a
                            // result whose "quxiao" value equals "quxiao" reloads page 1.
                            jump(CancealBookingResultAty.class,
                                    new JumpParameter()
                                            .put("order_id",orderList.get(position).getOrder_id()),
                                    new OnResponseListener() {
                                        @Override
                                        public void OnResponse(JumpParameter parameter) {
                                            if (parameter!=null&& parameter.getString("quxiao").equals("quxiao")) {
                                                page = 1;
                                                initHttp(0);
                                            }
                                        }
                                    });
                        }
                        break;
                    case "9":    // 去签约
                        if (orderList.get(position).getDo_status() == 1) {
                            // Opens the contract screen with the "qian" marker and reloads page 1
                            // when the result carries "qian" equal to "qian".
                            jump(BaseInfoAty.class,
                                    new JumpParameter()
                                            .put("qian", "qian")
                                            .put("contract_id",orderList.get(position).getContract_id()),
                                    new OnResponseListener() {
                                        @Override
                                        public void OnResponse(JumpParameter parameter) {
                                            if (parameter!=null&& parameter.getString("qian").equals("qian")) {
                                                page = 1;
                                                initHttp(0);
                                            }
                                        }
                                    }
                            );
                        }
                        break;
                    case "10":    // 退款
                        if (orderList.get(position).getDo_status() == 1) {
                            // Refund also opens BaseInfoAty, but with only the contract id and no
                            // marker, and it reloads on the same "qian" result as signing.
                            jump(BaseInfoAty.class,
                                    new JumpParameter()
                                            .put("contract_id",orderList.get(position).getContract_id()),
                                    new OnResponseListener() {
                                        @Override
                                        public void OnResponse(JumpParameter parameter) {
                                            if (parameter!=null&& parameter.getString("qian").equals("qian")) {
                                                page = 1;
                                                initHttp(0);
                                            }
                                        }
                                    }
                            );
                        }
                        break;
                    case "11":    // 取消退款
                        // Cancel-refund posts right away, with no confirmation dialog and no
                        // do_status check, then reloads page 1 on code "1".
                        HttpRequest.POST(me, "https://api.home-decor.example/index.php/Api/Order/cancelRefundOrder",
                                new Parameter().add("token",token).add("order_id",orderList.get(position).getOrder_id()),
                                new ResponseListener(){
                                    @Override
                                    public void onResponse(String response, Exception e) {
                                        Map<String, String> map= JSONUtils.parseKeyAndValueToMap(response);
                                        if (map == null) {
                                            return;
                                        }
                                        if (map.get("code")==null){
                                            return;
                                        }
                                        if (map.get("code").equals("1")) {
                                            toast(map.get("message"));
                                            page = 1;
                                            initHttp(0);
                                        }else {
                                            toast(map.get("message"));
                                        }
                                    }
                                });
                        break;
                }
            }
        });
    }

    /**
     * type is kept in the field and in the fragment arguments, which survive recreation.
     */
    public static OrderFgt newInstance(int type){
        OrderFgt orderFgt = new OrderFgt();
        orderFgt.type = type;
        Bundle b = new Bundle();
        b.putInt("type", type);
        orderFgt.setArguments(b);
        return orderFgt;
    }

    /**
     * Binds rvOrder and sml to the view returned by BaseFgt's onCreateView through
     * OrderFgt_ViewBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls rvOrder and sml, so responses arriving after this point skip the list
        // and spinner updates.
        super.onDestroyView();
        unbinder.unbind();
    }
}
