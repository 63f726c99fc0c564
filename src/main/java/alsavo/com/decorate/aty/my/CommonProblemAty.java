/*
 * Loads the common-question list with type "2", shows it through CommonProblemAdapter, and opens
 * CommonProblemDetailsAty for the tapped entry. initDatas shows a wait dialog and starts the
 * request, and the response callback closes that dialog. The first successful response builds the
 * adapter with an empty view and a footer; later responses reuse it and notify it. The
 * customer-service text opens an online chat, but only when the chat client reports an earlier
 * login.
 */
package alsavo.com.decorate.aty.my;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.OftenProBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

/**
 * Same styling as the other screens here: the question list layout with an opaque black navigation
 * bar.
 */
@Layout(R.layout.aty_common_problem_all)
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(a = 0xff, r = 0x00, g = 0x00, b = 0x00)
public class CommonProblemAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_kefu)
    ImageView tvKefu;
    @BindView(R.id.rv)
    RecyclerView rv;

    CommonProblemAdapter adapter;

    /**
     * Shared with the adapter and refilled in place on each successful load.
     */
    private List<OftenProBean.DataBean> mList;


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Created before the request starts, so the callback always has a list to fill.
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The blank-text wait dialog stays up until the response callback dismisses it.
        WaitDialog.show(me, " ");
        initHttp();
    }

    void initHttp() {
        HttpRequest.POST(me, "https://www.decorate.example/index.php/Api/GetList/oftenPro", new Parameter()
                        .add("type","2"),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            // Dismissed before parsing so the early returns below still clear the
                            // dialog.
                            WaitDialog.dismiss();
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map == null) return;
                            if (map.get("code") == null) return;
                            if (map.get("code").equals("1")) {
                                OftenProBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory())
                                        .create().fromJson(response, OftenProBean.class);
                                // Refilling the same list object keeps the adapter, which holds
                                // this reference, current.
                                mList.clear();
                                mList.addAll(bean.getData());
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            WaitDialog.dismiss();
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
    }

    void initAdapter() {
        // The footer is inflated without a parent; addFooterView attaches it below the question
        // rows.
        View view = View.inflate(me, R.layout.item_changjian_wenti_zi, null);
        adapter = new CommonProblemAdapter(R.layout.item_common_problem, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // emptyView comes from the base activity and is shown by the adapter when the list has no
        // items.
        adapter.setEmptyView(emptyView);
        adapter.addFooterView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the whole entry under "data", which CommonProblemDetailsAty reads back in
                // its initViews.
                jump(CommonProblemDetailsAty.class, new JumpParameter().put("data", mList.get(position)));
            }
        });
    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_kefu_zi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kefu_zi:
                // Opens the chat only if the chat client reports an earlier login; otherwise a
                // toast asks the user to log in.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    startActivity(new IntentBuilder(this)
                            .setServiceIMNumber("service_account") // 客服账号
                            .setTitleName("在线客服") //会话页面最上方显示的标题
                            .build());
                } else {
                    toast("请先登录");
                }
                break;
        }
    }
}
