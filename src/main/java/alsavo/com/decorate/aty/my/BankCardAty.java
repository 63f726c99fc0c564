/*
 * Lists the user's bank cards, with a footer row that opens the add-card screen and a help icon.
 * initViews binds the ButterKnife fields and creates the list. initDatas wraps that list in
 * WithDrawmoneyMethodAdapter and adds the footer. onResume fetches bankList and replaces the
 * list's contents. Because the adapter holds the same list object, clearing and refilling it and
 * then notifying is what redraws the cards.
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

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.bank.BankListBean;
import alsavo.com.decorate.http.HttpServices;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

/**
 * 我的银行卡: the user's bound cards, with an entry to add one. Reloads on every resume, so a card
 * just added in BindBankCardAty shows.
 */
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_bank_card)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class BankCardAty extends BaseAty {

    @BindView(R.id.recycleview)
    RecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_kefu)
    ImageView mIvKefu;
    /**
     * Shared with the adapter, so it is changed in place and never reassigned.
     */
    private List<BankListBean.DataBean> mList;
    private WithDrawmoneyMethodAdapter adapter;

    @Override
    public void initViews() {
        // The @BindView fields stay null until this call, so it must run before rv or the icons
        // are used.
        ButterKnife.bind(this);
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        adapter = new WithDrawmoneyMethodAdapter(R.layout.item_withdrawmoney_method_construction, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // Inflated with no parent and added as a footer, so the add row stays below the last card
        // however many load.
        View add = View.inflate(me, R.layout.layout_add_bank_card, null);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(BindBankCardAty.class);
            }
        });
        adapter.addFooterView(add);
    }

    @Override
    public void setEvents() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, the first one included; on an error the toast appears and the
        // cards already shown remain.
        HttpRequest.POST(me, HttpServices.bankList, new Parameter().add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error != null) {
                    toast("请求失败");
                    return;
                }
                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                if (map == null || map.get("code") == null) return;
                if (map.get("code").equals("1")) {
                    BankListBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create()
                            .fromJson(response, BankListBean.class);
                    // Clear then addAll keeps the adapter's list object. For example, 2 cards
                    // shown and 3 returned leave 3, not 5.
                    mList.clear();
                    mList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    toast(map.get("message"));
                }
            }
        });
    }

    /**
     * ButterKnife routes taps on both ids to this method once bind() has run.
     */
    @OnClick({R.id.iv_back, R.id.iv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_kefu:
                // The help icon opens CommonProblemAty.
                jump(CommonProblemAty.class);
                break;
        }
    }
}
