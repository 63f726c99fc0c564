/*
 * Checks the shop pages and the screens reached from them, running the app under Robolectric
 * against a fresh test server for each test. Most tests sign in a seeded user, open a shop through
 * openShop from the recommendation list, and then follow each screen the app starts with next().
 * Some results are checked twice, once on screen and once through the user's own lists (history,
 * coupons, favourites) or directly through api(). Chat tests use the EMClient singleton, whose
 * conversations are cleared before each test. Offline tests stop the server and check that the
 * wait dialog closes and that taps start no screen.
 */
package alsavo.com.decorate;

import administrator.example.com.framing.util.JumpParameter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import alsavo.com.decorate.aty.ChatAty;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.aty.home.CaseAty;
import alsavo.com.decorate.aty.home.CaseDetailsAty;
import alsavo.com.decorate.aty.home.EvaluateAty;
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.aty.home.FactoryDetailsAty1;
import alsavo.com.decorate.aty.home.MasterRecommendAty;
import alsavo.com.decorate.aty.home.MessageAty;
import alsavo.com.decorate.aty.home.OffSiteAty;
import alsavo.com.decorate.aty.home.OffSiteDetailsAty;
import alsavo.com.decorate.aty.home.ServiceDescriptionAty;
import alsavo.com.decorate.aty.home.SupervisionAty;
import alsavo.com.decorate.aty.my.DisCountAty;
import alsavo.com.decorate.aty.my.HistoricalAty;
import alsavo.com.decorate.aty.my.MyFavoriteAty;
import alsavo.com.decorate.aty.my.OrderAty;
import alsavo.com.decorate.aty.my.OrderDetailsAty;
import cc.shinichi.library.view.ImagePreviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop pages with their coupons, follow button, cases, reviews and sites, and the chat. */
public class ShopTest extends UiTestBase {

    @Before
    public void noConversations() {
        // The client's conversations would otherwise carry over from an earlier test, and the
        // message list below is expected to hold only this test's single conversation.
        EMClient.getInstance().getAllConversations().clear();
    }

    @Test
    public void shopPageShowsInfoHonoursServicesAndRelatedShopsAndIsRecordedInTheHistory() {
        MainAty main = signIn();
        FactoryDetailsAty shop = openShop(main, "gong", 0);
        List<String> page = texts(shop.findViewById(R.id.nes));
        // containsAll ignores order and any other texts on the page.
        assertTrue(page.containsAll(List.of("天津美家装饰", "装饰单位", "680", "从业10年", "持证", "口碑商家", "评价(2)", "案例推荐(2)", "工地推荐(2)")));
        row(shop.findViewById(R.id.rv_rongyu), 0).performClick();
        next(ImagePreviewActivity.class);

        click(shop, R.id.tv_shuoming);
        // Row 2 of the service description list is the one expected to contain this service.
        assertTrue(texts(row(next(ServiceDescriptionAty.class).findViewById(R.id.rv), 2)).contains("质保五年"));

        // A related shop opens FactoryDetailsAty1 rather than FactoryDetailsAty; its name is
        // polled because it fills in after the answer arrives.
        row(shop.findViewById(R.id.rv_xiangguan), 1).performClick();
        FactoryDetailsAty1 related = next(FactoryDetailsAty1.class);
        waitFor(() -> ((TextView) related.findViewById(R.id.tv_name)).getText().toString().equals("津城匠心工长"));

        click(openMyTab(main), R.id.tv_zuji);
        RecyclerView history = next(HistoricalAty.class).findViewById(R.id.rv);
        // The history shows the shop visited last in row 0 and the earlier one in row 1.
        assertTrue(texts(row(history, 0)).contains("津城匠心工长"));
        assertTrue(texts(row(history, 1)).contains("天津美家装饰"));
    }

    @Test
    public void designerAndSupervisorPagesShowTheirPart() {
        MainAty main = signIn();
        // The texts of the whole window are read, since the designer's details and order button
        // are checked together.
        List<String> designer = texts(openShop(main, "she", 0).getWindow().getDecorView());
        assertTrue(designer.containsAll(List.of("李想设计", "设计师", "元/张起", "立即下单")));

        main.jump(SupervisionAty.class);
        row(next(SupervisionAty.class).findViewById(R.id.rv), 0).performClick();
        FactoryDetailsAty supervisor = next(FactoryDetailsAty.class);
        // A supervisor from the supervision list opens the same shop page class.
        waitFor(() -> texts(supervisor.findViewById(R.id.nes)).containsAll(List.of("赵工监理", "监理")));
    }

