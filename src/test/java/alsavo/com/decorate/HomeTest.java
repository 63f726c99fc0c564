/*
 * Robolectric tests of the home tab and the screens it opens. They cover the city's banner, news
 * and recommendation lists, the city picker, the category and "find" lists, the "more" screens,
 * and how these lists behave when requests fail. Each test starts from a home or signed-in main
 * screen, drives views by id or by visible text, and then checks the next launched screen, its
 * intent extras, stored preferences or the latest toast. The private helpers wrap steps that
 * several tests repeat: finding a list row, tapping its consult button, and walking the
 * three-level city picker. Offline tests switch the server with offline() and online(), and call
 * settle() before asserting so that pending work has finished.
 */
package alsavo.com.decorate;

import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Preferences;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import alsavo.com.decorate.aty.ChatAty;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.aty.home.MasterRecommendAty;
import alsavo.com.decorate.aty.home.MessageAty;
import alsavo.com.decorate.aty.home.SelectCityAgainAty;
import alsavo.com.decorate.aty.home.SupervisionAty;
import alsavo.com.decorate.aty.my.FindStylistAty;
import alsavo.com.decorate.aty.my.MyAttentionAty;
import alsavo.com.decorate.aty.my.OverManAty;
import alsavo.com.decorate.bean.ShopListBean;
import alsavo.com.decorate.bean.GroomShopBean;
import alsavo.com.decorate.bean.home.RecommendationBean;
import alsavo.com.decorate.bean.main.GroomBean;
import alsavo.com.decorate.fgt.recommend.ForemanFgt;
import alsavo.com.decorate.fgt.recommend.SupervisorFgt;
import alsavo.com.decorate.tools.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends UiTestBase {

    /** The list row showing this text (or the view itself when it is in no list). */
    private static View row(Activity activity, int rootId, String text) {
        // The text is used as the assertion message, so a failure names the entry that was not
        // found under the root view.
        View view = find(activity.findViewById(rootId), text);
        assertNotNull(text, view);
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // If no RecyclerView was met, the climb ended at the top of the tree, so the view showing
        // the text is returned instead of that top view.
        return row.getParent() instanceof RecyclerView ? row : view;
    }

    /** 咨询 on the supervisor's row opens the chat with the supervisor. */
    private static void consults(Activity activity, int listId, String name, String chatId, String nickname) {
        // Searching from the row limits tv_zixun to this entry, since every row in the list has
        // its own button with the same id.
        row(activity, listId, name).findViewById(R.id.tv_zixun).performClick();
        ChatAty chat = next(ChatAty.class);
        // For example, 赵工监理 must give "106f" under "userId" and "赵工" under "userId1".
        assertEquals(chatId, chat.getIntent().getStringExtra("userId"));
        assertEquals(nickname, chat.getIntent().getStringExtra("userId1"));
    }

    private static void chooseCity(MainAty main, String province, String city, String area) {
        // Tapping the location label on home opens the city picker. Each level below fills only
        // after the level above is chosen, so every click waits for its text first.
        click(main, R.id.tv_dingwei);
        SelectCityAgainAty picker = next(SelectCityAgainAty.class);
        waitForText(picker, R.id.rv, province);
        clickText(picker, R.id.rv, province);
        waitForText(picker, R.id.rv_sheng, city);
        clickText(picker, R.id.rv_sheng, city);
        waitForText(picker, R.id.rv_city, area);
        clickText(picker, R.id.rv_city, area);
    }


    @Test
    public void homeShowsTheCitysAdsNewsAndRecommendationsAndOpensEachShop() {
        MainAty main = home();
        List<String> shown = texts(main.getWindow().getDecorView());
        // These checks cover the default city 天津市: its label, two news titles and the recommended
        // units, designers and supervisors. A Beijing shop must not be among the texts shown.
        assertTrue(shown.containsAll(Arrays.asList("天津市", "装修前必看：预算怎么做才不超支", "水电验收的五个要点",
                "天津美家装饰", "津城匠心工长", "李想设计", "陈静设计", "赵工监理", "孙工监理")));
        assertFalse(shown.contains("北京华居装饰"));

        // The ConvenientBanner's first child is its ViewPager, and its first page is the ad that
        // gets clicked.
        ViewPager banner = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.cb_main_ban)).getChildAt(0);
        banner.getChildAt(0).performClick();
        JumpParameter shop = opensShop("1", "1").getParameter();
        // The shop screen opened from the ad gets empty strings for lon, lan and str.
        assertEquals(Arrays.asList("", "", ""), Arrays.asList(shop.get("lon"), shop.get("lan"), shop.get("str")));
        clickText(main, R.id.rv_factory, "津城匠心工长");
        opensShop("1", "2");
        clickText(main, R.id.rv_stylist, "李想设计");
        opensShop("2", "4");
        clickText(main, R.id.rv_supervisor, "孙工监理");
        opensShop("3", "7");
        consults(main, R.id.rv_supervisor, "赵工监理", "106f", "赵工");

        SmartRefreshLayout sml = main.findViewById(R.id.sml);
        // Pull-to-refresh on home must end: the test waits until the spinner has stopped.
        sml.autoRefresh();
        waitFor(() -> !sml.isRefreshing());
    }

    @Test
    public void bellMarksUnreadMessagesAndOpensThemOnceSignedIn() {
        MainAty main = home();
        // While signed out, the unread dot is gone and the bell leads to login instead of the
        // messages.
        assertEquals(View.GONE, main.findViewById(R.id.rl_hongdian).getVisibility());
        click(main, R.id.rl_message);
        next(LoginAty.class);

        MainAty signedIn = signIn();
        // After sign-in the dot appears only once the unread check returns, hence the wait.
        waitFor(() -> signedIn.findViewById(R.id.rl_hongdian).getVisibility() == View.VISIBLE);
        click(signedIn, R.id.rl_message);
        next(MessageAty.class);
    }

    @Test
    public void chosenCityShowsOnHomeAndTheCityListsLoadForIt() {
        MainAty main = home();
        chooseCity(main, "北京市", "北京市", "朝阳区");
        // Waiting for a Beijing shop shows that the lists have reloaded before the rest is
        // checked.
        waitForText(main, R.id.rv_factory, "北京华居装饰");
        assertEquals("北京市", text(main, R.id.tv_dingwei));
        ViewPager banner = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.cb_main_ban)).getChildAt(0);
        // Beijing has a single ad, and clicking it opens shop ("1", "3").
        assertEquals(1, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        opensShop("1", "3");
        assertNull(find(main.findViewById(R.id.rv_factory), "天津美家装饰"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_she_tuijian).getVisibility());
        // The chosen city is kept in two stores: "city" through PreferencesUtils, and "city1" plus
        // "district" through Preferences.
        assertEquals("北京市", PreferencesUtils.getString(main, "city"));
        assertEquals("北京市", Preferences.getInstance().getString(main, "city1", null));
        assertEquals("朝阳区", Preferences.getInstance().getString(main, "district", null));

        // The rl_3 category list also loads for the chosen city.
        click(main, R.id.rl_3);
        OverManAty villas = next(OverManAty.class);
        waitForText(villas, R.id.rv, "北京华居装饰");
    }

    @Test
    public void recommendFragmentsReloadForTheChosenCity() {
        MainAty main = home();
        // The fragments get the same arguments as the default city 天津市. They are added straight
        // into fl_main, and commitNow makes their views exist before the waits.
        ForemanFgt units = ForemanFgt.newInstance("1", "no", "", "", "", "天津市");
        SupervisorFgt supervisors = SupervisorFgt.newInstance("1", "no", "", "", "", "天津市");
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, units).add(R.id.fl_main, supervisors).commitNow();
        waitFor(() -> find(units.getView(), "天津美家装饰") != null && find(supervisors.getView(), "赵工监理") != null);
        SmartRefreshLayout unitsSml = units.getView().findViewById(R.id.sml);
        SmartRefreshLayout supervisorsSml = supervisors.getView().findViewById(R.id.sml);
        offline();
        unitsSml.autoRefresh();
        supervisorsSml.autoLoadMore();
        settle();
        // autoRefresh and autoLoadMore return true only when the layout is idle, so true here
        // shows that both failed pulls ended their spinners.
        assertTrue(unitsSml.autoLoadMore() && supervisorsSml.autoRefresh());
        settle();
        online();
        unitsSml.autoLoadMore();
        supervisorsSml.autoLoadMore();
        // Once online, loading more on both lists runs past the last page, which shows the "no
        // more data" toast.
        waitForToast("没有更多数据了");

        chooseCity(main, "北京市", "北京市", "朝阳区");
        // After the city change, both fragments reload: units show a Beijing shop, and the Tianjin
        // supervisor disappears.
        waitFor(() -> find(units.getView(), "北京华居装饰") != null && find(supervisors.getView(), "赵工监理") == null);
        // The fragments are removed so the main screen is left as the test found it.
        main.getSupportFragmentManager().beginTransaction().remove(units).remove(supervisors).commitNow();
    }

    @Test
    public void followedListsStayWhenTheCityChanges() {
        MainAty main = openMyTab(signIn());
        click(main, R.id.ll_guanzhu);
        MyAttentionAty follows = next(MyAttentionAty.class);
        clickText(follows, R.id.tl_online_order, "监理");
        // Opening the 监理 tab makes page 2 load, so both page 0 and page 2 can be waited on.
        waitFor(() -> rows(pageList(follows, 0)).size() == 1 && rows(pageList(follows, 2)).size() == 1);
        clickText(main, R.id.tab_main, "首页");
        chooseCity(main, "北京市", "北京市", "朝阳区");
        settle();
        // The followed entries are still the Tianjin ones after choosing Beijing, so follows are
        // not filtered by city.
        assertTrue(rows(pageList(follows, 0)).get(0).contains("天津美家装饰"));
        assertTrue(rows(pageList(follows, 1)).get(0).contains("李想设计"));
        assertTrue(rows(pageList(follows, 2)).get(0).contains("赵工监理"));
    }

    @Test
    public void categoryListFiltersByTypeAndPages() {
        MainAty main = home();
        click(main, R.id.rl_1);
        OverManAty list = next(OverManAty.class);
        waitForText(list, R.id.rv, "天津美家装饰");
        // The rl_1 list starts on the 新房装修 filter shown in tv_4, which leaves out 津城匠心工长.
        assertEquals("新房装修", text(list, R.id.tv_4));
        assertNull(find(list.findViewById(R.id.rv), "津城匠心工长"));

        click(list, R.id.tv_4);
        clickText(list, R.id.rv_option, "全部");
        waitForText(list, R.id.rv, "津城匠心工长");
        // After changing to tv_2, loading more has no further page and shows the toast.
        click(list, R.id.tv_2);
        ((SmartRefreshLayout) list.findViewById(R.id.sml)).autoLoadMore();
        waitForToast("没有更多数据了");
        clickText(list, R.id.rv, "津城匠心工长");
        opensShop("1", "2");
    }

    @Test
    public void aRecycledShopRowWithoutPicturesShowsTheDefaults() throws Exception {
        MainAty main = home();
        // The same check runs on three different adapters: the home designer list, the ForemanFgt
        // list and the OverManAty list, each with its own bean class.
        rebindsToAShopWithoutPictures(main.findViewById(R.id.rv_stylist), RecommendationBean.DataBean.DesignerBean.class);
        ForemanFgt units = ForemanFgt.newInstance("1", "no", "", "", "", "天津市");
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, units).commitNow();
        waitFor(() -> find(units.getView(), "天津美家装饰") != null);
        rebindsToAShopWithoutPictures(units.getView().findViewById(R.id.rv), GroomShopBean.DataBean.class);
        // The fragment is removed before rl_1 is clicked, so it no longer covers the home views.
        main.getSupportFragmentManager().beginTransaction().remove(units).commitNow();
        click(main, R.id.rl_1);
        rebindsToAShopWithoutPictures(next(OverManAty.class).findViewById(R.id.rv), ShopListBean.DataBean.class);
    }

    @Test
    public void findDesignersAndSupervisors() {
        MainAty main = home();
        click(main, R.id.rl_shejishi);
        FindStylistAty designers = next(FindStylistAty.class);
        // The same screen class serves both entries, and the title in tv_center tells them apart:
        // 找设计师 here, 请监理 below.
        assertEquals("找设计师", text(designers, R.id.tv_center));
        waitForText(designers, R.id.rv, "陈静设计");
        clickText(designers, R.id.rv, "陈静设计");
        opensShop("2", "5");

        click(main, R.id.rl_jianli);
        FindStylistAty supervisors = next(FindStylistAty.class);
        assertEquals("请监理", text(supervisors, R.id.tv_center));
        waitForText(supervisors, R.id.rv, "孙工监理");
        // Consulting 孙工监理 opens the chat with "107f" and "孙工".
        consults(supervisors, R.id.rv, "孙工监理", "107f", "孙工");
    }

    /** Opens the list from this home entry with the server away, checks the failed load let go of the wait dialog, then comes online. */
    private <T extends Activity> ActivityController<T> openOffline(int entry, Class<T> screen) {
        MainAty main = home();
        offline();
        click(main, entry);
        // A controller is returned rather than the activity, so callers can drive the lifecycle,
        // for example pause().resume().
        ActivityController<T> list = nextController(screen);
        waitForToast("请求失败");
        assertFalse(waiting());
        return list;
    }

    /** Loads the next page, which is empty, then checks that the action asks for page 1 again: no "no more data" shows. */
    private static void restartsAtPageOne(SmartRefreshLayout sml, Runnable action) {
        sml.autoLoadMore();
        waitForToast("没有更多数据了");
        // Clearing the last toast means a null result after the action proves that the reload
        // showed no "no more data" toast. That toast would appear again if paging had continued
        // past page 1.
        ShadowToast.reset();
        action.run();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryListAfterAFailedLoadRestartsAtPageOneForEachSortAndCategory() {
        OverManAty list = openOffline(R.id.rl_1, OverManAty.class).get();
        SmartRefreshLayout sml = list.findViewById(R.id.sml);
        // The offline load-more must be accepted and must finish before the list goes online.
        assertTrue(sml.autoLoadMore());
        settle();
        online();
        assertTrue(sml.autoRefresh());
        waitForText(list, R.id.rv, "天津美家装饰");
        // Changing the sort to tv_3 must restart the list at page 1.
        restartsAtPageOne(sml, () -> click(list, R.id.tv_3));
        // Loading more first, then picking 全部, checks that the category change also starts from
        // page 1, where 津城匠心工长 appears.
        sml.autoLoadMore();
        click(list, R.id.tv_4);
        clickText(list, R.id.rv_option, "全部");
        waitForText(list, R.id.rv, "津城匠心工长");
    }

    @Test
    public void designerListAfterAFailedLoadRestartsAtPageOneForEachSortAndReturn() {
        ActivityController<FindStylistAty> screen = openOffline(R.id.rl_shejishi, FindStylistAty.class);
        SmartRefreshLayout sml = screen.get().findViewById(R.id.sml);
        assertTrue(sml.autoRefresh());
        settle();
        online();
        assertTrue(sml.autoRefresh());
        waitForText(screen.get(), R.id.rv, "陈静设计");
        // On this screen, returning to it (pause then resume) and changing the sort each reload
        // from page 1.
        restartsAtPageOne(sml, () -> screen.pause().resume());
        restartsAtPageOne(sml, () -> click(screen.get(), R.id.tv_3));
    }

    @Test
    public void moreOpensTheRecommendedUnitsDesignersAndSupervisors() {
        MainAty main = home();
        click(main, R.id.rl_gongchang_tuijian);
        MasterRecommendAty units = next(MasterRecommendAty.class);
        // Units and designers share MasterRecommendAty, told apart by title. Supervisors use
        // SupervisionAty.
        assertEquals("装饰单位推荐", text(units, R.id.tv_center));
        waitForText(units, R.id.rv, "天津美家装饰");

        click(main, R.id.rl_shejishi_tuijian);
        MasterRecommendAty designers = next(MasterRecommendAty.class);
        assertEquals("设计师推荐", text(designers, R.id.tv_center));
        waitForText(designers, R.id.rv, "李想设计");
        clickText(designers, R.id.rv, "李想设计");
        opensShop("2", "4");

        click(main, R.id.rl_jianli_tuijian);
        SupervisionAty supervisors = next(SupervisionAty.class);
        assertEquals("监理推荐", text(supervisors, R.id.tv_center));
        waitForText(supervisors, R.id.rv, "赵工监理");
        consults(supervisors, R.id.rv, "赵工监理", "106f", "赵工");
    }

    @Test
    public void supervisorsOfflineCloseTheirDialogAndSpinners() {
        MainAty main = home();
        offline();
        // The screen is opened directly with jump while offline.
        main.jump(SupervisionAty.class);
        SmartRefreshLayout sml = next(SupervisionAty.class).findViewById(R.id.sml);
        assertFalse(waiting());
        pullsFinishOffline(sml);
    }

    @Test
    public void moreListLetsGoOfflineAndARecycledRelatedCardDropsTheOldPictures() throws Exception {
        MainAty main = home();
        offline();
        click(main, R.id.rl_gongchang_tuijian);
        SmartRefreshLayout sml = next(MasterRecommendAty.class).findViewById(R.id.sml);
        assertFalse(waiting());
        pullsFinishOffline(sml);

        online();
        clickText(main, R.id.rv_factory, "天津美家装饰");
        // The related list on the opened shop screen is the one rebound to a shop without
        // pictures.
        RecyclerView related = opensShop("1", "1").findViewById(R.id.rv_xiangguan);
        rebindsToAShopWithoutPictures(related, GroomBean.DataBean.class);
    }
}
