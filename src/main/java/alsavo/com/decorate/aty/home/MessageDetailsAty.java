/*
 * Shows a paged list of system messages. initDatas shows a wait dialog and posts the first page.
 * The response callback either replaces or appends to mList, and the adapter built over mList on
 * the first non-empty page redraws it. Pull-to-refresh resets page to 1 and load-more increments
 * it, each before calling initHttp, so page must be set before every request. Tapping a message
 * whose msg_id is null opens it in MessageWebViewAty.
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
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.MessageWebViewAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.message.SystemMsgBean;
import alsavo.com.decorate.json.JSONUtils;

@NavigationBarBackgroundColor(a = 0xff,r = 0x00,g = 0x00,b = 0x00)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@Layout(R.layout.aty_message_details)
public class MessageDetailsAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * Created lazily by initAdapter once a first page with data arrives, so it can be null in the
     * response callback.
     */
    private MessageAdapter adapter;
    /**
     * Shared with the adapter as its backing list, so edits here show after notifyDataSetChanged.
     */
    private List<SystemMsgBean.DataBean> mList;
    /**
     * Page number sent as "p". Starts at 1 and is changed only by the refresh and load-more
     * listeners.
     */
    private int page = 1;
    /**
     * Fixed value sent with every request.
     */
    private String member_type = "1";
    SystemMsgBean.DataBean messageData;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The list must exist before any response arrives, because the callback clears it and
        // appends to it.
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The callback dismisses this dialog on both the success path and the error path.
        WaitDialog.show(me, " ");
        initHttp();
    }

    /**
     * Posts the token, the page and member_type. The callback then clears the wait dialog and the
     * refresh indicators, on error too, before it reads the result.
     */
    void initHttp() {
        HttpRequest.POST(me, "https://www.decorate-service.example/index.php/Api/Msg/systemMsg", new Parameter()
                .add("token", token)
                .add("p", "" + page)
                .add("member_type", member_type), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    WaitDialog.dismiss();
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map.get("code").equals(SuccessCode)) {
                        if (sml != null) {
                            sml.finishRefresh();
                            sml.finishLoadMore();
                        }
                        // Page 1 replaces the list, so a pull-to-refresh does not duplicate rows
                        // already shown.
                        if (page == 1) {
                            mList.clear();
                            // With an empty "data" the list stays cleared, and an existing adapter
                            // is notified so old rows disappear. If no adapter exists yet, nothing
                            // is built.
                            if(!isEmpty(map.get("data"))) {
                                Gson gson = new Gson();
                                // The whole response is parsed again into the bean; the key map is
                                // only used for code, data and message.
                                SystemMsgBean bean = gson.fromJson(response, SystemMsgBean.class);
                                mList.addAll(bean.getData());
                                //初始化或更新适配器
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            //得到json中的data  集合
                            Gson gson = new Gson();
                            SystemMsgBean bean = gson.fromJson(response, SystemMsgBean.class);
                            List<SystemMsgBean.DataBean> data = bean.getData();
                            // An empty or absent later page means the end of the list. A toast is
                            // shown and nothing is added.
                            if (data == null || data.size() == 0) {
                                toast("没有更多数据了");
                                return;
                            }
                            // New rows go to the end, so earlier positions, and the click lookup
                            // by position, stay valid.
                            mList.addAll(data);
                            if (adapter == null) {
                                initAdapter();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }

                    } else {

                        // A non-success code shows the server's "message" and leaves the list
                        // unchanged.
                        toast(map.get("message"));
                    }
                } else {
                    // A failed request still stops the dialog and both refresh indicators, so the
                    // spinner does not hang.
                    WaitDialog.dismiss();
                    if (sml != null) {
                        sml.finishRefresh();
                        sml.finishLoadMore();
                    }
                    toast("请求失败!");
                }
            }
        });
    }

    void initAdapter() {
        // The adapter is given mList itself, not a copy, which is why the callback only has to
        // edit mList and notify.
        adapter = new MessageAdapter(R.layout.item_message, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        // emptyView comes from the base activity and is shown while mList is empty.
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items with a null msg_id react to a tap; the whole item is passed under
                // "messData".
                if (mList.get(position).getMsg_id() == null) {
                    jump(MessageWebViewAty.class, new JumpParameter().put("messData", mList.get(position)));
                }
            }
        });
    }

    @Override
    public void setEvents() {
        //下拉刷新
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback clear and reload instead of appending.
                page = 1;
                initHttp();
            }
        });
        // 上拉加载
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request. For example, after page 1 is loaded, a
                // load-more sends p=2.
                page++;
                initHttp();

            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

}
