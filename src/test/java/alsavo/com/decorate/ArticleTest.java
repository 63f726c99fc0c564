/*
 * Drives the article screens against the server: the guide tab's category strip and hot list, the
 * per-category and hot article lists, article details with likes, and the share tab's web page. It
 * also checks how lists, paging and wait dialogs behave offline, after an early exit and on
 * resume. Tests pick a main tab by its title and wait until a list shows an exact row count. They
 * read row titles, click into the next screen and wait for its text. Offline steps check that
 * pulls and loads still finish and dialogs close; online steps check that paging stops with
 * 没有更多数据了.
 */
package alsavo.com.decorate;

import administrator.example.com.framing.util.JumpParameter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.aty.home.Article1Aty;
import alsavo.com.decorate.aty.home.ArticleAty;
import alsavo.com.decorate.aty.home.ArticleDetailsAty;
import alsavo.com.decorate.aty.my.MyFavoriteAty;
import alsavo.com.decorate.aty.my.OrderAty;
import alsavo.com.decorate.fgt.FitmentFgt;
import alsavo.com.decorate.fgt.MyFgt;
import alsavo.com.decorate.fgt.NoSingleFgt;
import alsavo.com.decorate.fgt.my.DecorateFgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleTest extends UiTestBase {

    @Test
    public void guideTabShowsCategoriesAndHotArticlesAndOpensThem() {
        MainAty main = home();
        View tab = tab(main, "装修攻略", FitmentFgt.class);
        RecyclerView cates = waitForRows(tab, R.id.rv_heng, 5);
        RecyclerView hot = waitForRows(tab, R.id.rv_shu, 4);
        // The tab asks for categories twice as it opens; either of the first two batches shows.
        List<String> batch = texts(cates);
        assertTrue(batch.containsAll(Arrays.asList("装修攻略", "设计灵感", "材料选购")));
        assertEquals("新房装修流程全解析", rowTitle(hot, 0));

        // Row 2 of the hot list is 小户型客厅的五种布局, and its detail page puts the body HTML into the
        // WebView.
        hot.getChildAt(2).performClick();
        ArticleDetailsAty detail = next(ArticleDetailsAty.class);
        waitFor(() -> "小户型客厅的五种布局".equals(text(detail, R.id.tv_title)));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.tv_web)).getLastLoadDataWithBaseURL().data.contains("巧用收纳与灯光"));

        // 换一批: a refresh shows the next batch, wrapping around, and each category has articles.
        ((SmartRefreshLayout) tab.findViewById(R.id.sml)).autoRefresh();
        settle();
        assertEquals(Arrays.asList("验收知识", "软装搭配", "环保除醛", "家电选购", "装修攻略"), texts(cates));
        assertNotEquals(batch, texts(cates));
        // 家电选购 only shows in the batch after the refresh, so its list is opened from the new
        // strip.
        clickText(main, R.id.rv_heng, "家电选购");
        ArticleAty list = next(ArticleAty.class);
        assertEquals("家电选购", text(list, R.id.tv_center));
        // The category from the wrapped batch lists exactly one article.
        waitForRows(list.findViewById(android.R.id.content), R.id.rv, 1);
    }

    /**
     * 设计灵感 lists two articles in this order, and rl_chakan opens the hot list titled 热门推荐 with
     * four.
     */
    @Test
    public void articleListsByCategoryAndHotListByTitleOpenTheirArticles() {
        MainAty main = home();
        View tab = tab(main, "装修攻略", FitmentFgt.class);
        waitForRows(tab, R.id.rv_heng, 5);
        clickText(main, R.id.rv_heng, "设计灵感");
        ArticleAty list = next(ArticleAty.class);
        RecyclerView rv = waitForRows(list.findViewById(android.R.id.content), R.id.rv, 2);
        assertEquals("小户型客厅的五种布局", rowTitle(rv, 0));
        assertEquals("新中式风格的配色技巧", rowTitle(rv, 1));
        rv.getChildAt(1).performClick();
        ArticleDetailsAty detail = next(ArticleDetailsAty.class);
        waitFor(() -> "新中式风格的配色技巧".equals(text(detail, R.id.tv_title)));

        tab.findViewById(R.id.rl_chakan).performClick();
        Article1Aty hot = next(Article1Aty.class);
        assertEquals("热门推荐", text(hot, R.id.tv_center));
        RecyclerView hotRows = waitForRows(hot.findViewById(android.R.id.content), R.id.rv, 4);
        assertEquals("水电验收要看哪几点", rowTitle(hotRows, 3));
        hotRows.getChildAt(3).performClick();
        ArticleDetailsAty hotDetail = next(ArticleDetailsAty.class);
        waitFor(() -> "水电验收要看哪几点".equals(text(hotDetail, R.id.tv_title)));
    }

    /**
     * Liking raises the count from 41 to 42 and changes the label to 已收藏. The liked article then
     * appears under the 文章 tab of favourites, and unliking it there brings both back.
     */
    @Test
    public void likedArticleIsListedUnderMyFavouritesAndCanBeUnliked() {
        MainAty main = signIn();
        RecyclerView hot = waitForRows(tab(main, "装修攻略", FitmentFgt.class), R.id.rv_shu, 4);
        hot.getChildAt(1).performClick();
        ArticleDetailsAty detail = next(ArticleDetailsAty.class);
        waitFor(() -> "41".equals(text(detail, R.id.num_1)));
        assertEquals("点击收藏", text(detail, R.id.tv_not_collect));
        click(detail, R.id.iv_not_collect);
        waitForToast("收藏成功");
        assertEquals("已收藏", text(detail, R.id.tv_not_collect));
        assertEquals("42", text(detail, R.id.num_1));

        tab(main, "我的", MyFgt.class).findViewById(R.id.ll_shoucang).performClick();
        MyFavoriteAty favourites = next(MyFavoriteAty.class);
        clickText(favourites, R.id.tl_online_order, "文章");
        // Two liked articles are listed, with the one just liked first.
        RecyclerView liked = waitForRows(fragment(favourites, DecorateFgt.class).getView(), R.id.rv, 2);
        assertEquals("装修预算怎么做才不超支", rowTitle(liked, 0));
        liked.getChildAt(0).performClick();
        ArticleDetailsAty again = next(ArticleDetailsAty.class);
        waitFor(() -> "42".equals(text(again, R.id.num_1)));
        assertEquals("已收藏", text(again, R.id.tv_not_collect));
        // In the liked state, the unlike click goes to iv_star rather than iv_not_collect.
        click(again, R.id.iv_star);
        waitForToast("已取消收藏");
        assertEquals("点击收藏", text(again, R.id.tv_not_collect));
        assertEquals("41", text(again, R.id.num_1));
    }

    /**
     * Signed out, a like opens login instead. This category has only two articles, so load more
     * toasts and the count stays at 2.
     */
    @Test
    public void signedOutLikeAsksForLoginAndListPagingEnds() {
        MainAty main = home();
        View tab = tab(main, "装修攻略", FitmentFgt.class);
        waitForRows(tab, R.id.rv_shu, 4).getChildAt(0).performClick();
        ArticleDetailsAty detail = next(ArticleDetailsAty.class);
        waitFor(() -> "新房装修流程全解析".equals(text(detail, R.id.tv_title)));
        click(detail, R.id.iv_not_collect);
        next(LoginAty.class);

        waitForRows(tab, R.id.rv_heng, 5);
        clickText(main, R.id.rv_heng, "装修攻略");
        ArticleAty list = next(ArticleAty.class);
        waitForRows(list.findViewById(android.R.id.content), R.id.rv, 2);
        ((SmartRefreshLayout) list.findViewById(R.id.sml)).autoLoadMore();
        waitForToast("没有更多数据了");
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void guideTabOutlivesAnEarlyExitAFailedLoadMoreAndAResumeAfterPaging() {
        Activity guide = launchApp();
        ActivityController<MainAty> left = nextController(MainAty.class);
        // The tab's text view may not take clicks itself, so the loop climbs to its first
        // clickable ancestor.
        View title = find(left.get().findViewById(R.id.tab_main), "装修攻略");
        while (!title.isClickable()) title = (View) title.getParent();
        synchronized (server) { // the server answers only once the screen is gone
            title.performClick();
            left.pause().stop().destroy();
        }
        // settle lets the held-back answers arrive at the destroyed screen; the test goes on only
        // if that does not crash.
        settle();

        // Relaunching with the guide's intent goes through the normal start again, to a new
        // MainAty.
        launch(guide.getIntent());
        ActivityController<MainAty> main = nextController(MainAty.class);
        View tab = tab(main.get(), "装修攻略", FitmentFgt.class);
        RecyclerView hot = waitForRows(tab, R.id.rv_shu, 4);
        SmartRefreshLayout sml = tab.findViewById(R.id.sml);
        offline();
        // A failed load more must still finish, or the second autoLoadMore could not start and
        // would return false.
        assertTrue(sml.autoLoadMore());
        settle();
        online();
        assertTrue(sml.autoLoadMore());
        waitForToast("没有更多数据了");
        ShadowToast.reset();
        // Resuming after paging must not reload or toast again, and the hot list keeps its 4 rows.
        main.pause().resume();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(4, hot.getAdapter().getItemCount());
    }

    /**
     * Jsoup reads the share page to find its first link whose href contains shares. The WebView
     * client must take that link over and open OrderAty, while the rule page is loaded in the
     * WebView itself.
     */
    @Test
    public void shareTabLoadsTheServersPageAndItsSharesLinkOpensTheOrders() throws Exception {
        View tab = tab(home(), "免单", NoSingleFgt.class);
        WebView web = tab.findViewById(R.id.tv_web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.address() + "/index.php/Home/share/games", url);
        // absUrl resolves the href against the page URL, so a relative link becomes a full one.
        String link = Jsoup.connect(url).get().select("a[href*=shares]").first().absUrl("href");

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        next(OrderAty.class);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.address() + "/index.php/Home/share/rule"));
        assertEquals(server.address() + "/index.php/Home/share/rule", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void articleListOfflineClosesItsDialogAndComesBackOnItsFirstPage() {
        MainAty main = home();
        offline();
        main.jump(ArticleAty.class, new JumpParameter().put("name", "装修攻略").put("cate_id", "1"));
        ActivityController<ArticleAty> screen = nextController(ArticleAty.class);
        // Offline, opening the list must not leave its wait dialog up.
        assertFalse(waiting());
        SmartRefreshLayout sml = screen.get().findViewById(R.id.sml);
        assertTrue(sml.autoRefresh());
        settle();
        online();
        assertTrue(sml.autoLoadMore());
        waitForToast("没有更多数据了");
        int toasts = ShadowToast.shownToastCount();
        // Resume reloads the first page, two rows, without showing another toast.
        screen.pause().resume();
        waitForRows(screen.get().findViewById(android.R.id.content), R.id.rv, 2);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void hotListAndArticleLetGoWhenOfflineAndTheHotListLoadsOnceBack() {
        MainAty main = home();
        offline();
        main.jump(Article1Aty.class, new JumpParameter().put("title", "热门推荐"));
        Article1Aty hot = next(Article1Aty.class);
        assertFalse(waiting());
        SmartRefreshLayout sml = hot.findViewById(R.id.sml);
        pullsFinishOffline(sml);
        // The detail screen is opened offline with article id 1, and it must toast the failure and
        // close its dialog.
        main.jump(ArticleDetailsAty.class, new JumpParameter().put("id", "1").put("collect_type", 0));
        next(ArticleDetailsAty.class);
        waitForToast("请求失败");
        assertFalse(waiting());

        online();
        // Back online, a load more and then a refresh fill the hot list with its four rows.
        assertTrue(sml.autoLoadMore());
        settle();
        assertTrue(sml.autoRefresh());
        waitForRows(hot.findViewById(android.R.id.content), R.id.rv, 4);
    }

    /** Selects the main screen's tab by its title and returns the view of the fragment it shows. */
    private static View tab(MainAty main, String title, Class<? extends Fragment> fragment) {
        clickText(main, R.id.tab_main, title);
        Fragment shown = fragment(main, fragment);
        // The fragment found must be the one showing, not just one that exists.
        assertTrue(shown.isVisible());
        return shown.getView();
    }

    /**
     * Returns the first fragment of the class in the activity's support fragment manager, and
     * fails the test if there is none.
     */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Waits until the list under root shows this many rows, laid out. */
    private static RecyclerView waitForRows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        // Both counts must match, the laid-out children and the adapter's items, so rows can be
        // read and clicked by child index.
        waitFor(() -> laidOut(rv).getChildCount() == count && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private static String rowTitle(RecyclerView rv, int row) {
        // Rows are indexed by child position on screen, so row must be below the laid-out child
        // count.
        return ((TextView) rv.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

}
