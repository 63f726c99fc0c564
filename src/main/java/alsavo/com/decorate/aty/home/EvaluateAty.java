/*
 * Shows a paged list of reviews for one shop. initDatas reads the shop id from the jump parameters
 * and fetches page 1. Pull-to-refresh resets the page to 1 and load-more increments it, and both
 * re-run the same POST. The response handler replaces the list on page 1 and appends to it on
 * later pages, creating the list adapter when the first data arrives and otherwise notifying it.
 * mList and page are the state shared by the request, the refresh listeners and the adapter, which
 * is given mList itself.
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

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
import alsavo.com.decorate.bean.main.MemberReviewBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@Layout(R.layout.aty_evaluate)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 255)
public class EvaluateAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * Null until the first successful response; both response branches check it before notifying.
     */
    private EvaluateAdapter adapter;
    /**
     * Handed to the adapter by reference, so clearing or appending here and then calling
     * notifyDataSetChanged is how the visible list updates.
     */
    private List<MemberReviewBean.DataBean> mList;
    /**
     * Stays empty if no parameters arrive, and in that case the request is still sent with an
     * empty id.
     */
    private String shop_id = "";
    /**
     * 1-based page number sent as p; in the response, page 1 means replace the list and any other
     * value means append to it.
     */
    private int page = 1;

    @Override
    public void initViews() {
        super.initViews();
        // mList is created here so it exists before any response arrives or any adapter uses it.
        ButterKnife.bind(this);
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter param) {
        if (param!=null){
            shop_id = param.getString("shop_id");
        }
        // The wait dialog is dismissed in both response branches.
        WaitDialog.show(me," ");
        initHttp();
    }

    void initHttp(){
        HttpRequest.POST(me, "https://api.shop.example/index.php/Api/review/memberReview",new Parameter()
                .add("id",shop_id)
                .add("p",String.valueOf(page))
                , new ResponseListener() {
                    @Override
                    public void onResponse(String json, Exception e) {
                        // Either branch first dismisses the dialog and ends any refresh or
                        // load-more in progress; sml is checked because it may already be null
                        // when the response comes back.
                        if (e==null){
                            WaitDialog.dismiss();
                            if (sml!=null){
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // A body that does not parse to a map, or that has no code, leaves the
                            // list untouched without any message.
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(json);
                            if (map==null){
                                return;
                            }
                            if (map.get("code")==null){
                                return;
                            }
                            // Only the code "1" counts as success; any other code shows the
                            // server's message as a toast.
                            if (map.get("code").equals("1")){
                                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                                MemberReviewBean bean = gson.fromJson(json, MemberReviewBean.class);
                                // Example: a refresh sets page to 1, so the list is cleared and
                                // refilled; a load-more after that sends p=2, and its reply is
                                // appended after the first page.
                                if (page==1){
                                    mList.clear();
                                    mList.addAll(bean.getData());
                                    // The adapter is created lazily on the first page that
                                    // arrives.
                                    if (adapter==null){
                                        initAdapter();
                                    }else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }else {
                                    List<MemberReviewBean.DataBean> list = bean.getData();
                                    // An empty later page only shows a no-more-data toast and
                                    // keeps the current list.
                                    if (list.size()==0){
                                        toast("没有更多数据了");
                                        return;
                                    }
                                    mList.addAll(list);
                                    if (adapter==null){
                                        initAdapter();
                                    }else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }else {
                                toast(map.get("message"));
                            }
                        }else {
                            WaitDialog.dismiss();
                            if (sml!=null){
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // On a request failure a generic failure toast is shown, the exception
                            // is logged, and the list stays as it was.
                            toast("请求失败");
                            Log.e("请求失败",e.toString());
                        }
                    }
                });
    }

    /**
     * Vertical list over mList; the empty view is attached here so an empty result shows it
     * instead of a blank area.
     */
    void initAdapter(){
        adapter = new EvaluateAdapter(R.layout.item_evaluate, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, OrientationHelper.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void setEvents() {
        // Each listener only changes page and sends the request again; the response handler does
        // all the list updates.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initHttp();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Closes the screen; bound to the back icon through the click binding.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
