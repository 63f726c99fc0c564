/*
 * Lists the user's invite records one page at a time from the inviteList API, with pull-to-refresh
 * and load-more. initDatas shows a wait dialog and calls initHttp, which posts token and the
 * current page. The response handler ends the dialog and the refresh state. On code "1" it
 * replaces mList for page 1 or appends to it for later pages. initAdapter builds the adapter on
 * the first successful page, and after that the adapter is only notified.
 */
package alsavo.com.decorate.aty;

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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import alsavo.com.decorate.bean.InviteListBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

//邀请记录
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_invited_record)
@NavigationBarBackgroundColor(a = 255, b = 0, g = 0, r = 0)
public class InviteFriendRecordAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private InviteFriendRecordAdapter adapter;
    private List<InviteListBean.DataBean> mList;
    /**
     * Sent as "p". Refresh sets it to 1 and load-more increments it before each request.
     */
    private int page=1;
    private View emptyViewWei;
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mList=new ArrayList<>();
        // Inflated with no parent, then handed to the adapter as its empty view.
        emptyViewWei= View.inflate(me, R.layout.layout_empty_yao, null);

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        WaitDialog.show(me, " ");
        initHttp();

    }
    void initHttp(){
        HttpRequest.POST(
                me,
                "https://www.decorate-api.example/index.php/Api/Share/inviteList",
                new Parameter()
                        .add("token", token)
                        .add("p",String.valueOf(page)),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Dismissing the dialog and finishing refresh and load-more come first in
                        // both branches, so a response that fails the later checks still stops the
                        // spinners.
                        if (error == null) {
                            WaitDialog.dismiss();
                            // Checked because the binding's unbind sets sml to null.
                            if (sml!=null){
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            Map<String,String> jmap= JSONUtils.parseKeyAndValueToMap(response);
                            // A body that can't be parsed into a map, or has no "code", ends
                            // handling quietly and leaves the list as it was.
                            if (jmap==null)return;
                            if (jmap.get("code")==null)return;
                            // Only code "1" counts as success; any other code shows the server's
                            // "message" as a toast.
                            if (jmap.get("code").equals("1")){
                                // The full parse into InviteListBean uses a Gson instance
                                // registered with NullStringEmptyTypeAdapterFactory. This is
                                // separate from the key/value map used for the code check.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<InviteListBean>())
                                        .create();
                                InviteListBean bean = gson.fromJson(response, InviteListBean.class);
                                // Page 1 replaces the list. For example, if pages 1 and 2 gave 10
                                // and 5 rows, a refresh leaves only the new page-1 rows.
                                if (page==1){
                                    mList.clear();
                                    mList.addAll(bean.getData());
                                    if (adapter==null){
                                        initAdapter();
                                    }else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }else {
                                    // A later page creates the adapter if page 1 did not.
                                    List<InviteListBean.DataBean> data = bean.getData();
                                    // An empty later page stops here and leaves mList and the
                                    // adapter unchanged; the toast is the only feedback.
                                    if (data.size()==0){
                                        toast("没有更多数据了");
                                        return;
                                    }
                                    // For example, with 10 rows shown and page 2 bringing 5, mList
                                    // holds 15 before the adapter is notified.
                                    mList.addAll(data);
                                    if (adapter==null){
                                        initAdapter();
                                    }else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }else {
                                toast(jmap.get("message"));
                            }

                        } else {
                            WaitDialog.dismiss();
                            if (sml!=null){
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });

    }

    void initAdapter(){
        // The adapter is given mList, the same list the response handler clears and appends to
        // before calling notifyDataSetChanged.
        adapter=new InviteFriendRecordAdapter(R.layout.item_invited_record,mList);
        mRv.setLayoutManager(new LinearLayoutManager(me,LinearLayoutManager.VERTICAL,false));
        mRv.setAdapter(adapter);
        // The adapter shows the layout_empty_yao view from initViews when the list has no rows.
        adapter.setEmptyView(emptyViewWei);

    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page=1;
                initHttp();

            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the response handler sees a page above 1 and
                // takes the append branch.
                page++;
                initHttp();
            }
        });

    }


    /**
     * rv is wired here too, but its case does nothing; only iv_back reacts, by closing the screen.
     */
    @OnClick({R.id.iv_back, R.id.rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
