/*
 * Article search screen: the query box is prefilled from the jump parameter, hot search terms load
 * from the server into a flow-laid list, and the search history shows in a vertical list. Each way
 * of searching (keyboard search action, search button, hot-term tap, history tap) passes the term
 * to SearchRecordTools.saveSearchHistory and then jumps to SearchArticleAty with the term under
 * "title". The history list is reloaded, and its adapter rebuilt, in both initDatas and onResume.
 * The hot list is refilled in place by the network callback.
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
import alsavo.com.decorate.tools.SearchRecordTools;
import alsavo.com.decorate.view.FlowLayoutManager;

@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_search)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class SearchWenZhangAty extends BaseAty {
    InputMethodManager manager;
    /**
     * Created lazily by initAdapter on the first successful hot-search response; null until then,
     * which is how the callback chooses between creating and refreshing it.
     */
    private HotAwdapter hotAdapter;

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
     * Replaced rather than mutated whenever history is reloaded, so liShiAdapter has to be rebuilt
     * to point at the new list; only the delete button changes it in place.
     */
    private List<String> mLishiList;
    private LiShiwAdapter liShiAdapter;


    /**
     * Refilled in place by the hot-search callback, so hotAdapter, which holds this same list,
     * only needs notifyDataSetChanged.
     */
    private List<HotSearchListBean.DataBean> mHotList;
    /**
     * Query text passed in under "editcontent"; it keeps the empty default when no parameter
     * arrives, so the box starts blank.
     */
    private String editcontent = "";


    @Override
    public void initViews() {
        // Binds the annotated views and click handler, and creates both lists, before the base
        // class's initViews runs.
        ButterKnife.bind(this);
        mHotList = new ArrayList<>();
        mLishiList = new ArrayList<>();
        super.initViews();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            editcontent = parameter.getString("editcontent");
        }
        etSearch.setText(editcontent);
        // Puts the cursor after the prefilled text, e.g. at index 4 for a four-character query.
        etSearch.setSelection(editcontent.length());
        // The blank wait dialog is dismissed in the hot-search callback.
        WaitDialog.show(me, " ");
        initHotHttp();
        // History is loaded here and again in onResume; each load swaps in a new list and a new
        // adapter.
        mLishiList = SearchRecordTools.getSearchHistory(me);
        initLiShiAdapter();
    }

    @Override
    public void setEvents() {


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // While the search button's label is blank, the action is consumed without
                    // searching.
                    if (TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                        return true;
                    }
                    String search_name = etSearch.getText().toString().trim();
                    // A blank query shows a prompt and returns false, so the action is not
                    // consumed.
                    if (isNull(search_name)) {
                        toast("请输入搜索内容");
                        return false;
                    }

                    // The term goes to the history store before the jump, so onResume can show it
                    // on return.
                    SearchRecordTools.saveSearchHistory(me, search_name);
                    jump(SearchArticleAty.class, new JumpParameter().put("title", etSearch.getText().toString().trim()));
                    hideKeyBoard();
                    return true;
                }

                return false;
            }

            /**
             * 隐藏键盘
             */
            private void hideKeyBoard() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's state; with HIDE_NOT_ALWAYS it hides unless
                // it was originally shown with SHOW_FORCED.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }


    void initHotHttp() {
        // Posts type=2 to the hot-search endpoint; the callback dismisses the wait dialog opened
        // in initDatas on both success and failure.
        HttpRequest.POST(me, "https://www.decor-shop.example/index.php/Api/Search/hotSearchList", new Parameter().add("type", "2"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    WaitDialog.dismiss();
                    // The body is first read as a flat key/value map only to check "code"; a
                    // missing code ends the handling with no message.
                    Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(response);
                    if (resultMap.get("code") == null)
                        return;
                    // "1" means success, and the whole body is then parsed into HotSearchListBean
                    // by Gson with NullStringEmptyTypeAdapterFactory registered; any other code
                    // shows the server's "message".
                    if (resultMap.get("code").equals("1")) {
                        HotSearchListBean listBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<HotSearchListBean>()).create()
                                .fromJson(response, HotSearchListBean.class);
                        // Clearing and refilling keeps the list instance the adapter holds.
                        mHotList.clear();
                        mHotList.addAll(listBean.getData());
                        if (hotAdapter == null) {
                            initAdapter();
                        } else {
                            hotAdapter.notifyDataSetChanged();
                        }
                    } else {
                        toast(resultMap.get("message"));
                    }


                } else {
                    WaitDialog.dismiss();
                    toast("请求失败");
                }
            }
        });
    }

    void initAdapter() {
        hotAdapter = new HotAwdapter(R.layout.item_hot, mHotList);
        // FlowLayoutManager with vertical scrolling turned off, so the hot terms flow into rows
        // and the RecyclerView never scrolls them itself.
        FlowLayoutManager layoutManager = new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHot.setLayoutManager(layoutManager);
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped hot term is recorded and searched the same way as typed text.
                SearchRecordTools.saveSearchHistory(me, mHotList.get(position).getSearch_name());
                jump(SearchArticleAty.class, new JumpParameter().put("title", mHotList.get(position).getSearch_name()));
            }
        });
    }

    void initLiShiAdapter() {
        // Builds a new adapter over whatever list mLishiList now references; it runs after each
        // reload because the reload replaces the list.
        liShiAdapter = new LiShiwAdapter(R.layout.item_lishi, mLishiList);
        rvLishi.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rvLishi.setAdapter(liShiAdapter);
        liShiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap records the term again and searches it.
                SearchRecordTools.saveSearchHistory(me, mLishiList.get(position));
                jump(SearchArticleAty.class, new JumpParameter().put("title", mLishiList.get(position)));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, e.g. after SearchArticleAty
        // finishes, and rebinds rvLishi to a fresh adapter over the reloaded history.
        mLishiList = SearchRecordTools.getSearchHistory(me);
        initLiShiAdapter();
    }


    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clears the list the current adapter was built with, then calls
                // SearchRecordTools.getDelHistory, so the visible list empties without a reload.
                mLishiList.clear();
                SearchRecordTools.getDelHistory(me);
                liShiAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_search:


                // The search button rejects a blank query with a prompt; otherwise it records and
                // searches the term like the keyboard action.
                if (isEmpty(etSearch.getText().toString().trim())) {
                    toast("请输入关键字");
                    return;
                }
                SearchRecordTools.saveSearchHistory(me, etSearch.getText().toString().trim());
                jump(SearchArticleAty.class, new JumpParameter().put("title", etSearch.getText().toString().trim()));


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views to this activity once the base onCreate has returned.
        ButterKnife.bind(this);
    }
}
