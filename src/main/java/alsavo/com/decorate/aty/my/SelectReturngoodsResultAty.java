/*
 * Shows a list of refund reasons passed in by the caller and returns the one the user taps.
 * initViews takes the list from the orderList parameter and falls back to an empty list; initDatas
 * then builds the adapter, which first marks item 0 as selected. A tap moves the selection to that
 * row, hands its refund id and name back through setResponse and closes the screen. The cancel
 * icon and the backdrop close it without a response.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.order.RefundInfoBean;

/**
 * 选择退货退款原因
 */
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_select__returngoods_result)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0xFF)
public class SelectReturngoodsResultAty extends BaseAty {
    @BindView(R.id.iv_canceal)
    ImageView mIvCanceal;
    @BindView(R.id.kongbai)
    TextView mKongbai;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private SelectReturngoodsResultAdapter adapter;
    /**
     * This is the same list object the adapter displays, so setSelect calls on its items change
     * what the rows show after a notify.
     */
    private List<RefundInfoBean.DataBean.RefundListBean> orderList;


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        orderList = new ArrayList<>();

        if (getParameter() != null) {
            if (getParameter().get("orderList") != null) {
                // Unchecked cast: whatever the caller stored under orderList must be a list of
                // RefundListBean.
                orderList = (List<RefundInfoBean.DataBean.RefundListBean>) getParameter().get("orderList");
            }
        }
    }


    /**
     * Builds the adapter on the first call and only refreshes it afterwards; it relies on
     * initViews having set orderList.
     */
    void initHttp() {
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Preselects the first reason; for example, three reasons get the selected flags true, false,
     * false. With an empty list nothing is selected and no rows are shown.
     */
    void initAdapter() {
        for (int i = 0; i < orderList.size(); i++) {
            if (i == 0) {
                orderList.get(i).setSelect(true);
            } else {
                orderList.get(i).setSelect(false);
            }
        }
        //关联数据
        adapter = new SelectReturngoodsResultAdapter(R.layout.item_returngoods_result, orderList);
        //设置布局管理器
        mRv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        //为RecyclerView绑定数据
        mRv.setAdapter(adapter);


        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clears every other flag, so exactly one item is selected before the response is
                // built.
                for (int i = 0; i < orderList.size(); i++) {
                    if (i == position) {
                        orderList.get(i).setSelect(true);
                    } else {
                        orderList.get(i).setSelect(false);
                    }
                }
                baseQuickAdapter.notifyDataSetChanged();
                // The caller receives the keys id and name for the tapped position.
                setResponse(new JumpParameter().put("id", orderList.get(position).getRefund_id())
                        .put("name", orderList.get(position).getRefund_name()));
                finish();
            }
        });

    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        initHttp();
    }


    @OnClick({R.id.iv_canceal, R.id.kongbai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_canceal://取消
                finish();
                break;
            case R.id.kongbai://退出
                finish();
                break;
        }
    }
}
