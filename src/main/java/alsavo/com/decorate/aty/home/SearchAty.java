/*
 * Search landing page that lists hot keywords from the server and locally stored history, and
 * hands a chosen keyword to SearchResultAty. initDatas reads the optional keyword and location
 * parameters, shows a wait dialog, requests the hot list and builds the history list; onResume
 * reloads the history each time the page shows. Every path that opens results saves the keyword
 * through SearchRecordTools2 first. Each of these paths forwards the keyword as "title" together
 * with longitude, latitude and street exactly as they were received.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.search.HotSearchListBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.SearchRecordTools2;
import alsavo.com.decorate.view.FlowLayoutManager;

/**
 * 搜索页：热门搜索与搜索历史
 */
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_search)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class SearchAty extends BaseAty {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search_record)
    LinearLayout mLlSearchRecord;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_lishi)
    RecyclerView rvLishi;
    /**
     * Hot keywords, filled in place so that hotAdapter, which is built on this list, reflects each
     * reply.
     */
    private List<HotSearchListBean.DataBean> mHotList;
    /**
     * History keywords; replaced by a freshly loaded list on each load, with the adapter rebuilt
     * around it.
     */
    private List<String> mLishiList;
    private HotAdapter hotAdapter;
    private LiShiAdapter liShiAdapter;
    InputMethodManager manager;
    /**
     * Defaults to empty so that setSelection(length) works when no keyword is passed. The first
     * onResume shows it; later ones clear the box.
     */
    private String editcontent = "";
    /**
     * Location values taken from the launch parameter and only forwarded to SearchResultAty; null
     * when not passed.
     */
    private String longitude;
    private String latitude;
    private String street;

    @Override
    public void initViews() {
        // Binding and list creation happen before super.initViews().
        ButterKnife.bind(this);
        mHotList = new ArrayList<>();
        mLishiList = new ArrayList<>();

        super.initViews();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Only a non-null keyword replaces the default, so setSelection always gets a valid
        // length.
        if (parameter != null && parameter.getString("editcontent") != null) {
            editcontent = parameter.getString("editcontent");
        }

        if (parameter != null) {
            longitude = parameter.getString("longitude");
            Log.e("================", "经度:" + longitude);

            latitude = parameter.getString("latitude");
            Log.e("================", "纬度:" + latitude);
            street = parameter.getString("street");
            Log.e("================", "street:" + street);


        }


        // Fills the box now as well; onResume sets it again from the same field.
        etSearch.setText(editcontent);
        etSearch.setSelection(editcontent.length());


        // Closed by the hot-search reply or its error.
        WaitDialog.show(me, " ");

        // Runs asynchronously; the history steps below do not wait for it.
        initHotHttp();
        //历史记录
        mLishiList = SearchRecordTools2.getSearchHistory(me);

        // Builds the history adapter around the list just read.
        initLiShiAdapter();

    }

    @Override
    public void setEvents() {
        //点击搜索或回车事件监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled, and only while the tvSearch label
                // has text; returning true consumes it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //判断是否没有内容
                    if (!TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        String keyword = etSearch.getText().toString().trim();
                        //判断搜索是否为空
                        if (isNull(keyword)) {
                            toast("请输入搜索内容");
                            // A blank keyword shows a toast and returns false, leaving the action
                            // unconsumed and nothing saved.
                            return false;
                        }
                        //保存搜索词
                        SearchRecordTools2.saveSearchHistory(me, etSearch.getText().toString().trim());

                        //跳转界面
                        jump(SearchResultAty.class, new JumpParameter().put("title", etSearch.getText().toString().trim()).put("longitude", longitude).put("latitude", latitude).put("street", street));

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
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


    }

    /**
     * 热门搜索
     */
    void initHotHttp() {

        // Requests hot keywords with type "1"; no location or token is sent.
        HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Search/hotSearchList", new Parameter().add("type", "1"), new ResponseListener() {

            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    // The wait dialog opened in initDatas closes on any reply, before parsing.
                    WaitDialog.dismiss();
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    // A reply without "code" is dropped; "1" replaces the contents of mHotList,
                    // and any other code shows the server's message.
                    if (map.get("code") == null) {
                        return;
                    }

                    if (map.get("code").equals("1")) {
                        HotSearchListBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<HotSearchListBean>()).create().fromJson(response, HotSearchListBean.class);
                        mHotList.clear();
                        mHotList.addAll(bean.getData());
                        // The adapter is built on the first successful reply and only notified
                        // after that.
                        if (hotAdapter == null) {
                            initAdapter();
                        } else {
                            hotAdapter.notifyDataSetChanged();
                        }

                    } else {
                        toast(map.get("message"));
                    }
                } else {
                    WaitDialog.dismiss();
                    toast("请求失败");
                }
            }
        });
    }

    void initAdapter() {
        hotAdapter = new HotAdapter(R.layout.item_hot, mHotList);
        // Lays the hot list out with FlowLayoutManager and reports that it cannot scroll
        // vertically.
        rvHot.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //保存搜索词
                SearchRecordTools2.saveSearchHistory(me, mHotList.get(position).getSearch_name());
                // The tapped hot keyword is saved before the jump, so it also shows up in history.
                jump(SearchResultAty.class, new JumpParameter().put("title", mHotList.get(position).getSearch_name()).put("longitude", longitude).put("latitude", latitude).put("street", street));
            }
        });
    }

    void initLiShiAdapter() {
        // A new adapter is built on every call, bound to whatever list mLishiList refers to at
        // that moment.
        liShiAdapter = new LiShiAdapter(R.layout.item_lishi, mLishiList);
        rvLishi.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rvLishi.setAdapter(liShiAdapter);
        liShiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the tapped history keyword again before searching it.
                SearchRecordTools2.saveSearchHistory(me, mLishiList.get(position));
                jump(SearchResultAty.class, new JumpParameter().put("title", mLishiList.get(position)).put("longitude", longitude).put("latitude", latitude).put("street", street));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //历史记录
        mLishiList = SearchRecordTools2.getSearchHistory(me);
        // Rebuilt so that keywords saved by the last search show when the user comes back.
        initLiShiAdapter();
        // Shows the passed keyword on first display and clears the box each time the page comes back.
        etSearch.setText(editcontent);
        etSearch.setSelection(editcontent.length());
        editcontent = "";
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Saves and forwards the trimmed box text as it is.
            case R.id.tv_search:
                //保存搜索词
                SearchRecordTools2.saveSearchHistory(me, etSearch.getText().toString().trim());
                //跳转界面
                jump(SearchResultAty.class, new JumpParameter().put("title", etSearch.getText().toString().trim()).put("longitude", longitude).put("latitude", latitude).put("street", street));
                break;
            case R.id.iv_delete://清除历史记录
                // Clears the list the adapter holds in place and then notifies it, so the rows
                // disappear at once.
                mLishiList.clear();
                SearchRecordTools2.getDelHistory(me);
                liShiAdapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity's views.
        ButterKnife.bind(this);
    }

}
