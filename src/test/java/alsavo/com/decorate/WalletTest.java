/*
 * Drives the wallet screens against the test server: sign in, open the My tab, then the wallet,
 * the withdrawal flow, card binding and coupons. The helpers chain in that order: myTab waits for
 * the loaded balance, wallet and withdrawScreen open the next screen from it, and joinedRows reads
 * a list once rows exist. Each test expects the same starting account: a balance of 1280.50, two
 * bound cards, five detail records and three coupons. Switching the server offline and back online
 * covers failed loads and their recovery.
 */
package alsavo.com.decorate;

import administrator.example.com.framing.util.JumpParameter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

public class WalletTest extends UiTestBase {

    /** Signs in, opens the My tab and waits for its balance. */
    private static MainAty myTab() {
        MainAty main = openMyTab(signIn());
        // The balance view reads "0" until the server answers, so waiting for any other text means
        // later steps see the loaded balance.
        waitFor(() -> !"0".equals(text(main, R.id.tv_wallet)));
        return main;
    }

    /** Opens the wallet the way the My tab's wallet entry does: with the balance it shows as "money". */
    private static WalletAty wallet(MainAty main) {
        // WalletAty shows this passed text as its balance, which is why the tests can read 1280.50
        // from tv_yue.
        main.jump(WalletAty.class, new JumpParameter().put("money", text(main, R.id.tv_wallet)));
        return next(WalletAty.class);
    }

    /** Texts of every row of the list, each row joined with spaces, once its first row has arrived. */
    private static List<String> joinedRows(View list) {
        row(list, 0);
        List<String> rows = new ArrayList<>();
        for (List<String> row : rows(list)) rows.add(String.join(" ", row));
        return rows;
    }

    private static WithDrawMoneyAty withdrawScreen() {
        WalletAty wallet = wallet(myTab());
        click(wallet, R.id.tv_tixian);
        WithDrawMoneyAty withdraw = next(WithDrawMoneyAty.class);
        // The withdraw screen loads the balance on its own, so the test waits here again rather
        // than trusting the wallet's figure.
        waitFor(() -> "1280.50".equals(text(withdraw, R.id.tv_balance)));
        return withdraw;
    }

    @Test
    public void walletShowsTheBalanceAndTheAccountDetailsByTab() {
        WalletAty wallet = wallet(myTab());
        assertEquals("1280.50", text(wallet, R.id.tv_yue));
        List<String> all = joinedRows(pageList(wallet, 0));
        assertEquals(5, all.size());
        assertTrue(all.get(0).startsWith("订单退款 2024-05-09 11:00 +300.00"));
        // Selecting the expenses tab makes page 2 the list to read; the pages are read by index,
        // not by the selected tab.
        clickText(wallet, R.id.tl_online_order, "支出");
        List<String> expenses = joinedRows(pageList(wallet, 2));
        assertEquals(2, expenses.size());
        assertTrue(expenses.get(0).startsWith("提现到工商银行"));
        assertTrue(expenses.get(1).startsWith("订单支付"));
        // Page 1 is the income tab: its 3 rows plus the 2 expenses make the 5 rows of page 0.
        assertEquals(3, joinedRows(pageList(wallet, 1)).size());
    }

