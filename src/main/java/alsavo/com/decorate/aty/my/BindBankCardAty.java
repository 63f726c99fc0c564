/*
 * Collects a card holder's name, a card number and a chosen bank, then posts them with the token
 * to bindBank. initDatas builds an inline adapter over banks and fetches the choices from
 * bankClassfy. setEvents makes a tap select exactly one bank and record its id in bankId. submit
 * checks the three inputs in order and sends them, closing the screen only when the server answers
 * code 1.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;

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
 * 添加银行卡: card holder, card number and a bank from Bank/bankClassfy, sent to Bank/bindBank.
 * On success it only closes: the caller reloads its card list on resume.
 */
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_bind_bank_card)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class BindBankCardAty extends BaseAty {

    private EditText etName;
    private EditText etCardNum;
    private RecyclerView rv;
    /**
     * Filled from the server reply; each entry's select flag drives its check mark.
     */
    private List<BankListBean.DataBean> banks = new ArrayList<>();
    private BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Id of the chosen bank; empty until a row is tapped.
     */
    private String bankId = "";

    @Override
    public void initViews() {
        etName = findViewById(R.id.et_name);
        etCardNum = findViewById(R.id.et_card_num);
        rv = findViewById(R.id.rv);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The inline adapter reuses the withdraw-method row: the bank logo through Glide, the bank
        // name, and a selected state on iv_selectedaa.
        adapter = new BaseQuickAdapter<BankListBean.DataBean, BaseViewHolder>(R.layout.item_withdrawmoney_method_construction, banks) {
            @Override
            protected void convert(BaseViewHolder helper, BankListBean.DataBean item) {
                Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_bank_picture));
                helper.setText(R.id.tv_construction_card, item.getName());
                // The selected state is read back from the bean, so changing the flags and calling
                // notifyDataSetChanged moves the mark.
                helper.getView(R.id.iv_selectedaa).setSelected(item.isSelect());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // Until this reply arrives the list is empty, so no row can be tapped, bankId stays empty
        // and submit stops at the bank check.
        HttpRequest.POST(me, HttpServices.bankClassfy, new Parameter().add("token", token), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error != null) {
                    toast("请求失败");
                    return;
                }
                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                if (map == null || map.get("code") == null) return;
                if (map.get("code").equals("1")) {
                    // Appends to banks, the list the adapter was built on, so notifying is enough
                    // to show them.
                    banks.addAll(new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create()
                            .fromJson(response, BankListBean.class).getData());
                    adapter.notifyDataSetChanged();
                } else {
                    toast(map.get("message"));
                }
            }
        });
    }

    @Override
    public void setEvents() {
        // Uses the adapter created in initDatas; it would be null if this ran first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped bank keeps its flag.
                for (int i = 0; i < banks.size(); i++) {
                    // Tapping position 2 of 4 leaves the flags false, false, true, false.
                    banks.get(i).setSelect(i == position);
                }
                // The id of the tapped bank is what submit later sends as bank_id.
                bankId = banks.get(position).getId();
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed, so input of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String cardNum = etCardNum.getText().toString().trim();
        // Checks run as name, then card number, then bank, and only the first missing one is
        // reported.
        if (isEmpty(name)) {
            toast("请输入持卡人姓名");
            return;
        }
        if (isEmpty(cardNum)) {
            toast("请输入银行卡号");
            return;
        }
        if (isEmpty(bankId)) {
            toast("请选择银行");
            return;
        }
        WaitDialog.show(me, " ");
        HttpRequest.POST(me, HttpServices.bindBank, new Parameter()
                .add("token", token)
                .add("realname", name)
                .add("bank_num", cardNum)
                .add("bank_id", bankId), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Dismissed first in the callback, so the dialog closes on every outcome.
                WaitDialog.dismiss();
                if (error != null) {
                    toast("请求失败");
                    return;
                }
                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                if (map == null || map.get("code") == null) return;
                // The server's message is shown for both success and failure codes.
                toast(map.get("message"));
                if (map.get("code").equals("1")) {
                    // Nothing is passed back to the caller; the card list screen picks up the new
                    // card when it reloads.
                    finish();
                }
            }
        });
    }
}
