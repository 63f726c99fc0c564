/*
 * Shows one category's articles as a paged list with pull-to-refresh and load-more. initDatas
 * takes the title and cate_id from the jump parameter and calls initHttp, which posts the category
 * and page p, adding the token only when Config1.isLogin() is true. Each callback stops the wait
 * dialog and spinner and accepts the body only when its "code" is "1". It then replaces mList for
 * page 1 or appends later pages, and finally creates or refreshes the adapter. onResume and
 * refresh both reset p to 1 and reload, while load-more advances p first.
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
import alsavo.com.decorate.bean.article.ArticleBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;

/**
 * Same layout and bar styling as Article1Aty: an opaque black navigation bar, since a = 255.
 */
@Layout(R.layout.aty_article)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 255)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class ArticleAty extends BaseAty  {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Null until a callback reaches its final adapter step; initAdapter assigns it there the first
     * time.
     */
    private FitmentShuAdapter adapter;
    /**
     * Created in initViews and afterwards only cleared or extended, so the adapter and the click
     * handler see the same list.
     */
    private List<ArticleBean.DataBean.ArticlBean> mList;
    /**
     * Sent with every request; stays empty until initDatas copies the "cate_id" jump value.
     */
    private String cate_id = "";
    /**
     * 1-based page number; refresh and onResume set it to 1, and load-more adds one before
     * requesting.
     */
    private int p = 1;
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mList = new ArrayList<>();

    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The title uses the "name" key of the jump parameter.
        if(parameter!=null)
            tvCenter.setText(parameter.getString("name"));
        if(parameter!=null)
            cate_id = parameter.getString("cate_id");
        // The dialog is dismissed when the response or its error arrives.
        WaitDialog.show(me," ");
        initHttp();
    }
    void initHttp(){
        // The two branches differ only in the token parameter; their callbacks hold the same
        // logic, so a change to one must be made in the other.
        if(Config1.isLogin()){
            HttpRequest.POST(me,
                    "https://www.app-server.example/index.php/Api/article/article",
                    new Parameter()
                            .add("token",token)
                            .add("cate_id",cate_id)
                            .add("p",String.valueOf(p)),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if(error==null){
                                WaitDialog.dismiss();
                                if(sml!=null){
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                                // The body is first read as a flat key/value map to check "code";
                                // a null map or a missing code returns here, after the spinners
                                // stop but before the adapter step at the end.
                                Map<String,String> json = JSONUtils.parseKeyAndValueToMap(response);
                                if (null == json) return;
                                if (null == json.get("code")) return;
                                // Only code "1" is parsed; any other code shows the server's
                                // "message", e.g. code "0" leaves mList unchanged and still
                                // reaches the adapter step.
                                if (json.get("code").equals("1")) {
                                    // A fresh Gson is built for each response with
                                    // NullStringEmptyTypeAdapterFactory registered, so ArticleBean
                                    // parsing passes through that factory.
                                    Gson gson =
                                            new GsonBuilder()
                                                    .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<ArticleBean>())
                                                    .create();
                                    ArticleBean bean = gson.fromJson(response,ArticleBean.class);
                                    // Page 1 replaces the list; a null article list leaves it
                                    // empty, and the adapter then shows its empty view.
                                    if(p==1){
                                        mList.clear();
                                        if(bean.getData().getArticle()!=null)
                                            mList.addAll(bean.getData().getArticle());
                                    }
                                    else {
                                        List<ArticleBean.DataBean.ArticlBean> list = bean.getData().getArticle();
                                        // An empty or absent later page shows a notice and returns
                                        // before the adapter step below, leaving the list as it was.
                                        if(list==null||list.size()==0){
                                            toast("没有更多数据了");
                                            return;
                                        }
                                        // Appended rows are notified here and once more by the
                                        // adapter step at the end of the callback.
                                        mList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                else {
                                    toast(json.get("message"));
                                }
                            }
                            else {
                                // A failed request stops the dialog and spinners, shows a
                                // connection toast, and still falls through to the adapter step
                                // below.
                                WaitDialog.dismiss();
                                if(sml!=null){
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                                toast("请连接网络");
                            }
                            // Reached after a "1" response that did not return early, after any
                            // other code, and after a network error, so the first such callback
                            // builds the adapter even with no rows, letting the empty view appear.
                            if(adapter==null){
                                initAdapter();
                            }
                            else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
        else {
            // Guest request: the same as the branch above except that no token is sent.
            HttpRequest.POST(me,
                    "https://www.app-server.example/index.php/Api/article/article",
                    new Parameter()
                            .add("cate_id",cate_id)
                            .add("p",String.valueOf(p)),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if(error==null){
                                WaitDialog.dismiss();
                                if(sml!=null){
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                                Map<String,String> json = JSONUtils.parseKeyAndValueToMap(response);
                                // Same early returns as in the token branch; they skip the adapter
                                // step entirely.
                                if (null == json) return;
                                if (null == json.get("code")) return;
                                if (json.get("code").equals("1")) {
                                    Gson gson =
                                            new GsonBuilder()
                                                    .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<ArticleBean>())
                                                    .create();
                                    ArticleBean bean = gson.fromJson(response,ArticleBean.class);
                                    if(p==1){
                                        mList.clear();
                                        if(bean.getData().getArticle()!=null)
                                            mList.addAll(bean.getData().getArticle());
                                    }
                                    else {
                                        List<ArticleBean.DataBean.ArticlBean> list = bean.getData().getArticle();
                                        // An empty later page ends with a toast and leaves both
                                        // the list and the adapter untouched.
                                        if(list==null||list.size()==0){
                                            toast("没有更多数据了");
                                            return;
                                        }
                                        mList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                else {
                                    toast(json.get("message"));
                                }
                            }
                            else {
                                WaitDialog.dismiss();
                                if(sml!=null){
                                    sml.finishRefresh();
                                    sml.finishLoadMore();
                                }
                                toast("请连接网络");
                            }
                            if(adapter==null){
                                initAdapter();
                            }
                            else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }
    void initAdapter(){
        // FitmentShuAdapter draws mList with item_fitmetn rows in a vertical, non-reversed list.
        adapter = new FitmentShuAdapter(R.layout.item_fitmetn,mList);
        rv.setLayoutManager(new LinearLayoutManager(me,LinearLayoutManager.VERTICAL,false));
        rv.setAdapter(adapter);
        // emptyView comes from the base class and is shown by the adapter while mList has no rows.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly because the adapter holds that same list.
                jump(ArticleDetailsAty.class,new JumpParameter()
                        .put("id",mList.get(position).getId())
                        .put("collect_type",mList.get(position).getCollect_type())
                        );
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests page 1 again every time the screen resumes, so the list is replaced.
        p=1;
        initHttp();
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down restarts from page 1, so the page-1 branch clears the list before
                // adding.
                p=1;
                initHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; e.g. with pages 1 and 2 shown, p becomes 3.
                p++;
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
        ButterKnife.bind(this);
    }
}
