/*
 * Shows search results in three tabs, each with its own RecyclerView and adapter, but all three
 * adapters read the one list mRecordList. initViews binds the views and mirrors the search box
 * into seach. initDatas builds the tabs, reads the launch parameters and fires the first request.
 * setEvents wires tab switches, pull-to-refresh, load-more and the keyboard search key to
 * initHttp, and each of these sets part and page before calling it. Each reply either replaces or
 * extends mRecordList, then creates the shown tab's adapter on its first data or notifies it.
 * Tapping a result opens FactoryDetailsAty with the tab number, the location fields and the item
 * id.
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
import administrator.example.com.framing.util.Preferences;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import alsavo.com.decorate.bean.search.SearchShopBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.PreferencesUtils;
import alsavo.com.decorate.tools.SearchRecordTools2;
import alsavo.com.decorate.tools.TabEntity;

/**
 * @描述: 搜索结果界面
 **/
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(true)
@Layout(R.layout.aty_search_result)
@NavigationBarBackgroundColor(r = 00, g = 00, b = 00, a = 00)
public class SearchResultAty extends BaseAty {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.stl_online_order)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.ll_search_record)
    LinearLayout llSearchRecord;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rv_two)
    RecyclerView rvTwo;
    /**
     * Tab titles in tab order; onTabSelect turns position i into part i + 1.
     */
    private List<String> mTitle;
    private RecordAdapter recordAdapter;
    private Record2Adapter recordAdapter2;
    private RecordAdapter1 recordAdapter1;
    /**
     * Tab sent to the server as part, 1 to 3, starting on the first tab; it also decides which
     * adapter a reply refreshes.
     */
    private int part = 1;
    /**
     * The single backing list handed to all three adapters: a page-1 reply replaces its contents
     * and later pages append to it.
     */
    private List<SearchShopBean.DataBean> mRecordList;
    private String city = "";
    private String title = "";
    /**
     * Sent as the search parameter and kept in step with the box by the TextWatcher; it stays null
     * until the box first changes.
     */
    private String seach;
    /**
     * Page sent as p, starting at 1; load-more raises it and a failed reply for the shown tab
     * lowers it again.
     */
    private int page = 1;
    /**
     * Set on each tab switch to 2 for the middle tab and 1 for the others.
     */
    private int pos = 999;
    private View emptyView_yu;
    /**
     * Location values from the launch parameters, sent with every request and passed on to the
     * details screen; they stay null when not supplied.
     */
    private String street;
    private String latitude;
    private String longitude;
    private View emptyView_yu1;
    private View emptyView_yu2;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        mTitle = new ArrayList<>();
        mRecordList = new ArrayList<>();
        // Each adapter gets its own inflated empty view, because an Android View can have only one
        // parent.
        emptyView_yu = View.inflate(me, R.layout.layout_empty_zi, null);
        emptyView_yu1 = View.inflate(me, R.layout.layout_empty_zi, null);
        emptyView_yu2 = View.inflate(me, R.layout.layout_empty_zi, null);
        // Copies every edit into seach, so a request always carries the box's current text,
        // including text set by initDatas.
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
    public void initDatas(JumpParameter jumpParameter) {
        // Order matters: tab positions 0, 1 and 2 become parts 1, 2 and 3 in onTabSelect.
        mTitle.add("装饰单位");
        mTitle.add("设计师");
        mTitle.add("监理");
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int a = 0; a < mTitle.size(); a++) {
            tabEntities.add(new TabEntity(mTitle.get(a), 0, 0));
        }
        commonTabLayout.setDividerWidth(100);
        commonTabLayout.setTabData(tabEntities);
        // A passed title prefills the box with the cursor at its end; setText fires the
        // TextWatcher, so seach already holds the title before initHttp below.
        if (jumpParameter != null && jumpParameter.getString("title") != null) {
            title = jumpParameter.getString("title");
            etSearch.setText(title);
            etSearch.setSelection(title.length());
        }
        city = PreferencesUtils.getString(me, "city");
        if (jumpParameter != null && jumpParameter.getString("longitude") != null) {
            longitude = jumpParameter.getString("longitude");
        }
        if (jumpParameter != null && jumpParameter.getString("latitude") != null) {
            latitude = jumpParameter.getString("latitude");
        }
        if (jumpParameter != null && jumpParameter.getString("street") != null) {
            street = jumpParameter.getString("street");
        }
        // First load: part and page are still 1, so the first tab is fetched, and no wait dialog
        // is shown, unlike the search buttons.
        initHttp();

    }

    /**
     * Third-tab list: a single-column vertical list sharing mRecordList with the other two
     * adapters, so it always shows whatever the shown tab's last page-1 response put there.
     */
    void initAdapter2() {
        recordAdapter2 = new Record2Adapter(R.layout.item_supervisor, mRecordList);
        rvTwo.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        recordAdapter2.setEmptyView(emptyView_yu2);
        recordAdapter2.part = 3;
        rvTwo.setAdapter(recordAdapter2);
        if (recordAdapter2 != null) {
            recordAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    jump(FactoryDetailsAty.class, new JumpParameter().put("part", "3").put("lon", longitude).
                            put("lan", latitude).put("str", street).put("id", mRecordList.get(position).getId()));
                }
            });
        }
    }

    /**
     * The first tab's two-column grid, created by the first page-1 reply for part 1; later replies
     * only notify it.
     */
    void initAdapter() {
        recordAdapter = new RecordAdapter(R.layout.item_search_record, mRecordList);
        rv.setLayoutManager(new GridLayoutManager(me, 2));
        recordAdapter.part = 1;
        recordAdapter.setEmptyView(emptyView_yu);
        rv.setAdapter(recordAdapter);
        if (recordAdapter != null) {
            recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This tab passes part "1" to FactoryDetailsAty, the designer tab "2" and the
                    // supervisor tab "3".
                    jump(FactoryDetailsAty.class, new JumpParameter().put("part", "1").put("lon", longitude).put("lan", latitude).put("str", street).put("id", mRecordList.get(position).getId()));
                }
            });
        }
    }

    /**
     * The second tab's two-column grid, built the same way for part 2 with its own item layout.
     */
    void initAdapter1() {
        recordAdapter1 = new RecordAdapter1(R.layout.item_search_record1, mRecordList);
        rv1.setLayoutManager(new GridLayoutManager(me, 2));
        recordAdapter1.part = 2;
        recordAdapter1.setEmptyView(emptyView_yu1);
        rv1.setAdapter(recordAdapter1);
        if (recordAdapter1 != null) {
            recordAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is read from mRecordList at the tapped position, which matches
                    // because this adapter displays that same list.
                    jump(FactoryDetailsAty.class, new JumpParameter().put("part", "2").put("lon", longitude).put("lan", latitude).put("str", street).put("id", mRecordList.get(position).getId()));
                }
            });
        }
    }

    /**
     * Sends the current state: search text, part, page and location fields. Callers set part and
     * page before calling, so a new search or tab switch must reset page to 1 first. The reply is
     * read with the part and page it was asked for, even when it arrives after a later request,
     * and dropped when another tab has been chosen since.
     */
    void initHttp() {
        final int part = this.part, page = this.page;
        // The city parameter comes from the city1 preference, with the key string itself as the
        // fallback, not from the city field.
        HttpRequest.POST(me, "https://app.example/index.php/Api/Search/searchShop", new Parameter()
                .add("search", seach).add("token", token).add("city",
                        Preferences.getInstance().getString(me, "city1", "city1")).add("part", String.valueOf(part))
                .add("p", String.valueOf(page))
                .add("lon", longitude).add("lat", latitude)
                .add("street", street), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // The dialog and the refresh spinners are stopped before the stale-tab check,
                    // so a dropped reply still ends the loading state.
                    WaitDialog.dismiss();
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    // The three tabs share mRecordList, so a late reply for a tab no longer shown
                    // is dropped: that tab asks again when it is chosen.
                    if (part != SearchResultAty.this.part) {
                        return;
                    }
                    // A body that does not parse, or one with no code, ends here quietly and
                    // leaves the list as it was.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map == null) {
                        return;
                    }
                    if (map.get("code") == null) {
                        return;
                    } else if (map.get("code").equals("1")) {

                        // Built for each reply with NullStringEmptyTypeAdapterFactory registered,
                        // then maps the whole body to SearchShopBean.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                        SearchShopBean mDate = gson.fromJson(response, SearchShopBean.class);
                        // Page 1 replaces the list. For example, switching to tab 2 clears the
                        // previous tab's rows, fills in the new ones, and creates recordAdapter1
                        // on its first use.
                        if (page == 1) {
                            mRecordList.clear();
                            mRecordList.addAll(mDate.getData());
                            if (part == 1) {
                                if (recordAdapter == null) {
                                    initAdapter();
                                } else {
                                    recordAdapter.notifyDataSetChanged();
                                }

                            } else if (part == 2) {
                                if (recordAdapter1 == null) {
                                    initAdapter1();
                                } else {
                                    recordAdapter1.notifyDataSetChanged();
                                }
                            } else {
                                if (recordAdapter2 == null) {
                                    initAdapter2();
                                } else {
                                    recordAdapter2.notifyDataSetChanged();
                                }
                            }

                        } else {
                            List<SearchShopBean.DataBean> data = mDate.getData();
                            // An empty later page only shows a toast; page stays advanced, so the
                            // next load-more asks for the page after it.
                            if (data.size() == 0) {
                                toast("没有更多数据了");
                            } else {
                                mRecordList.addAll(data);
                                if (part == 1) {
                                    // If this tab's first page never arrived, its adapter does not
                                    // exist yet, and the appended rows simply wait in the list.
                                    if (recordAdapter != null) {
                                        recordAdapter.notifyDataSetChanged();
                                    }
                                } else if (part == 2) {
                                    if (recordAdapter1 != null) {
                                        recordAdapter1.notifyDataSetChanged();
                                    }
                                } else {
                                    if (recordAdapter2 != null) {
                                        recordAdapter2.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                    } else {
                        // Any code other than 1 shows the server's message field.
                        toast(map.get("message"));
                    }
                } else {
                    WaitDialog.dismiss();
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    // Undoes the load-more increment so a retry asks for the same page again. This
                    // only happens for the tab still shown, and never takes page below 1.
                    if (part == SearchResultAty.this.part && SearchResultAty.this.page > 1) SearchResultAty.this.page--;
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });

    }

    @Override
    public void setEvents() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    pos = 2;
                } else {
                    pos = 1;
                }

                // For example, position 2 gives part 3, which shows rvTwo and hides both grids.
                part = position + 1;
                if (part == 3) {
                    rvTwo.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    rv1.setVisibility(View.GONE);
                } else if (part == 2) {
                    rvTwo.setVisibility(View.GONE);
                    rv.setVisibility(View.GONE);
                    rv1.setVisibility(View.VISIBLE);
                } else {
                    rvTwo.setVisibility(View.GONE);
                    rv1.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
                // A tab switch always starts at the new tab's first page, which replaces the
                // shared list.
                page = 1;
                initHttp();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 of the current tab with the current text.
                page = 1;
                initHttp();
            }
        });

        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the call, because initHttp reads this.page; a failed reply
                // rolls it back.
                page++;
                initHttp();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers a hardware Enter key, so it and the keyboard's search action
                // take the same path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    if (TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        return true;
                    }
                    // With empty text the action returns false after the toast, leaving the event
                    // unhandled.
                    if (isNull(seach)) {
                        toast("请输入搜索内容");
                        return false;
                    }
                    SearchRecordTools2.saveSearchHistory(me, etSearch.getText().toString().trim());//保存搜索内容至搜索历史记录中
                    WaitDialog.show(me, " ");
                    page = 1;
                    initHttp();
                    hideKeyBoard();
                    return true;
                }
                return false;
            }

            private void hideKeyBoard() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides a keyboard unless the user forced it open.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * The back view closes the screen. The search view checks the box text, saves it to history
     * and reloads page 1 of the current tab.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                title = etSearch.getText().toString().trim();
                if (isNull(title)) {
                    toast("请输入搜索内容");
                    return;
                }
                WaitDialog.show(me, " ");
                //保存搜索记录
                SearchRecordTools2.saveSearchHistory(me, etSearch.getText().toString().trim());
                page = 1;
                initHttp();
                break;
        }
    }
}
