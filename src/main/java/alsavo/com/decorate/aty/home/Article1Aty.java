/*
 * Shows a hot-article list that loads page by page, with pull-to-refresh and load-more. initViews
 * creates the backing list, then initDatas sets the title, shows a wait dialog and requests the
 * current page p. The response callback stops the dialog and the refresh spinner, then replaces
 * the list for page 1 or appends for later pages. It creates the adapter on the first successful
 * response and notifies it afterwards. Refresh resets p to 1, load-more advances it, and a failed
 * request steps it back; tapping a row opens ArticleDetailsAty with that row's id and
 * collect_type.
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
import com.kongzue.dialog.v2.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.article.HotArticleBean;

/**
 * The colour annotation takes 0–255 channels, so r, g, b of 0 with a of 255 gives an opaque black
 * navigation bar.
 */
@Layout(R.layout.aty_article)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 255)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class Article1Aty extends BaseAty  {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rvShu;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Stays null until the first successful response; both success branches test it, so
     * initShuAdapter runs only once.
     */
    private FitmentShuAdapter1 shuAdapter;
    /**
     * Created once in initViews and afterwards only cleared and refilled, so the adapter keeps
     * showing this same list object.
     */
    private List<HotArticleBean.DataBean> shuList;
    private String cate_id = "";
    /**
     * Page number sent as "p", starting at 1; refresh sets it to 1, load-more adds one before
     * requesting, and a failure subtracts one again.
     */
    private int p = 1;
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        shuList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Without a jump parameter the title keeps its layout text.
        if(parameter!=null)
            tvCenter.setText(parameter.getString("title"));
        // The dialog is dismissed when the response or the error arrives.
        WaitDialog.show(me," ");
        initShuHttp();
    }
    /**
     * 分页加载热门文章
     */
    void initShuHttp(){
        // The token comes from the base class; the page is sent as a decimal string, e.g. p = 3
        // sends "3".
        HttpRequest.POST(me,
                "https://www.app-server.example/index.php/Api/article/hotArticle",
                new Parameter()
                        .add("token",token)
                        .add("p",String.valueOf(p)),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if(error==null){
                            WaitDialog.dismiss();
                            if(sml!=null){
                                // Both finish calls run whichever gesture started the request, so
                                // neither spinner is left running.
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            if(p==1){
                                HotArticleBean bean = new Gson().fromJson(response,HotArticleBean.class);
                                // Clearing then refilling keeps the list the adapter already
                                // holds, so a refresh shows the new page 1 in place of everything
                                // loaded before.
                                shuList.clear();
                                shuList.addAll(bean.getData());
                                if(shuAdapter==null){
                                    initShuAdapter();
                                }
                                else {
                                    shuAdapter.notifyDataSetChanged();
                                }
                            }
                            else {
                                // Later pages are appended to the same list. The adapter is
                                // created here when page 1 never arrived.
                                List<HotArticleBean.DataBean> list = new Gson().fromJson(response,HotArticleBean.class).getData();
                                shuList.addAll(list);
                                if(shuAdapter==null){
                                    initShuAdapter();
                                }
                                else {
                                    shuAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                        else {
                            WaitDialog.dismiss();
                            if(sml!=null){
                                sml.finishRefresh();
                                sml.finishLoadMore();
                            }
                            // Undoes the load-more increment so the same page is asked for again:
                            // after load-more moves p from 2 to 3 and that request fails, p
                            // returns to 2 and the next load-more requests 3 once more. Page 1 is
                            // never decremented.
                            if (p > 1) p--;
                            toast("请连接网络");
                        }
                    }
                });
    }
    void initShuAdapter(){
        shuAdapter = new FitmentShuAdapter1(R.layout.item_fitment_vertical,shuList);
        // Rows stack top to bottom because reverse layout is false.
        rvShu.setLayoutManager(new LinearLayoutManager(me,LinearLayoutManager.VERTICAL,false));
        rvShu.setAdapter(shuAdapter);
        shuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes shuList directly, which holds because the adapter was given
                // that same list.
                jump(ArticleDetailsAty.class,new JumpParameter()
                        .put("id",shuList.get(position).getId())
                        .put("collect_type",shuList.get(position).getCollect_type()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                p=1;
                initShuHttp();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before requesting; if that request fails, the callback takes
                // the step back.
                p++;
                initShuHttp();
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