    @Test
    public void takenCouponIsMarkedAndListedUnderMyCoupons() {
        MainAty main = signIn();
        FactoryDetailsAty shop = openShop(main, "gong", 0);
        RecyclerView coupons = shop.findViewById(R.id.rv_ticket);
        // The exact list, in layout order, for the coupon before it is taken.
        assertEquals(List.of("¥2000", "满30000元可用", "领取"), texts(row(coupons, 1)));
        row(coupons, 1).performClick();
        waitForToast("领取成功");
        assertTrue(texts(row(coupons, 1)).contains("已领取"));
        // Tapping a taken coupon again only brings the repeat warning.
        row(coupons, 1).performClick();
        waitForToast("您已领取，请不要重复领取！");

        click(openMyTab(main), R.id.ll_youhuiquan);
        RecyclerView mine = next(DisCountAty.class).findViewById(R.id.rv);
        // Four coupons are expected in the user's list, with the newly taken one at the last
        // index, 3.
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 4);
        assertTrue(texts(row(mine, 3)).contains("2000"));
    }

    @Test
    public void followAndUnfollowAShop() {
        MainAty main = signIn();
        // Shop 1 of the list starts unfollowed for this user.
        FactoryDetailsAty shop = openShop(main, "gong", 1);
        TextView follow = shop.findViewById(R.id.tv_guanzhu);
        assertEquals("加关注", follow.getText().toString());
        click(shop, R.id.tv_guanzhu);
        waitForToast("关注成功");
        assertEquals("已关注", follow.getText().toString());
        // The token is "token-" followed by the seeded user's phone, so the follow list is read
        // for the signed-in user.
        assertTrue(api("GetList/getConcern", "part=1&token=token-13800000001").contains("津城匠心工长"));
        click(shop, R.id.tv_guanzhu);
        waitForToast("已取消关注");
        assertEquals("加关注", follow.getText().toString());
        assertFalse(api("GetList/getConcern", "part=1&token=token-13800000001").contains("津城匠心工长"));
    }

    @Test
    public void casesOfAShopAndCollectingOne() {
        MainAty main = signIn();
        click(openShop(main, "gong", 0), R.id.rl_anli_tuijian);
        RecyclerView cases = next(CaseAty.class).findViewById(R.id.rv);
        assertTrue(texts(row(cases, 0)).contains("南开区三室两厅现代简约"));
        row(cases, 1).performClick();
        CaseDetailsAty work = next(CaseDetailsAty.class);
        TextView collect = work.findViewById(R.id.tv_not_collect);
        // The collect count of 21 is checked here and becomes 22 after collecting.
        waitFor(() -> texts(work.findViewById(R.id.nes)).containsAll(List.of("和平区两居北欧风", "89㎡", "北欧", "21", "点击收藏")));
        click(work, R.id.rl_shoucang);
        waitForToast("收藏成功");
        waitFor(() -> collect.getText().toString().equals("已收藏"));
        assertEquals("22", ((TextView) work.findViewById(R.id.tv_shoucang_num)).getText().toString());

        click(openMyTab(main), R.id.ll_shoucang);
        MyFavoriteAty favourites = next(MyFavoriteAty.class);
        RecyclerView collected = favourites.findViewById(R.id.rv);
        assertTrue(texts(row(collected, 0)).contains("和平区两居北欧风"));

        // Taps on the case page opened earlier, which stays alive under Robolectric while the
        // favourites screen is on top.
        click(work, R.id.rl_shoucang);
        waitForToast("已取消收藏");
        waitFor(() -> collect.getText().toString().equals("点击收藏"));
    }

    @Test
    public void reviewsOfAShopWithTheirPictures() {
        MainAty main = signIn();
        click(openShop(main, "gong", 0), R.id.rl_pingjia_1);
        RecyclerView reviews = next(EvaluateAty.class).findViewById(R.id.rv);
        assertTrue(texts(row(reviews, 0)).containsAll(List.of("张先生", "整体满意，沟通及时。")));
        assertTrue(texts(row(reviews, 1)).containsAll(List.of("李女士", "设计用心，施工干净，工期准时。")));
        // The picture list sits inside review row 1, so its first row is tapped through two levels
        // of rows.
        row(row(reviews, 1).findViewById(R.id.rv_img), 0).performClick();
        next(ImagePreviewActivity.class);
    }

    @Test
    public void sitesOfAShopAndOneSite() {
        MainAty main = signIn();
        FactoryDetailsAty shop = openShop(main, "gong", 0);
        row(shop.findViewById(R.id.rv_gongdi), 0).performClick();
        OffSiteDetailsAty site = next(OffSiteDetailsAty.class);
        waitFor(() -> texts(site.getWindow().getDecorView()).containsAll(List.of("南开区 阳光家园", "三室两厅 120㎡", "1/3")));

        click(shop, R.id.rl_gongdi_tuijian);
        RecyclerView sites = next(OffSiteAty.class).findViewById(R.id.rv);
        // The exact texts, in order, of site row 1.
        assertEquals(List.of("和平区 金街公寓", "两室一厅 89㎡"), texts(row(sites, 1)));
        row(sites, 1).performClick();
        OffSiteDetailsAty other = next(OffSiteDetailsAty.class);
        waitFor(() -> texts(other.getWindow().getDecorView()).contains("和平区 金街公寓"));
    }

    @Test
    public void chatWithAShopAndBackFromTheMessageList() throws Exception {
        MainAty main = openMyTab(signIn());
        // The sent message is checked below for this nickname, so it must be stored before the
        // chat starts.
        waitFor(() -> PreferencesUtils.getString(main, "userNickName") != null);
        FactoryDetailsAty shop = openShop(main, "gong", 0);
        click(shop, R.id.tv_zixun);
        ChatAty chat = next(ChatAty.class);
        assertEquals("美家客服", title(chat));
        send(chat, "请问什么时候能量房？");
        // The shop's chat is kept under the conversation id "101f".
        EMMessage sent = EMClient.getInstance().getConversation("101f").getLastMessage();
        assertEquals("请问什么时候能量房？", sent.getText());
        assertEquals("装修小王", sent.getStringAttribute("userNickName"));

        // The reply is added straight to the conversation, as if it had been delivered.
        receiveMessage("101f", "明天上午可以", "美家客服", "");
        send(chat, "好的");
        main.jump(MessageAty.class);
        MessageAty messages = next(MessageAty.class);
        ListView list = find(messages.findViewById(R.id.fl_contains), ListView.class::isInstance);
        // One row only: the peer id and the last message, joined by a newline in a single text.
        assertEquals(List.of("101f\n好的"), texts(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        ChatAty again = next(ChatAty.class);
        assertEquals("美家客服", title(again));
        // Reopening the chat shows all three messages, in the order they were sent and received.
        assertEquals(List.of("请问什么时候能量房？", "明天上午可以", "好的"), texts(find(again.findViewById(R.id.fl_contains), ListView.class::isInstance)));
    }

    @Test
    public void chatOpensFromSupervisorsAndDesignersWithThePeersName() {
        MainAty main = signIn();
        main.jump(SupervisionAty.class);
        // The consult button inside the supervisor's row opens the chat, titled with the
        // supervisor's name.
        row(next(SupervisionAty.class).findViewById(R.id.rv), 0).findViewById(R.id.tv_zixun).performClick();
        assertEquals("赵工", title(next(ChatAty.class)));

        click(openShop(main, "she", 0), R.id.tv_zixun);
        assertEquals("李想", title(next(ChatAty.class)));
    }

    @Test
    public void chatFromAnOrderAndFromItsAfterSalesDialog() {
        // User 13800000002 is signed in, since an order is read from that user's list.
        click(openMyTab(signIn("13800000002")), R.id.tv_zhuangxiu);
        row(next(OrderAty.class).findViewById(R.id.rv_order), 0).performClick();
        OrderDetailsAty order = next(OrderDetailsAty.class);
        click(order, R.id.tv_lianxi);
        assertEquals("美家客服", title(next(ChatAty.class)));

        // The after-sales label shows only once the order details have loaded; its dialog has a
        // button that opens the chat.
        waitFor(() -> ((TextView) order.findViewById(R.id.tv_two)).getText().toString().equals("售后服务"));
        click(order, R.id.tv_two);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_kefu).performClick();
        assertEquals("客服", title(next(ChatAty.class)));
    }

    @Test
    public void aGuestSeesTheShopButMustSignInToFollowOrTakeACoupon() {
        // home() never signs in, so the shop page is opened by a guest.
        FactoryDetailsAty shop = openShop(home(), "gong", 0);
        assertEquals("加关注", ((TextView) shop.findViewById(R.id.tv_guanzhu)).getText().toString());
        click(shop, R.id.tv_guanzhu);
        waitForToast("请登录");
        // A guest's coupon tap starts the login screen instead of taking the coupon.
        row(shop.findViewById(R.id.rv_ticket), 1).performClick();
        next(LoginAty.class);
    }

    @Test
    public void shopPagesOfflineCloseTheirDialogAndIgnoreConsultServiceAndOrderTaps() {
        MainAty main = signIn();
        offline();
        // Both shop page classes get the same part and id and must behave alike offline.
        for (Class<? extends Activity> page : List.of(FactoryDetailsAty.class, FactoryDetailsAty1.class)) {
            main.jump(page, new JumpParameter().put("part", "1").put("id", "1"));
            Activity shop = next(page);
            assertFalse(waiting());
            click(shop, R.id.tv_zixun);
            click(shop, R.id.tv_shuoming);
            click(shop, R.id.tv_liji_xiadan);
            // No screen was started by the three taps; this call also takes the shop page's own
            // start out of the queue, since next() already consumed it.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void casesThatFailedOfflineLoadTheirNextPageOnline() {
        MainAty main = home();
        offline();
        // The case list loads the cases of shop "9".
        main.jump(CaseAty.class, new JumpParameter().put("shop_id", "9"));
        CaseAty cases = next(CaseAty.class);
        assertFalse(waiting());
        SmartRefreshLayout sml = cases.findViewById(R.id.sml);
        // The first pull to load more starts, then fails because the server is stopped.
        assertTrue(sml.autoLoadMore());
        settle();
        online();
        // This pull starts only if the failed one finished; its answer brings the next page's
        // rows.
        assertTrue(sml.autoLoadMore());
        waitForText(cases, R.id.rv, "样板间11");
    }

    @Test
    public void caseReviewsAndSitesLetGoOfTheWaitDialogWhenOffline() {
        MainAty main = home();
        offline();
        main.jump(CaseDetailsAty.class, new JumpParameter().put("shop_id", "1").put("id", "2"));
        next(CaseDetailsAty.class);
        assertFalse(waiting());
        main.jump(OffSiteAty.class, new JumpParameter().put("shop_id", "1"));
        next(OffSiteAty.class);
        assertFalse(waiting());
        // The reviews page must also let each pull finish while offline.
        main.jump(EvaluateAty.class, new JumpParameter().put("shop_id", "1"));
        SmartRefreshLayout sml = next(EvaluateAty.class).findViewById(R.id.sml);
        assertFalse(waiting());
        pullsFinishOffline(sml);

        online();
        // Signing in needs the server, so it is started and then stopped again.
        MainAty signedIn = signIn();
        offline();
        signedIn.jump(CaseDetailsAty.class, new JumpParameter().put("shop_id", "1").put("id", "2"));
        next(CaseDetailsAty.class);
        // Signed in, the case page's failed request shows the failure toast.
        waitForToast("请求失败");
        assertFalse(waiting());
    }

    // ---- helpers ----

    /** Opens shop n of the home page's "more" list of decoration units ("gong") or designers ("she"). */
    private static FactoryDetailsAty openShop(MainAty main, String list, int n) {
        // Each flag is set to its own name only when it is the list asked for; "she" gives gong ""
        // and she "she", and any other string leaves both empty.
        main.jump(MasterRecommendAty.class, new JumpParameter().put("gong", list.equals("gong") ? "gong" : "").put("she", list.equals("she") ? "she" : ""));
        row(next(MasterRecommendAty.class).findViewById(R.id.rv), n).performClick();
        FactoryDetailsAty shop = next(FactoryDetailsAty.class);
        // Callers read the name, coupon and related rows, so the wait holds until the name has
        // text and both lists have adapters.
        waitFor(() -> ((TextView) shop.findViewById(R.id.tv_name)).length() > 0
                && ((RecyclerView) shop.findViewById(R.id.rv_ticket)).getAdapter() != null
                && ((RecyclerView) shop.findViewById(R.id.rv_xiangguan)).getAdapter() != null);
        return shop;
    }

    private static String title(ChatAty chat) {
        return ((TextView) chat.findViewById(R.id.tv_center)).getText().toString();
    }

    /** Types the text into the chat's input and taps send. */
    private static void send(ChatAty chat, String text) {
        ((EditText) find(chat.findViewById(R.id.fl_contains), EditText.class::isInstance)).setText(text);
        // clickText clicks the nearest clickable view around the send text inside the chat's
        // container.
        clickText(chat, R.id.fl_contains, "发送");
    }
}
