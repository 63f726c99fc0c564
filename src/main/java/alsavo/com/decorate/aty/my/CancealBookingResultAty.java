/*
 * Fetches a list of cancellation reasons from the server, lets the user pick one, and posts it to
 * cancel an order. initDatas reads order_id from the jump parameter and starts the reason request.
 * The response refills mList, which the adapter created in initAdapter shares, so later loads only
 * need a notify. Tapping a row records its cancel_id and makes it the one selected row. Submit
 * needs both ids to be non-empty; after a success code it returns a "quxiao" result to the caller
 * and closes.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.order.GetCancelBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

/**
 * Uses the cancel-reason layout with an opaque black navigation bar: alpha 0xff and zero red,
 * green and blue.
 */
@Layout(R.layout.aty_canceal_booking_result)
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(a = 0xff, r = 0x00, g = 0x00, b = 0x00)
public class CancealBookingResultAty extends BaseAty {

    @BindView(R.id.iv_canceal)
    ImageView mIvCanceal;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.kongbai)
    TextView mKongbai;

    private CancealBookingResultAdapter adapter;
    /**
     * Backing list that the adapter holds by reference; it is refilled in place and never
     * replaced.
     */
    private List<GetCancelBean.DataBean> mList;
    /**
     * Stays empty unless the jump parameter supplies it, and submit refuses to post while it is
     * empty.
     */
    private String order_id = "";
    /**
     * Set only by tapping a row; while it is empty, submit asks the user to choose a reason.
     */
    private String cancel_id = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Created here, before any request, so the response callback can clear and refill it.
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // With no jump parameter, order_id keeps its empty default and submit later stops with a
        // toast.
        if (parameter != null) {
            order_id = parameter.getString("order_id");
        }
        initHttp();
    }

    void initHttp() {
        // Posts with an empty parameter set, so the reason list does not depend on the order being
        // cancelled.
        HttpRequest.POST(me, "https://www.decorate.example/index.php/Api/GetList/getCancel", new Parameter(),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // A response that cannot be parsed, or that has no code, is dropped
                            // without a message and the list stays as it was.
                            if (map == null) return;
                            if (map.get("code") == null) return;
                            if (map.get("code").equals("1")) {
                                GetCancelBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory())
                                        .create().fromJson(response, GetCancelBean.class);
                                // Clearing and refilling the same list object keeps the adapter,
                                // which holds this list, in step with the new data.
                                mList.clear();
                                mList.addAll(bean.getData());
                                // The first successful load builds the adapter; each later load
                                // reuses it and only notifies it of the change.
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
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

    void initAdapter() {
        // Every reason starts unselected before the adapter first shows the list.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        adapter = new CancealBookingResultAdapter(R.layout.item_canceal_booking_result, mList);
        mRv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is single-choice. For example, tapping position 2 in a list of 4 sets
                // item 2 to selected and items 0, 1 and 3 to unselected, and cancel_id becomes
                // item 2's id.
                cancel_id = mList.get(position).getCancel_id();
                for (int i = 0; i < mList.size(); i++) {
                    if (position == i) {
                        mList.get(i).setSelect(true);
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }
                // Refreshes the activity's adapter field, which is the same adapter the click came
                // from.
                CancealBookingResultAty.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_canceal, R.id.kongbai, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_canceal:
            // Both the close icon and the blank area close the screen without cancelling anything.
            case R.id.kongbai:
                finish();
                break;
            case R.id.tv_submit:
                // The reason is checked before the order id, so when neither is set the user is
                // asked for a reason first.
                if (isEmpty(cancel_id)) {
                    toast("请选择取消原因");
                    return;
                }
                if (isEmpty(order_id)) {
                    toast("订单id为空");
                    return;
                }
                HttpRequest.POST(me, "https://www.decorate.example/index.php/Api/Order/cancelOrder", new Parameter()
                        .add("token", token)
                        .add("order_id", order_id)
                        .add("cancel_id", cancel_id), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map == null) return;
                            if (map.get("code") == null) return;
                            if (map.get("code").equals("1")) {
                                toast(map.get("message"));
                                // The result is set before finish so the caller receives it as
                                // this screen closes.
                                setResponse(new JumpParameter().put("quxiao", "quxiao"));
                                finish();
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
                break;
        }
    }
}