    @Test
    public void walletDetailsPageOnAfterFailedLoadsAndKeepTheirTabAcrossRecreation() {
        MainAty main = myTab();
        main.jump(WalletAty.class, new JumpParameter().put("money", "0"));
        synchronized (server) { // the server answers only once the screen is gone
            // The whole lifecycle runs to destroy while the server is held, so the details
            // requests answer a screen that is already gone. The settle below delivers those late
            // answers.
            Robolectric.buildActivity(WalletAty.class, nextIntent()).setup().pause().stop().destroy();
        }
        settle();
        offline();
        main.jump(WalletAty.class, new JumpParameter().put("money", "0"));
        ActivityController<WalletAty> screen = nextController(WalletAty.class);
        // Both the first load and the load-more below fail offline, leaving the list empty and
        // nothing pending.
        assertFalse(waiting());
        SmartRefreshLayout sml = page(screen.get(), 0).getView().findViewById(R.id.sml);
        assertTrue(sml.autoLoadMore());
        settle();
        online();
        // Six withdrawals of 1 add six records to the five, so there is more than one page of
        // details. The single row that then loads is the next page's content, because the failed
        // loads had moved the page on.
        for (int i = 0; i < 6; i++) api("Wallet/encha", "token=token-13800000001&balance=1&bank_id=1");
        assertTrue(sml.autoLoadMore());
        settle();
        List<String> second = joinedRows(pageList(screen.get(), 0));
        assertEquals(1, second.size());
        assertTrue(second.get(0).startsWith("订单支付"));

        screen.recreate();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>";
        // position 1 is the income tab, found again after the activity is rebuilt.
        Fragment income = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_online_order + ":1");
        assertEquals(3, joinedRows(income.getView().findViewById(R.id.rv)).size());
    }

    @Test
    public void withdrawalToAChosenCardLowersTheBalanceAndShowsInTheDetails() {
        WithDrawMoneyAty withdraw = withdrawScreen();
        type(withdraw, R.id.et_money_num, "100.5");
        click(withdraw, R.id.tv_tixian_fangshi);
        WithDrawmoneyMethodAty method = next(WithDrawmoneyMethodAty.class);
        RecyclerView cards = method.findViewById(R.id.rv);
        assertEquals("[工商银行(**** **** **** 1234), 招商银行(**** **** **** 5678)]", joinedRows(cards).toString());
        // Child 1 is the second card, 招商银行 ending 5678. Picking it closes the chooser and writes
        // the card's text back into the withdraw screen.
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
        // 1280.50 − 100.50 = 1180.00. The typed "100.5" shows in the details as −100.50, matched
        // by the pattern below with date and time left open.
        waitFor(() -> "1180.00".equals(text(wallet, R.id.tv_yue)));
        assertTrue(joinedRows(pageList(wallet, 0)).get(0).matches("提现到招商银行 \\S+ \\S+ -100\\.50"));
    }

    @Test
    public void aBoundCardIsListedAndOfferedForWithdrawal() {
        WithDrawMoneyAty withdraw = withdrawScreen();
        click(withdraw, R.id.tv_tixian_fangshi);
        ActivityController<WithDrawmoneyMethodAty> method = nextController(WithDrawmoneyMethodAty.class);
        click(method.get(), R.id.tv_add);
        BindBankCardAty bind = next(BindBankCardAty.class);
        RecyclerView banks = bind.findViewById(R.id.rv);
        assertEquals("[工商银行, 建设银行, 招商银行]", joinedRows(banks).toString());
        type(bind, R.id.et_name, "张三");
        type(bind, R.id.et_card_num, "6217000011112222");
        // Child 1 is 建设银行; with card number 6217000011112222, the masked form ends in 2222.
        banks.getChildAt(1).performClick();
        click(bind, R.id.tv_submit);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());

        // The chooser stayed below the bind screen; cycling it through pause and resume, as
        // returning to it does, lets it fetch the cards again, and the new one comes third.
        method.pause().resume();
        waitFor(() -> ((RecyclerView) method.get().findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        List<String> offered = joinedRows(method.get().findViewById(R.id.rv));
        assertEquals("建设银行(**** **** **** 2222)", offered.get(2));

        BankCardAty list = launch(new Intent(RuntimeEnvironment.getApplication(), BankCardAty.class));
        // Four items: the three cards plus the trailing "+ 添加银行卡" entry, which opens the bind
        // screen.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycleview)).getAdapter().getItemCount() == 4);
        List<String> listed = joinedRows(list.findViewById(R.id.recycleview));
        assertEquals("[工商银行(**** **** **** 1234), 招商银行(**** **** **** 5678), 建设银行(**** **** **** 2222), + 添加银行卡]", listed.toString());
        clickText(list, R.id.recycleview, "+ 添加银行卡");
        next(BindBankCardAty.class);
    }

    @Test
    public void myCouponsListDeleteAndOpenTheirShop() {
        MainAty main = myTab();
        offline();
        click(main, R.id.ll_youhuiquan);
        DisCountAty coupons = next(DisCountAty.class);
        waitForToast("请求失败");
        assertFalse(waiting());
        SmartRefreshLayout sml = coupons.findViewById(R.id.sml);
        // Refresh can still be started while offline after the failed load; the settle lets that
        // attempt fail before the server comes back.
        assertTrue(sml.autoRefresh());
        settle();
        online();
        assertTrue(sml.autoRefresh());
        RecyclerView rv = coupons.findViewById(R.id.rv);
        List<String> rows = joinedRows(rv);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("未使用"));
        assertTrue(rows.get(1), rows.get(1).contains("已使用"));
        assertTrue(rows.get(2), rows.get(2).contains("失效"));

        // The row at index 1 is the used coupon; tapping it opens that coupon's shop.
        rv.getChildAt(1).performClick();
        FactoryDetailsAty shop = opensShop("2", "4");
        waitFor(() -> texts(shop.getWindow().getDecorView()).contains("李想设计"));

        // The long click must be consumed and asks for confirmation before the expired coupon is
        // deleted, which leaves 2 rows.
        assertTrue(rv.getChildAt(2).performLongClick());
        confirm();
        waitForToast("删除成功");
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void withdrawalNeedsAnAmountACardAndEnoughBalance() {
        WithDrawMoneyAty withdraw = withdrawScreen();
        click(withdraw, R.id.tv_submit);
        waitForToast("请输入提现金额");
        type(withdraw, R.id.et_money_num, "12.345");
        // The field keeps at most two decimals and drops the rest: 12.345 becomes 12.34, not
        // 12.35.
        assertEquals("12.34", text(withdraw, R.id.et_money_num));
        click(withdraw, R.id.tv_submit);
        waitForToast("请选择提现方式");

        click(withdraw, R.id.tv_withdraw_money);
        // This entry fills the field with the whole balance.
        assertEquals("1280.50", text(withdraw, R.id.et_money_num));
        // 1280.51 is one cent over the balance of 1280.50.
        type(withdraw, R.id.et_money_num, "1280.51");
        click(withdraw, R.id.tv_tixian_fangshi);
        WithDrawmoneyMethodAty method = next(WithDrawmoneyMethodAty.class);
        // Read only to wait until the cards have arrived before clicking the first one.
        joinedRows(method.findViewById(R.id.rv));
        ((RecyclerView) method.findViewById(R.id.rv)).getChildAt(0).performClick();
        click(withdraw, R.id.tv_submit);
        waitForToast("余额不足");
        assertFalse(withdraw.isFinishing());
        offline();
        // The amount is still 1280.51; offline, the submit now ends in a failed request, with
        // nothing left waiting and the screen still open.
        click(withdraw, R.id.tv_submit);
        waitForToast("请求失败");
        assertFalse(waiting() || withdraw.isFinishing());
    }

    @Test
    public void bindingACardNeedsHolderNumberAndBank() {
        signIn();
        BindBankCardAty bind = launch(new Intent(RuntimeEnvironment.getApplication(), BindBankCardAty.class));
        RecyclerView banks = bind.findViewById(R.id.rv);
        // Read only to wait for the bank list, so that child 0 exists below.
        joinedRows(banks);
        click(bind, R.id.tv_submit);
        waitForToast("请输入持卡人姓名");
        type(bind, R.id.et_name, "张三");
        click(bind, R.id.tv_submit);
        waitForToast("请输入银行卡号");
        type(bind, R.id.et_card_num, "1234");
        click(bind, R.id.tv_submit);
        // The checks run in order: name, then number, then bank. "1234" passes the empty check and
        // is refused as too short only once a bank is chosen.
        waitForToast("请选择银行");
        banks.getChildAt(0).performClick();
        click(bind, R.id.tv_submit);
        waitForToast("请输入正确的银行卡号");
        assertFalse(bind.isFinishing());
    }
}
