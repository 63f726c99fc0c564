/*
 * Shows a paged list of order messages. initDatas shows a wait dialog and calls initHttp, which
 * posts the token, page and member type. On a success code the response fills mList. The first
 * page creates the adapter over that same list, and later results only notify it. Views must be
 * bound before a response arrives, since the callback reads sml and rv.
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

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.message.OrderMsgBean;
import alsavo.com.decorate.json.JSONUtils;

/**
 * 订单相关消息
 */
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_other_message)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class OtherMessageAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * Page number sent as p; when it is 1 the list is replaced rather than appended to.
     */
    private int page = 1;
    /**
     * Sent unchanged as member_type with every request.
     */
    private String member_type = "1";
    /**
     * Shared with the adapter, which reads this same list, so changes here appear after a notify.
     */
    private List<OrderMsgBean.DataBean> mList;
    private OtherMessageAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Created here, before initDatas starts a request, because the response handler clears and
        // fills it.
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        WaitDialog.show(me," ");
        initHttp();
    }

    /**
     * Sends the request; the response listener handles both outcomes and dismisses the wait dialog
     * in each.
     */
    void initHttp(){
        HttpRequest.POST(me,"https://www.shop.example/index.php/Api/Msg/orderMsg",
                new Parameter()
                        .add("token",token)
                        .add("p",""+page)
                        .add("member_type",member_type),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response,Exception error) {
                        if (error==null) {
                            WaitDialog.dismiss();
                            Map<String,String> map = JSONUtils.parseKeyAndValueToMap(response);
                            // The code value is compared with SuccessCode from BaseAty; any other
                            // code shows the response's message field as a toast.
                            if (map.get("code").equals(SuccessCode)) {
                                if (sml != null) {
                                    // Both indicators are stopped, so one handler serves
                                    // pull-to-refresh and load-more alike.
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                                // On page 1 the list is cleared first; if data is empty the method
                                // returns with mList left empty.
                                if (page == 1){
                                    mList.clear();
                                    if (isEmpty(map.get("data"))) return;
                                    // The whole response is parsed again with Gson into
                                    // OrderMsgBean, separately from the key-value map used for the
                                    // checks.
                                    OrderMsgBean bean = new Gson().fromJson(response, OrderMsgBean.class);
                                    mList.addAll(bean.getData());
                                    // The adapter is created on the first successful page-1
                                    // response with data, so it and the RecyclerView setup happen
                                    // once.
                                    if (adapter == null) {
                                        initAdapter();
                                    }else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }else {
                                    List<OrderMsgBean.DataBean> data = new Gson().fromJson(response, OrderMsgBean.class).getData();
                                    // An empty later page only shows a toast and leaves mList
                                    // unchanged.
                                    if (data.size() == 0){
                                        toast("没有更多数据了");
                                        return;
                                    }
                                    mList.addAll(data);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                toast(map.get("message"));
                            }
                        }else {
                            WaitDialog.dismiss();
                            toast("请求失败!");
                        }
                    }
                });
    }

    void initAdapter(){
        // emptyView comes from BaseAty and is what the adapter shows when mList has no rows.
        adapter = new OtherMessageAdapter(R.layout.item_message,mList);
        rv.setLayoutManager(new LinearLayoutManager(me,LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }
}
