/*
 * Runs an article keyword search and shows the paged results in a pull-to-refresh list. An
 * optional "title" launch parameter prefills the box, and the first search uses it. The search
 * button or the keyboard search action then searches again from page 1. initHttp posts the trimmed
 * box text and the page number, then on success either replaces mList (page 1) or appends to it,
 * building the adapter once and only notifying it afterwards. page is shared by every trigger:
 * refresh resets it, load-more increments it, and each request reads it. Tapping a result opens
 * ArticleDetailsAty with that article's id and collect_type.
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

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import alsavo.com.decorate.bean.article.SearchArticleBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.SearchRecordTools;

/**
 * 文章搜索列表
 */
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_search_article)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 0)
public class SearchArticleAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Backing list for the adapter; it is only cleared and refilled in place, never replaced, so
     * the adapter built on it keeps showing the current rows.
     */
    private List<SearchArticleBean.DataBean> mList;
    private ArticleAdapter adapter;
    /**
     * Page number sent as "p", starting at 1; for example, after a refresh and two load-mores it
     * is 3.
     */
    private int page = 1;
    /**
     * Keyword from the launch parameter, later overwritten by the search button with the trimmed
     * box text; requests read the box itself, not this field.
     */
    private String title = "";
    private String seach;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mList = new ArrayList<>();
        // With no launch parameter the box keeps whatever the layout gives it.
        if (getParameter()!=null){
            title = getParameter().getString("title");
            etSearch.setText(title);
            // Puts the cursor after the prefill; for "sofa" that is index 4.
            etSearch.setSelection(title.length());
        }

        // Copies every edit of the box into seach.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    seach = s.toString();
                }

            }
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {

        // Runs the first search as soon as the screen has its parameters, using whatever the box
        // was prefilled with.
        initHttp();
    }

    private void initHttp() {
        // Both branches send the same request and handle the reply the same way; the second adds
        // the token when one is held.
        if (isEmpty(token)) {
            // Posts the trimmed box text as "title" and the current page as "p".
            HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Search/searchArticle", new Parameter().add("title", etSearch.getText().toString().trim()).add("p", String.valueOf(page)), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        // The dialog and the refresh and load-more indicators are closed before
                        // parsing, so they end even when the reply is rejected or cannot be
                        // parsed.
                        WaitDialog.dismiss();
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }

                        // A reply with no parseable map or no "code" key is dropped without a
                        // message; "1" means success and any other code shows the server's
                        // "message".
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map == null) {
                            return;
                        }
                        if (map.get("code") == null) {
                            return;
                        }
                        if (map.get("code").equals("1")) {

                            // Gson with NullStringEmptyTypeAdapterFactory maps the whole reply
                            // onto SearchArticleBean; getData() holds this page's rows.
                            SearchArticleBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<SearchArticleBean>()).create().fromJson(response, SearchArticleBean.class);
                            // The first page replaces the list. The adapter is built on the first
                            // successful reply.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getData());
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                List<SearchArticleBean.DataBean> dataList = bean.getData();
                                // An empty later page only shows a toast and leaves mList as it
                                // is; page keeps the number that produced it, so a further
                                // load-more asks for the next number.
                                if (dataList.size() == 0) {
                                    toast("没有更多数据了");
                                    return;
                                } else {
                                    // Appends after the rows already shown; adapter is still null
                                    // here only if no earlier successful reply has built it.
                                    mList.addAll(dataList);
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        } else {
                            toast(map.get("message"));
                        }

                    } else {
                        // On a transport failure the same indicators close, a toast shows and the
                        // exception is logged; the list is left unchanged.
                        WaitDialog.dismiss();
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        toast("请求失败");
                        Log.e("请求失败", error.toString());
                    }
                }
            });
        } else {
            // Same request with the held token sent as an extra parameter.
            HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Search/searchArticle", new Parameter().add("token", token).add("title", etSearch.getText().toString().trim()).add("p", String.valueOf(page)), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        WaitDialog.dismiss();
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }

                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map == null) {
                            return;
                        }
                        if (map.get("code") == null) {
                            return;
                        }
                        if (map.get("code").equals("1")) {

                            SearchArticleBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<SearchArticleBean>()).create().fromJson(response, SearchArticleBean.class);
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getData());
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                List<SearchArticleBean.DataBean> dataList = bean.getData();
                                if (dataList.size() == 0) {
                                    toast("没有更多数据了");
                                    return;
                                } else {
                                    mList.addAll(dataList);
                                    if (adapter == null) {
                                        initAdapter();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        } else {
                            toast(map.get("message"));
                        }

                    } else {
                        WaitDialog.dismiss();
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        toast("请求失败");
                        Log.e("请求失败", error.toString());
                    }
                }
            });
        }

    }

    private void initAdapter() {
        // Rows use the item_fitmetn layout in a vertical list; emptyView, inherited from BaseAty,
        // is shown while mList has no rows.
        adapter = new ArticleAdapter(R.layout.item_fitmetn, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from mList by adapter position and passes its id and
                // collect_type to the detail screen.
                jump(ArticleDetailsAty.class, new JumpParameter().put("id", mList.get(position).getId())
                        .put("collect_type", mList.get(position).getCollect_type()));
            }
        });

    }

    @Override
    public void setEvents() {
        // Pull-down reloads page 1, which replaces the list.
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initHttp();
            }
        });
        // Pull-up asks for the next page, which is appended.
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page = page + 1;
                initHttp();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled, and only while the tvSearch label
                // has text; returning true consumes the action, and false leaves other actions to
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //判断是否没有内容
                    if (!TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        // Reads the box, so a prefill that was never edited is searched too.
                        String keyword = etSearch.getText().toString().trim();
                        //判断搜索是否为空
                        if (isNull(keyword)) {
                            // A blank keyword returns false, so the action is not consumed and
                            // nothing is saved or sent.
                            toast("请输入搜索内容");
                            return false;
                        }
                        //保存搜索词
                        SearchRecordTools.saveSearchHistory(me, keyword);

                        // The dialog is closed in the reply handler.
                        WaitDialog.show(me, " ");
                        // A new keyword always restarts at page 1, so its results replace the old
                        // ones.
                        page = 1;
                        initHttp();
                        //隐藏软键盘
                        hideKeyBoard();
                    }
                    return true;
                }
                return false;
            }

            /**
             * 隐藏软键盘
             */
            private void hideKeyBoard() {

                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's visibility, with HIDE_NOT_ALWAYS as the
                // hide flag.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to views found under the window's decor
        // view.
        ButterKnife.bind(this);
    }


    /**
     * Back closes the screen; the search button checks the box and searches again like the
     * keyboard action.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Stores the trimmed box text in title even when it turns out to be empty.
                title = etSearch.getText().toString().trim();
                if (isEmpty(etSearch.getText().toString().trim())) {
                    toast("请输入关键字");
                    return;
                }

                //保存搜索词
                SearchRecordTools.saveSearchHistory(me, etSearch.getText().toString().trim());

                // Shows a wait dialog that the request's reply handler dismisses, then restarts
                // paging at 1.
                WaitDialog.show(me, " ");
                page = 1;
                initHttp();


                break;
        }
    }
}
