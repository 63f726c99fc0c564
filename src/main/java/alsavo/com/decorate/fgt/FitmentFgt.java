/*
 * Shows the article-guide screen: a horizontal strip of article categories and a paged vertical
 * list of hot articles inside a pull-to-refresh layout. initViews finds the views and reads the
 * login token. initDatas, onResume, refresh and load-more each call initHttp for the categories
 * and initShuHttp for the hot list, which reads the shared page counter. Each response callback
 * stops the refresh and load-more animations, refills its backing list, and then either creates
 * its adapter on first success or notifies the existing one. Taps on items, the view-all row and
 * the search icon open other activities with JumpParameter values.
 */
package alsavo.com.decorate.fgt;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import alsavo.com.decorate.aty.home.Article1Aty;
import alsavo.com.decorate.aty.home.ArticleAty;
import alsavo.com.decorate.aty.home.ArticleDetailsAty;
import alsavo.com.decorate.aty.home.SearchWenZhangAty;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.bean.article.ArticleCateBean;
import alsavo.com.decorate.bean.article.HotArticleBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;

/**
 * 装修攻略
 */
@DarkNavigationBarTheme(true)
@Layout(R.layout.fgt_fitment)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class FitmentFgt extends BaseFgt {

    /**
     * These views are bound by ButterKnife in onCreateView and reassigned by findViewById in
     * initViews. The response callbacks test sml and rvShu for null before using them.
     */
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rv_heng)
    RecyclerView rvHeng;
    @BindView(R.id.rv_shu)
    RecyclerView rvShu;

    /**
     * Set in onCreateView and used in onDestroyView to undo the ButterKnife binding.
     */
    Unbinder unbinder;
    /**
     * The category adapter holds this same list instance, so the list is cleared and refilled
     * rather than replaced.
     */
    private List<ArticleCateBean.DataBean> mList;
    private FitmentAdapter adapter;
    /**
     * Sent with hot-article requests when logged in. It is an empty string when the user info has
     * no token.
     */
    private String token = "";
    /**
     * Backing list for shuAdapter, which holds this same instance, so updates mutate it in place.
     */
    private List<HotArticleBean.DataBean> shuList;
    private FitmentShuAdapter shuAdapter;
    /**
     * The hot-article page, starting at 1. It is reset to 1 on refresh and resume, raised by
     * load-more, and lowered again when a later page's request fails.
     */
    private int page = 1;

    @Override
    public void tabLayout() {
    }

    @Override
    public void initViews() {
        sml = findViewById(R.id.sml);
        rvHeng = findViewById(R.id.rv_heng);
        rvShu = findViewById(R.id.rv_shu);

        mList = new ArrayList<>();
        shuList = new ArrayList<>();
        rvShu.setNestedScrollingEnabled(false);
        rvHeng.setNestedScrollingEnabled(false);

        // A missing token key leaves the token empty instead of null.
        if (application.getUserInfo().get("token") != null) {
            token = application.getUserInfo().get("token");
        } else {
            token = "";
        }
    }

    @Override
    public void initDatas() {
        // The two requests run independently, and each response updates only its own list, so they
        // may finish in either order.
        initShuHttp();
        initHttp();
    }

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static FitmentFgt newInstance() {
        Bundle b = new Bundle();
        FitmentFgt fgt = new FitmentFgt();
        fgt.setArguments(b);
        return fgt;
    }

    /**
     * Fetches the category list. The request has no parameters, so every call, including those
     * made by load-more, returns the whole list and replaces it.
     */
    void initHttp() {

        HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/article/articleCate", new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A body that does not parse into a map, or that lacks a code, ends the
                    // callback without touching any view.
                    if (map == null) return;
                    if (map.get("code") == null) return;
                    // Code "1" means success. Any other code shows the server's message as a
                    // toast.
                    if (map.get("code").equals("1")) {
                        // This parse uses a Gson with NullStringEmptyTypeAdapterFactory
                        // registered, while the hot-article parses use a plain Gson.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                        // ButterKnife unbinding nulls sml once the view is destroyed, so a late
                        // response stops here.
                        if (sml == null) return;
                        sml.finishRefresh();
                        sml.finishLoadMore();
                        ArticleCateBean bean = gson.fromJson(response, ArticleCateBean.class);
                        mList.clear();
                        mList.addAll(bean.getData());
                        // The first success creates and attaches the adapter. Later successes only
                        // notify it, since it already holds mList.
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

    /**
     * Fetches one page of hot articles. Logged-out requests send only the page number "p",
     * logged-in ones add the token, and both callbacks treat the result identically.
     */
    void initShuHttp() {
        if (!Config1.isLogin()) {
            HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/article/hotArticle", new Parameter().add("p", String.valueOf(page)), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        // Returns after the animations are stopped if the list view has been
                        // unbound.
                        if (rvShu == null) return;
                        // Page 1 replaces the list, and builds the adapter the first time. Later
                        // pages append, and build it when page 1 failed.
                        if (page == 1) {
                            HotArticleBean bean = new Gson().fromJson(response, HotArticleBean.class);
                            shuList.clear();
                            shuList.addAll(bean.getData());
                            if (shuAdapter == null) {
                                initShuAdapter();
                            } else {
                                shuAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // For a later page, an empty result shows a "no more data" toast and
                            // leaves both list and page as they are. For example, page 3 returning
                            // nothing keeps page at 3, so the next load-more asks for page 4.
                            List<HotArticleBean.DataBean> data = new Gson().fromJson(response, HotArticleBean.class).getData();
                            if (data.size() == 0) {
                                toast("没有更多数据了");
                                return;
                            } else {
                                shuList.addAll(data);
                            }
                            if (shuAdapter == null) {
                                initShuAdapter();
                            } else {
                                shuAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        // A failed later page is given back, so the next load-more requests it
                        // again. For example, page 2 failing drops to 1, and the next load-more
                        // asks for 2 again; page 1 is never lowered.
                        if (page > 1) page--;
                        toast("请连接网络");
                    }
                }
            });
        } else {
            // Same request as above, with the token added so the server can report per-user fields
            // such as collect_type.
            HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/article/hotArticle", new Parameter().add("token", token).add("p", String.valueOf(page)), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        if (rvShu == null) return;
                        // The same paging rule applies: page 1 replaces the list and creates the
                        // adapter if needed, and later pages append to it (creating it if needed).
                        if (page == 1) {
                            HotArticleBean bean = new Gson().fromJson(response, HotArticleBean.class);
                            shuList.clear();
                            shuList.addAll(bean.getData());
                            if (shuAdapter == null) {
                                initShuAdapter();
                            } else {
                                shuAdapter.notifyDataSetChanged();
                            }
                        } else {
                            List<HotArticleBean.DataBean> data = new Gson().fromJson(response, HotArticleBean.class).getData();
                            // An empty later page ends here with a toast, leaving the list and the
                            // page number unchanged.
                            if (data.size() == 0) {
                                toast("没有更多数据了");
                                return;
                            } else {
                                shuList.addAll(data);
                            }
                            if (shuAdapter == null) {
                                initShuAdapter();
                            } else {
                                shuAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        // Rolls back a failed later page so the next load-more retries it.
                        if (page > 1) page--;
                        toast("请连接网络");
                    }
                }
            });
        }
    }

    /**
     * Builds the horizontal category strip. A tap reads the name and id from mList at the tapped
     * position, which lines up because the adapter displays that same list, and opens ArticleAty
     * with them as "name" and "cate_id".
     */
    void initAdapter() {
        adapter = new FitmentAdapter(R.layout.item_fitment_class, mList);
        rvHeng.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        rvHeng.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(ArticleAty.class, new JumpParameter().put("name", mList.get(position).getName()).put("cate_id", mList.get(position).getId()));
            }
        });
    }

    /**
     * Builds the vertical hot-article list. A tap opens ArticleDetailsAty with the item's id and
     * collect_type, read from shuList, which the adapter displays directly.
     */
    void initShuAdapter() {
        shuAdapter = new FitmentShuAdapter(R.layout.item_fitment_vertical, shuList);
        rvShu.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rvShu.setAdapter(shuAdapter);
        shuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(ArticleDetailsAty.class, new JumpParameter().put("id", shuList.get(position).getId()).put("collect_type", shuList.get(position).getCollect_type()));
            }
        });
    }

    @Override
    public void setEvents() {
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts paging at 1, so the hot list is replaced and the
                // categories reload.
                page = 1;
                initHttp();
                initShuHttp();
            }
        });

        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before both requests start. initShuHttp appends that page,
                // while initHttp reloads the full category list again.
                page++;
                initHttp();
                initShuHttp();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists reload on every resume with the current token, from page 1, so the hot list is
        // replaced.
        if (application.getUserInfo().get("token") != null) {
            token = application.getUserInfo().get("token");
        } else {
            token = "";
        }
        page = 1;
        initHttp();
        initShuHttp();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view. ButterKnife then binds the annotated fields and the
        // onClick handler to it, and the Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the response callbacks check them
        // before use.
        unbinder.unbind();
    }

    /**
     * The view-all row opens the hot article list titled "热门推荐", and the search icon opens the
     * article search screen.
     */
    @OnClick({R.id.rl_chakan, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chakan:
                jump(Article1Aty.class, new JumpParameter().put("title", "热门推荐"));
                break;
            case R.id.iv_search:
                jump(SearchWenZhangAty.class);
                break;
        }
    }
}
