package alsavo.com.decorate;

import administrator.example.com.framing.util.JumpParameter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.aty.my.BankCardAty;
import alsavo.com.decorate.aty.my.BindBankCardAty;
import alsavo.com.decorate.aty.my.DisCountAty;
import alsavo.com.decorate.aty.my.WalletAty;
import alsavo.com.decorate.aty.my.WithDrawMoneyAty;
import alsavo.com.decorate.aty.my.WithDrawmoneyMethodAty;
import alsavo.com.decorate.aty.my.WithdrawSuccessAty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends UiTestBase {

    /** Signs in, opens the My tab and waits for its balance. */
    private static MainAty myTab() {
        MainAty main = signIn();
        clickText(main.getWindow().getDecorView(), "我的");
        waitFor(() -> !"0".equals(text(main, R.id.tv_wallet)));
        return main;
    }

    /** Opens the wallet the way the My tab's wallet entry does: with the balance it shows as "money". */
    private static WalletAty wallet(MainAty main) {
        main.jump(WalletAty.class, new JumpParameter().put("money", text(main, R.id.tv_wallet)));
        return next(WalletAty.class);
    }

    /** The texts of one wallet tab's rows, once they are there. */
    private static List<String> page(WalletAty wallet, int tab) {
        ViewPager vp = wallet.findViewById(R.id.vp_online_order);
        View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView();
        return rows(page.findViewById(R.id.rv));
    }

    /** Texts of every row of the list, each row joined with spaces, after the rows arrived. */
    private static List<String> rows(RecyclerView rv) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(String.join(" ", texts(rv.getChildAt(i))));
        return rows;
    }


    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            waitFor(() -> true);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** next(), keeping the controller so the test can take the screen through pause and resume. */
    private static <T extends Activity> ActivityController<T> nextController(Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent[0]).setup();
    }

    private static WithDrawMoneyAty withdrawScreen() {
        WalletAty wallet = wallet(myTab());
        click(wallet, R.id.tv_tixian);
        WithDrawMoneyAty withdraw = next(WithDrawMoneyAty.class);
        waitFor(() -> "1280.50".equals(text(withdraw, R.id.tv_balance)));
        return withdraw;
    }

    @Test
    public void walletShowsTheBalanceAndTheAccountDetailsByTab() {
        WalletAty wallet = wallet(myTab());
        assertEquals("1280.50", text(wallet, R.id.tv_yue));
        List<String> all = page(wallet, 0);
        assertEquals(5, all.size());
        assertTrue(all.get(0).startsWith("订单退款 2024-05-09 11:00 +300.00"));
        clickText(wallet.getWindow().getDecorView(), "支出");
        List<String> expenses = page(wallet, 2);
        assertEquals(2, expenses.size());
        assertTrue(expenses.get(0).startsWith("提现到工商银行"));
        assertTrue(expenses.get(1).startsWith("订单支付"));
        assertEquals(3, page(wallet, 1).size());
    }

    @Test
    public void withdrawalToAChosenCardLowersTheBalanceAndShowsInTheDetails() {
        WithDrawMoneyAty withdraw = withdrawScreen();
        type(withdraw, R.id.et_money_num, "100.5");
        click(withdraw, R.id.tv_tixian_fangshi);
        WithDrawmoneyMethodAty method = next(WithDrawmoneyMethodAty.class);
        RecyclerView cards = method.findViewById(R.id.rv);
        assertEquals("[工商银行(**** **** **** 1234), 招商银行(**** **** **** 5678)]", rows(cards).toString());
        cards.getChildAt(1).performClick();
        assertTrue(method.isFinishing());
        assertEquals("招商银行(**** **** **** 5678)", text(withdraw, R.id.tv_tixian_fangshi));
        click(withdraw, R.id.tv_submit);
        waitForToast("提现申请已提交");
        WithdrawSuccessAty success = next(WithdrawSuccessAty.class);
        assertTrue(withdraw.isFinishing());
        assertTrue(texts(success.getWindow().getDecorView()).contains("完成"));
        click(success, R.id.tv_success);
        assertTrue(success.isFinishing());

        WalletAty wallet = wallet(myTab());
        waitFor(() -> "1180.00".equals(text(wallet, R.id.tv_yue)));
        assertTrue(page(wallet, 0).get(0).matches("提现到招商银行 \\S+ \\S+ -100\\.50"));
    }

    @Test
    public void aBoundCardIsListedAndOfferedForWithdrawal() {
        WithDrawMoneyAty withdraw = withdrawScreen();
        click(withdraw, R.id.tv_tixian_fangshi);
        ActivityController<WithDrawmoneyMethodAty> method = nextController(WithDrawmoneyMethodAty.class);
        click(method.get(), R.id.tv_add);
        BindBankCardAty bind = next(BindBankCardAty.class);
        RecyclerView banks = bind.findViewById(R.id.rv);
        assertEquals("[工商银行, 建设银行, 招商银行]", rows(banks).toString());
        type(bind, R.id.et_name, "张三");
        type(bind, R.id.et_card_num, "6217000011112222");
        banks.getChildAt(1).performClick();
        click(bind, R.id.tv_submit);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());

        method.pause().resume();
        waitFor(() -> ((RecyclerView) method.get().findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        List<String> offered = rows(method.get().findViewById(R.id.rv));
        assertEquals("建设银行(**** **** **** 2222)", offered.get(2));

        BankCardAty list = launch(new Intent(RuntimeEnvironment.getApplication(), BankCardAty.class));
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycleview)).getAdapter().getItemCount() == 4);
        List<String> listed = rows(list.findViewById(R.id.recycleview));
        assertEquals("[工商银行(**** **** **** 1234), 招商银行(**** **** **** 5678), 建设银行(**** **** **** 2222), + 添加银行卡]", listed.toString());
        clickText(list.findViewById(R.id.recycleview), "+ 添加银行卡");
        next(BindBankCardAty.class);
    }

    @Test
    public void myCouponsListDeleteAndOpenTheirShop() {
        MainAty main = myTab();
        click(main, R.id.ll_youhuiquan);
        DisCountAty coupons = next(DisCountAty.class);
        RecyclerView rv = coupons.findViewById(R.id.rv);
        List<String> rows = rows(rv);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("未使用"));
        assertTrue(rows.get(1), rows.get(1).contains("已使用"));
        assertTrue(rows.get(2), rows.get(2).contains("失效"));

        rv.getChildAt(1).performClick();
        FactoryDetailsAty shop = next(FactoryDetailsAty.class);
        assertEquals("4", shop.getParameter().getString("id"));
        assertEquals("2", shop.getParameter().getString("part"));
        waitFor(() -> texts(shop.getWindow().getDecorView()).contains("李想设计"));

        rv.getChildAt(2).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForToast("删除成功");
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void withdrawalNeedsAnAmountACardAndEnoughBalance() {
        WithDrawMoneyAty withdraw = withdrawScreen();
        click(withdraw, R.id.tv_submit);
        waitForToast("请输入提现金额");
        type(withdraw, R.id.et_money_num, "12.345");
        assertEquals("12.34", text(withdraw, R.id.et_money_num));
        click(withdraw, R.id.tv_submit);
        waitForToast("请选择提现方式");

        click(withdraw, R.id.tv_withdraw_money);
        assertEquals("1280.50", text(withdraw, R.id.et_money_num));
        type(withdraw, R.id.et_money_num, "1280.51");
        click(withdraw, R.id.tv_tixian_fangshi);
        WithDrawmoneyMethodAty method = next(WithDrawmoneyMethodAty.class);
        rows(method.findViewById(R.id.rv));
        ((RecyclerView) method.findViewById(R.id.rv)).getChildAt(0).performClick();
        click(withdraw, R.id.tv_submit);
        waitForToast("余额不足");
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void bindingACardNeedsHolderNumberAndBank() {
        signIn();
        BindBankCardAty bind = launch(new Intent(RuntimeEnvironment.getApplication(), BindBankCardAty.class));
        RecyclerView banks = bind.findViewById(R.id.rv);
        rows(banks);
        click(bind, R.id.tv_submit);
        waitForToast("请输入持卡人姓名");
        type(bind, R.id.et_name, "张三");
        click(bind, R.id.tv_submit);
        waitForToast("请输入银行卡号");
        type(bind, R.id.et_card_num, "1234");
        click(bind, R.id.tv_submit);
        waitForToast("请选择银行");
        banks.getChildAt(0).performClick();
        click(bind, R.id.tv_submit);
        waitForToast("请输入正确的银行卡号");
        assertFalse(bind.isFinishing());
    }
}
