/*
 * Drives the app's order screens end to end under Robolectric: placing and booking orders, paying
 * through Alipay, WeChat and UnionPay, signing contracts, cancelling, deleting, accepting stages,
 * refunding, reviewing and sharing. Every test first signs in through the Before method, then
 * reaches screens by jump or by tapping rows and buttons, picks up each new activity with next,
 * and checks texts, toasts and list counts. The tests change the data the server returns, so
 * counts such as three unpaid orders depend on the starting data and on the order actions each
 * test performs. The helpers at the bottom open the order list, a tab's list, an order's detail
 * and the picture picker, so all tests reach these screens the same way.
 */
package alsavo.com.decorate;

import administrator.example.com.framing.util.JumpParameter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.unionpay.UPPayAssistEx;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import alsavo.com.decorate.aty.RecordChangeAty;
import alsavo.com.decorate.aty.ShareAty;
import alsavo.com.decorate.aty.home.BaseInfoAty;
import alsavo.com.decorate.aty.home.EvaluateAty;
import alsavo.com.decorate.aty.home.PlaceOrderAty;
import alsavo.com.decorate.aty.my.BookInfoSubmitAty;
import alsavo.com.decorate.aty.my.CancealBookingResultAty;
import alsavo.com.decorate.aty.my.EvaluateSubmitAty;
import alsavo.com.decorate.aty.my.InformationSubmitAty;
import alsavo.com.decorate.aty.my.OrderAty;
import alsavo.com.decorate.aty.my.OrderDetailsAty;
import alsavo.com.decorate.aty.my.ReturnGoodsAty;
import alsavo.com.decorate.aty.my.SelectPaymentMethodAty;
import alsavo.com.decorate.aty.my.SelectReturngoodsResultAty;
import alsavo.com.decorate.aty.my.ShippingAddressAty;
import alsavo.com.decorate.aty.my.SignUpAty;
import alsavo.com.decorate.aty.my.WithdrawSuccessAty;
import alsavo.com.decorate.bean.main.GetOneShopBean;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends UiTestBase {

    /**
     * Main screen returned by signing in, set fresh before each test; every jump in the tests
     * starts from it.
     */
    private MainAty main;

    @Before
    public void signInFirst() {
        main = signIn();
    }

    @After
    public void unpaid() {
        // The paid flags are static, so a value of true set by one test would carry into later
        // tests; clearing them restores the failing answer that the Alipay, WeChat and UnionPay
        // cases expect.
        PayTask.paid = false;
        UPPayAssistEx.paid = false;
    }

    @Test
    public void orderingFromADesignerCreatesAnOrderThatStaysUnpaidWhenAlipayFails() throws Exception {
        // The shop bean comes from the same endpoint the shop page loads, so PlaceOrderAty
        // receives the fields it reads; shop 4 shows the designer name checked below.
        main.jump(PlaceOrderAty.class, new JumpParameter().put("getOneShopBean", shop("4")));
        PlaceOrderAty place = next(PlaceOrderAty.class);
        assertTrue(texts(place.getWindow().getDecorView()).contains("李想设计"));
        click(place, R.id.btn_jia);
        click(place, R.id.tv_xiadan);
        InformationSubmitAty submit = next(InformationSubmitAty.class);
        // The masked phone appears only once the user info request has returned, so the amount is
        // read after the screen has loaded.
        waitFor(() -> text(submit, R.id.tv_phone).equals("138****0001"));
        assertEquals("240.0", text(submit, R.id.tv_money_num));
        click(submit, R.id.tv_commit);
        SelectPaymentMethodAty pay = next(SelectPaymentMethodAty.class);
        click(pay, R.id.tv_zhi);
        // PayTask.paid is false, so Alipay reports failure, and the order created by tv_commit
        // stays in tab 2, which then holds three orders.
        waitForToast("支付失败");
        assertEquals(3, tabList(orders(), 2).getAdapter().getItemCount());
    }

    @Test
    public void bookingADecorationCompanyWithAPickedAddress() throws Exception {
        main.jump(InformationSubmitAty.class, new JumpParameter().put("getOneShopBean", shop("1")));
        // A controller is kept so the screen can be paused while the address list is on top and
        // resumed afterwards; after settling, the street of the chosen address must appear on this
        // screen.
        ActivityController<InformationSubmitAty> screen = nextController(InformationSubmitAty.class);
        InformationSubmitAty submit = screen.get();
        waitFor(() -> text(submit, R.id.tv_name).equals("天津美家装饰"));
        click(submit, R.id.rl_address);
        screen.pause();
        ShippingAddressAty addresses = next(ShippingAddressAty.class);
        RecyclerView rv = addresses.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 2);
        // Row 1 is the second of the two addresses; its street is what the booking and the order
        // detail must show.
        rv.getChildAt(1).performClick();
        screen.resume();
        settle();
        assertTrue(text(submit, R.id.tv_all_address).contains("建国路88号"));
        // While offline, the booking request fails with a toast, and waiting() must be false, so
        // the screen is not left waiting after the failure.
        offline();
        click(submit, R.id.tv_add_bottom);
        waitForToast("请求失败");
        assertFalse(waiting());
        online();
        click(submit, R.id.tv_add_bottom);
        assertEquals("预约成功", text(next(WithdrawSuccessAty.class), R.id.tv_center));
        // The new booking is row 0 of tab 1, and its detail offers cancelling the booking as its
        // first button.
        OrderDetailsAty detail = detail(1, 0);
        assertTrue(text(detail, R.id.tv_address).contains("建国路88号"));
        assertEquals("取消预约", text(detail, R.id.tv_one));
    }

    @Test
    public void wechatAndUnionPayAnswerUnpaid() {
        // On an unpaid order in tab 2, tv_one opens the payment method screen.
        OrderDetailsAty detail = detail(2, 0);
        click(detail, R.id.tv_one);
        SelectPaymentMethodAty pay = next(SelectPaymentMethodAty.class);
        click(pay, R.id.rl_wx);
        click(pay, R.id.tv_zhi);
        // Without WeChat installed the tap only toasts; after installWeChat the same tap closes
        // the payment screen, yet the order remains unpaid.
        waitForToast("请安装微信");
        installWeChat();
        click(pay, R.id.tv_zhi);
        waitFor(pay::isFinishing);
        click(detail, R.id.tv_one);
        SelectPaymentMethodAty unionPay = next(SelectPaymentMethodAty.class);
        click(unionPay, R.id.rl_yinlian);
        click(unionPay, R.id.tv_zhi);
        // UnionPay with paid false fails, and the payment screen stays open for another try.
        waitForToast(" 支付失败！ ");
        assertFalse(unionPay.isFinishing());
        // Neither payment went through, so tab 2 still lists both unpaid orders.
        assertEquals(2, tabList(orders(), 2).getAdapter().getItemCount());
    }

    @Test
    public void paymentsThatGoThroughMoveOrdersToAwaitingWork() {
        // Setting the UnionPay flag before tapping makes that payment succeed; PayTask.paid is set
        // only later, so each provider's success is checked on its own order.
        UPPayAssistEx.paid = true;
        OrderDetailsAty detail = detail(2, 0);
        click(detail, R.id.tv_one);
        SelectPaymentMethodAty pay = next(SelectPaymentMethodAty.class);
        click(pay, R.id.rl_yinlian);
        click(pay, R.id.tv_zhi);
        waitForToast("支付成功");
        PayTask.paid = true;
        OrderDetailsAty next = detail(2, 0);
        click(next, R.id.tv_one);
        // No method is chosen here, so the default one is used, which the first test shows to be
        // Alipay; with PayTask.paid set it succeeds.
        click(next(SelectPaymentMethodAty.class), R.id.tv_zhi);
        waitFor(() -> text(next, R.id.tv_status).equals("待施工"));
        // Both paid orders move to tab 3, awaiting work, which then holds three orders.
        assertEquals(3, tabList(orders(), 3).getAdapter().getItemCount());
    }

    @Test
    public void myOrdersShowEachStatusWithItsButtonsAndAgreeingToStartWork() {
        OrderAty orders = orders();
        List<String> all = texts(tabList(orders, 0));
        // The message lists every text of the all tab, so a failure shows which statuses were
        // missing.
        assertTrue(all.toString(), all.contains("已失效") && all.contains("退款") && all.contains("待评价"));
        RecyclerView rv = tabList(orders, 4);
        // Rows in tab 4 show a different first button for each stage: a stage awaiting acceptance,
        // then an order awaiting approval to start work.
        assertEquals("油漆阶段申请验收", text(rv.getChildAt(0), R.id.tv_one));
        assertEquals("同意施工", text(rv.getChildAt(1), R.id.tv_one));
        rv.getChildAt(1).performClick();
        OrderDetailsAty detail = next(OrderDetailsAty.class);
        waitFor(() -> text(detail, R.id.tv_one).equals("同意施工"));
        // The detail of an order awaiting approval lists three status stages in rv_status.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_status)).getAdapter().getItemCount());
        click(detail, R.id.tv_one);
        // confirm() accepts the dialog shown before the request is sent; only then does the toast
        // appear and the button change to its in-progress text.
        confirm();
        waitForToast("已同意施工");
        waitFor(() -> text(detail, R.id.tv_one).equals("施工中"));
    }

    @Test
    public void readingAContractFromTheListAndSigningOneFromTheDetail() {
        RecyclerView rv = tabList(orders(), 4);
        // tv_two on a list row opens the contract read-only, so its submit button is hidden; the
        // detail route below opens a contract that can be signed.
        rv.getChildAt(1).findViewById(R.id.tv_two).performClick();
        BaseInfoAty contract = next(BaseInfoAty.class);
        waitFor(() -> text(contract, R.id.tv_y_money).equals("92000.00"));
        assertEquals(View.GONE, contract.findViewById(R.id.submit).getVisibility());

        OrderDetailsAty detail = detail(1, 0);
        assertEquals("去签约", text(detail, R.id.tv_one));
        click(detail, R.id.tv_one);
        BaseInfoAty toSign = next(BaseInfoAty.class);
        waitFor(() -> text(toSign, R.id.tv_y_money).equals("52000.00"));
        click(toSign, R.id.submit);
        SignUpAty sign = next(SignUpAty.class);
        waitFor(() -> text(sign, R.id.et_phone).equals("13800000001"));
        // A failed sign request must not leave the screen waiting, and the second tap online must
        // succeed.
        offline();
        click(sign, R.id.submit);
        waitForToast("请求失败");
        assertFalse(waiting());
        online();
        click(sign, R.id.submit);
        waitForToast("签约成功");
        // Signing moves the order to tab 2, which then holds three orders.
        assertEquals(3, tabList(orders(), 2).getAdapter().getItemCount());
    }

    @Test
    public void cancellingABookingWithAReason() {
        OrderDetailsAty detail = detail(1, 1);
        click(detail, R.id.tv_one);
        CancealBookingResultAty cancel = next(CancealBookingResultAty.class);
        // Submitting before a reason is picked only shows the reason prompt; the four reasons load
        // asynchronously, so the test waits for them before tapping the first.
        click(cancel, R.id.tv_submit);
        waitForToast("请选择取消原因");
        RecyclerView reasons = cancel.findViewById(R.id.rv);
        waitFor(() -> reasons.getChildCount() == 4);
        reasons.getChildAt(0).performClick();
        click(cancel, R.id.tv_submit);
        waitForToast("取消成功");
        // The detail screen underneath updates its status to void once the cancel succeeds.
        waitFor(() -> text(detail, R.id.tv_status).equals("已失效"));
    }

    @Test
    public void deletingAVoidOrderFromTheList() {
        OrderAty orders = orders();
        RecyclerView rv = tabList(orders, 0);
        assertEquals("已失效", text(rv.getChildAt(0), R.id.tv_zhuangtai));
        rv.getChildAt(0).findViewById(R.id.tv_one).performClick();
        confirm();
        waitForToast("删除成功");
        // Once the void order at the top is deleted, the next row, a refund order, becomes row 0.
        waitFor(() -> text(rv.getChildAt(0), R.id.tv_zhuangtai).equals("退款"));
    }

    @Test
    public void acceptingTheLastStageThenConfirmingCompletionAndTheChangeLog() {
        OrderDetailsAty detail = detail(4, 0);
        click(detail, R.id.tv_jine_bian);
        RecordChangeAty log = next(RecordChangeAty.class);
        waitFor(() -> texts(log.findViewById(R.id.rv)).contains("泥木阶段"));
        RecyclerView stages = detail.findViewById(R.id.rv_status);
        // The third stage row opens its photos in the image preview.
        stages.getChildAt(2).performClick();
        next(ImagePreviewActivity.class);
        click(detail, R.id.tv_one);
        confirm();
        waitForToast("验收成功");
        // Accepting the last stage turns the button into confirm completion, and confirming that
        // moves the order to awaiting review.
        waitFor(() -> text(detail, R.id.tv_one).equals("确认竣工"));
        click(detail, R.id.tv_one);
        confirm();
        waitForToast("已确认竣工");
        waitFor(() -> text(detail, R.id.tv_status).equals("待评价"));
    }

    @Test
    public void changeLogRecoversFromAFailedFirstPage() {
        // The first page is requested offline, so the list starts empty; autoRefresh and
        // autoLoadMore return true only when the layout actually starts that action.
        offline();
        main.jump(RecordChangeAty.class, new JumpParameter().put("order_id", "10"));
        RecordChangeAty log = next(RecordChangeAty.class);
        waitForToast("请求失败");
        assertFalse(waiting());
        SmartRefreshLayout sml = log.findViewById(R.id.sml);
        assertTrue(sml.autoRefresh());
        settle();
        online();
        // Loading more online after the failed first page and the offline refresh must still bring
        // in the entry checked below.
        assertTrue(sml.autoLoadMore());
        waitFor(() -> texts(log.findViewById(R.id.rv)).contains("增项11"));
    }

    @Test
        public void refundingACompletedSupervisionAndCancellingTheRefund() throws Exception {
        OrderDetailsAty detail = detail(5, 0);
        // Tab 5 holds completed supervision orders, whose third button offers a refund.
        assertEquals("退款", text(detail, R.id.tv_three));
        offline();
        click(detail, R.id.tv_three);
        // When the refund screen is opened offline it has no maximum amount loaded, so even 300 is
        // rejected as an incorrect amount.
        ReturnGoodsAty unloaded = next(ReturnGoodsAty.class);
        waitForToast("请求失败");
        type(unloaded, R.id.et_tui_jine, "300");
        click(unloaded, R.id.tv_submit);
        waitForToast("请填写正确的退款金额");
        online();
        click(detail, R.id.tv_three);
        ReturnGoodsAty refund = next(ReturnGoodsAty.class);
        // Online, the screen shows a maximum of 800.00, which bounds the amounts tried below: 900
        // lies above it and 300 within it.
        waitFor(() -> text(refund, R.id.tv_more_jine).equals("最多800.00元"));
        pictures();
        pick(refund, 0, 0);
        pick(refund, 0, 1);
        RecyclerView strip = refund.findViewById(R.id.rv);
        // After two picks the strip holds three items, one more than the pictures; deleting the
        // first picture leaves two.
        assertEquals(3, strip.getAdapter().getItemCount());
        row(strip, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, strip.getAdapter().getItemCount());
        type(refund, R.id.et_tui_jine, "900");
        click(refund, R.id.tv_submit);
        waitForToast("请填写正确的退款金额");
        type(refund, R.id.et_tui_jine, "300");
        click(refund, R.id.tv_submit);
        waitForToast("请选择退款原因");
        // A lone dot is rejected like an amount out of range; 300 draws the reason prompt, which
        // shows the amount is checked before the reason.
        type(refund, R.id.et_tui_jine, ".");
        click(refund, R.id.tv_submit);
        waitForToast("请填写正确的退款金额");
        type(refund, R.id.et_tui_jine, "300");
        click(refund, R.id.rl_tuikuan);
        SelectReturngoodsResultAty reasons = next(SelectReturngoodsResultAty.class);
        ((RecyclerView) reasons.findViewById(R.id.rv)).getChildAt(1).performClick();
        // Picking reason row 1 returns to the refund screen with that reason's text filled in.
        assertEquals("双方协商一致", text(refund, R.id.tv_tuikuan_resu));
        click(refund, R.id.tv_submit);
        waitForToast("退款申请已提交");
        // Tab 8 lists refunds; cancelling the first one through its first button leaves one.
        RecyclerView rv = tabList(orders(), 8);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.getChildAt(0).findViewById(R.id.tv_one).performClick();
        waitForToast("已取消退款");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void reviewingAFinishedOrderWithPicturesShowsAmongTheShopsReviews() throws Exception {
        pictures();
        // Row 0 of tab 6 is a finished order whose first button opens the review form.
        tabList(orders(), 6).getChildAt(0).findViewById(R.id.tv_one).performClick();
        EvaluateSubmitAty review = next(EvaluateSubmitAty.class);
        pick(review, 0, 0);
        // Each pick adds one picture, so the strip grows to two items and then to three; the
        // second pick taps row 1 of the strip.
        assertEquals(2, ((RecyclerView) review.findViewById(R.id.rv)).getAdapter().getItemCount());
        pick(review, 1, 1);
        assertEquals(3, ((RecyclerView) review.findViewById(R.id.rv)).getAdapter().getItemCount());
        type(review, R.id.et_info, "方案细致，沟通顺畅");
        click(review, R.id.iv_submit);
        waitForToast("评价成功");
        // The new text must then appear among the reviews of shop 5.
        main.jump(EvaluateAty.class, new JumpParameter().put("shop_id", "5"));
        EvaluateAty reviews = next(EvaluateAty.class);
        waitFor(() -> texts(reviews.findViewById(R.id.rv)).contains("方案细致，沟通顺畅"));
    }

    @Test
    public void sharingAFinishedOrderToMoments() {
        OrderDetailsAty detail = detail(7, 0);
        click(detail, R.id.iv_share);
        ShareAty share = next(ShareAty.class);
        // The WeChat chat target is hidden on this share screen, so only moments is tapped.
        assertEquals(View.GONE, share.findViewById(R.id.image_wx).getVisibility());
        click(share, R.id.image_py);
        waitForToast("请安装微信");
        installWeChat();
        click(share, R.id.image_py);
        assertTrue(share.isFinishing());
        // Share success is reported only as a log line under the tag zdlaa, so the test waits for
        // that line instead of a toast.
        waitFor(() -> ShadowLog.getLogsForTag("zdlaa").stream().anyMatch(l -> l.msg.contains("分享成功")));
        // On this finished order tv_two deletes its review, after which the button is hidden.
        assertEquals("删除评论", text(detail, R.id.tv_two));
        click(detail, R.id.tv_two);
        confirm();
        waitForToast("删除成功");
        waitFor(() -> detail.findViewById(R.id.tv_two).getVisibility() == View.GONE);
    }

    @Test
    public void theAllTabPagesOnAfterAFailedLoadAndReloadsFromItsFirstPageAfterADelete() {
        OrderAty orders = orders();
        RecyclerView rv = tabList(orders, 0);
        SmartRefreshLayout sml = page(orders, 0).getView().findViewById(R.id.sml);
        offline();
        // A load-more started offline fails; the next one online must still fetch the following
        // page, giving 12 rows.
        assertTrue(sml.autoLoadMore());
        settle();
        online();
        assertTrue(sml.autoLoadMore());
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        laidOut(rv).getChildAt(0).findViewById(R.id.tv_one).performClick();
        confirm();
        // Deleting one row reloads the tab from its first page, so the count is 10 rather than the
        // 11 a plain removal would leave.
        assertEquals(10, rv.getAdapter().getItemCount());
        // The rows that were rebound show what a newly opened list shows.
        assertEquals(rows(tabList(orders(), 0)), rows(rv));
        RecyclerView toSign = tabList(orders, 1);
        // An order submitted through the API outside the screen must show up in tab 1 after its
        // refresh, matching a newly opened list.
        api("Order/submitOrder", "token=token-13800000001&f_mid=101&address_id=1");
        assertTrue(((SmartRefreshLayout) page(orders, 1).getView().findViewById(R.id.sml)).autoRefresh());
        settle();
        assertEquals(rows(tabList(orders(), 1)), rows(toSign));
    }

    @Test
    public void aRecreatedOrderScreenKeepsItsTabsTypesAndLeavingAtOnceIsQuiet() {
        main.jump(OrderAty.class);
        synchronized (server) { // the server answers only once the screen is gone
            // setup, pause, stop and destroy all run while the lock is held, so the replies to the
            // screen's first requests arrive only after destroy; settle then delivers them to the
            // destroyed screen.
            Robolectric.buildActivity(OrderAty.class, nextIntent()).setup().pause().stop().destroy();
        }
        settle();
        main.jump(OrderAty.class);
        ActivityController<OrderAty> screen = nextController(OrderAty.class);
        tabList(screen.get(), 2);
        // Recreating rebuilds the pager; the tab 2 fragment is found by the android:switcher tag
        // that FragmentPagerAdapter gives its pages, which shows the recreated page still lists
        // the two unpaid orders.
        screen.recreate();
        Fragment unpaid = screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_online_order + ":2");
        waitFor(() -> unpaid.getView() != null && ((RecyclerView) unpaid.getView().findViewById(R.id.rv_order)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) unpaid.getView().findViewById(R.id.rv_order)).getAdapter().getItemCount());
    }

    @Test
    public void anOrderNeedsAnAddress() throws Exception {
        // Account 13800000003 has no saved address, so the no-address block shows and committing
        // is refused.
        signIn("13800000003").jump(InformationSubmitAty.class, new JumpParameter().put("getOneShopBean", shop("4")).put("shu", "1"));
        InformationSubmitAty submit = next(InformationSubmitAty.class);
        waitFor(() -> submit.findViewById(R.id.ll_no_address).getVisibility() == View.VISIBLE);
        click(submit, R.id.tv_commit);
        waitForToast("请选择地址");
    }

    @Test
    public void theBookedQuantityStaysAtLeastOne() {
        main.jump(BookInfoSubmitAty.class, new JumpParameter().put("shu", "1"));
        BookInfoSubmitAty book = next(BookInfoSubmitAty.class);
        click(book, R.id.btn_jia);
        // From two, two minus taps stop at one, so the quantity never goes below one.
        click(book, R.id.btn_jian);
        click(book, R.id.btn_jian);
        assertEquals("1", text(book, R.id.tv_shu));
    }

    /** Puts two pictures where the picker looks (room.jpg, room2.jpg) and grants the picker's permissions. */
    private static void pictures() throws Exception {
        // The images are blank 40 by 30 RGB pictures; only their presence as JPEG files in that
        // folder matters to the picker.
        File pictures = new File(Environment.getExternalStorageDirectory(), "/ImageSelector/Pictures");
        pictures.mkdirs();
        for (String name : new String[]{"room.jpg", "room2.jpg"}) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, name));
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps row i of the screen's picture strip, taps picture n in the picker and hands its answer to the screen. */
    private static void pick(Activity screen, int i, int n) {
        row(screen.findViewById(R.id.rv), i).performClick();
        ImageSelectorActivity picker = next(ImageSelectorActivity.class);
        // The picker's content root has its title bar at child 0 and the picture grid at child 1;
        // item n of the grid is selected, then the title bar's child 1 is tapped to finish the
        // selection.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, n, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Robolectric does not pass results between activities, so the picker's result intent is
        // handed to the screen as an OK result.
        shadowOf(screen).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void anEmptyOrNonDigitQuantityCountsAsZero() {
        main.jump(PlaceOrderAty.class, new JumpParameter().put("getOneShopBean", shop("4")));
        PlaceOrderAty place = next(PlaceOrderAty.class);
        // An empty quantity counts as zero, so plus makes it one; a non-digit also counts as zero,
        // so minus is refused; ordering with an empty field passes 0 as shu.
        tap(place, "", R.id.btn_jia);
        assertEquals("1", text(place, R.id.tv_shu));
        tap(place, "x", R.id.btn_jian);
        waitForToast("不能再减了");
        tap(place, "", R.id.tv_xiadan);
        assertEquals("0", next(InformationSubmitAty.class).getParameter().getString("shu"));
    }

    /** Types the quantity into the order page and taps the button. */
    private static void tap(PlaceOrderAty place, String quantity, int button) {
        type(place, R.id.tv_shu, quantity);
        click(place, button);
    }

    /** The shop as its page loads it (shop/getOneShops). */
    private static GetOneShopBean shop(String id) {
        // Fetches the raw JSON with the test account's token and parses it with a Gson that
        // registers NullStringEmptyTypeAdapterFactory before passing it on as getOneShopBean.
        String json = api("shop/getOneShops", "id=" + id + "&token=token-13800000001");
        return new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory()).create().fromJson(json, GetOneShopBean.class);
    }

    /** Opens the order list as the My tab does. */
    private OrderAty orders() {
        // Each call opens a new OrderAty on top of the main screen, so a test that calls it twice
        // compares two separate lists.
        main.jump(OrderAty.class);
        return next(OrderAty.class);
    }

    /** Opens the order in row of the tab's list and waits for its detail. */
    private OrderDetailsAty detail(int tab, int row) {
        // getChildAt reads laid-out rows only, so row must be one of the rows currently on screen.
        tabList(orders(), tab).getChildAt(row).performClick();
        OrderDetailsAty detail = next(OrderDetailsAty.class);
        // The order number label is filled only after the detail request returns, so this wait
        // marks the detail as loaded.
        waitFor(() -> text(detail, R.id.tv_yuyue_num).startsWith("订单编号:"));
        return detail;
    }

    /** Taps the tab and returns its list once loaded. */
    private static RecyclerView tabList(OrderAty orders, int tab) {
        // The tab layout's first child is its strip of tab views; tapping the view at index tab
        // selects that pager page.
        ViewGroup strip = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.tl_online_order)).getChildAt(0);
        strip.getChildAt(tab).performClick();
        Fragment page = page(orders, tab);
        // The page's view can exist before its list adapter is set, so the wait checks both before
        // the list is returned.
        waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.rv_order)).getAdapter() != null);
        return laidOut(page.getView().findViewById(R.id.rv_order));
    }
}
