/*
 * Shows the user's bound bank cards as a selectable list and returns the tapped card to the
 * caller. The caller's bankid arrives in initDatas. Each resume clears the list and posts the
 * token to the bank-list endpoint; a code of 1 refills the shared list and rebuilds the adapter
 * with at most one row preselected. Tapping a row marks it, replies with its bank_num, name and id
 * through setResponse, and finishes. The blank area closes without a reply, and the add button
 * opens BindBankCardAty, whose new card shows up when this screen resumes and reloads.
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
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.bank.BankListBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_withdrawmoney_method)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class WithDrawmoneyMethodAty extends BaseAty {
    @BindView(R.id.kongbai)
    TextView mKongbai;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Single list shared by the request callback, initAdapter and the click handler; it is cleared
     * and refilled in place, never replaced.
     */
    private List<BankListBean.DataBean> mList; //集合
    private WithDrawmoneyMethodAdapter adapter;
    /**
     * Id of the method the caller has already chosen; when empty or null, the first row is
     * preselected.
     */
    private String id;
    View view;


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        view = View.inflate(me, R.layout.item_withdrawmoney_method_chinabank, null);
        mList = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            // WithDrawMoneyAty puts bankid here, as an empty string before any choice.
            id = parameter.get("bankid").toString();
        }
        initHttp();
    }

    void initHttp() {
        HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Bank/bankList", new Parameter()
                        .add("token", token)
                , new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        Log.e("=======================", response);
                        if (error == null) {
                            Map<String, String> resultMap = JSONUtils.parseKeyAndValueToMap(response);
                            if (resultMap == null) {
                                return;
                            } else if (resultMap.get("code") == null) {
                                return;
                            }
                            // On code 1 the list content is replaced by the response data and the
                            // adapter is rebuilt. Other codes only show the server message.
                            if (resultMap.get("code").equals("1")) {
                                BankListBean bankListBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create()
                                        .fromJson(response, BankListBean.class);
                                mList.clear();
                                mList.addAll(bankListBean.getData());
                                initAdapter();
                                adapter.notifyDataSetChanged();
                            } else {
                                toast(resultMap.get("message"));

                            }
                        } else {
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }
                    }
                });
    }

    private void initAdapter() {

        // With no id, the first row is marked, if there is one. With an id, rows whose id equals
        // it are marked, so an id not in the list leaves no row selected. Example: ids 7 and 9
        // with id 9 mark only the second row.
        if (isEmpty(id)) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == 0) {
                    mList.get(i).setSelect(true);
                } else {
                    mList.get(i).setSelect(false);
                }
            }
        } else {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId().equals(id)) {
                    mList.get(i).setSelect(true);
                } else {
                    mList.get(i).setSelect(false);
                }
            }
        }

        // A new adapter and a vertical layout manager are set on each successful load, so the
        // click listener is attached again each time.
        adapter = new WithDrawmoneyMethodAdapter(R.layout.item_withdrawmoney_method_construction, mList);
        mRv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other row's flag, so only the tapped row is marked when the list is
                // redrawn.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setSelect(true);
                    } else {
                        mList.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();

                // The keys bank_num, name and listid match what WithDrawMoneyAty reads. listid is
                // the row id, which it later sends back as bankid.
                setResponse(new JumpParameter().put("bank_num", mList.get(position).getBank_num()).put("name", mList.get(position).getName()).put("listid",mList.get(position).getId()));
                finish();
            }
        });

    }

    @Override
    public void setEvents() {

    }


    @OnClick({R.id.kongbai, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kongbai:
                // Tapping the blank area closes the picker without a reply.
                finish();
                break;
            case R.id.tv_add:
                jump(BindBankCardAty.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cards on every resume, so a card added through BindBankCardAty is listed on
        // return.
        mList.clear();
        initHttp();
    }
}
