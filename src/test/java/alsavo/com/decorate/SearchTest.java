package alsavo.com.decorate;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.util.JumpParameter;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import java.lang.reflect.Field;

import alsavo.com.decorate.aty.home.ArticleDetailsAty;
import alsavo.com.decorate.aty.home.SearchArticleAty;
import alsavo.com.decorate.aty.home.SearchAty;
import alsavo.com.decorate.aty.home.SearchResultAty;
import alsavo.com.decorate.aty.home.SearchWenZhangAty;
import alsavo.com.decorate.bean.search.SearchShopBean;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends UiTestBase {

    @Test
    public void searchShopsFromHomeKeepsTheTermsAndOpensAResult() {
        MainAty main = home();
        click(main, R.id.tv_et);
        SearchAty search = next(SearchAty.class);
        waitForText(search, R.id.rv_hot, "装饰公司");
        type(search, R.id.et_search, "设计");
        click(search, R.id.tv_search);
        SearchResultAty results = next(SearchResultAty.class);
        clickText(results, R.id.stl_online_order, "设计师");
        waitForText(results, R.id.rv1, "李想设计");
        clickText(results, R.id.rv1, "李想设计");
        opensShop("2", "4");

        click(main, R.id.tv_et);
        SearchAty again = next(SearchAty.class);
        waitForText(again, R.id.rv_lishi, "设计");
        clickText(again, R.id.rv_lishi, "设计");
        assertEquals("设计", text(next(SearchResultAty.class), R.id.et_search));
        click(again, R.id.iv_delete);
        waitFor(() -> find(again.findViewById(R.id.rv_lishi), "设计") == null);
    }

    @Test
    public void searchArticlesFromTheGuideTabAndOpenOne() {
        MainAty main = home();
        clickText(main, R.id.tab_main, "装修攻略");
        click(main, R.id.iv_search);
        SearchWenZhangAty search = next(SearchWenZhangAty.class);
        waitForText(search, R.id.rv_hot, "瓷砖");
        clickText(search, R.id.rv_hot, "瓷砖");
        SearchArticleAty results = next(SearchArticleAty.class);
        waitForText(results, R.id.rv, "瓷砖选购避坑指南");
        clickText(results, R.id.rv, "瓷砖选购避坑指南");
        assertEquals("4", next(ArticleDetailsAty.class).getParameter().getString("id"));

        click(main, R.id.iv_search);
        SearchWenZhangAty again = next(SearchWenZhangAty.class);
        waitForText(again, R.id.rv_lishi, "瓷砖");
        click(again, R.id.iv_delete);
        waitFor(() -> find(again.findViewById(R.id.rv_lishi), "瓷砖") == null);
    }

    @Test
    public void searchPagesOpenWithAnyParametersAndCloseTheirDialogOffline() {
        MainAty main = home();
        main.jump(SearchAty.class, new JumpParameter().put("editcontent", "设计"));
        assertEquals("设计", text(next(SearchAty.class), R.id.et_search));
        offline();
        main.jump(SearchAty.class, new JumpParameter().put("longitude", "117.2"));
        assertEquals("", text(next(SearchAty.class), R.id.et_search));
        assertFalse(waiting());
        waitForToast("请求失败");

        main.jump(SearchResultAty.class);
        SearchResultAty results = next(SearchResultAty.class);
        type(results, R.id.et_search, "设计");
        click(results, R.id.tv_search);
        assertFalse(waiting());
        pullsFinishOffline(results.findViewById(R.id.sml));
    }

    @Test
    public void aLateReplyFillsTheTabItWasAskedFor() throws Exception {
        MainAty main = home();
        main.jump(SearchResultAty.class);
        SearchResultAty results = next(SearchResultAty.class);
        RecyclerView designers = results.findViewById(R.id.rv1), supervisors = results.findViewById(R.id.rv_two);
        // The designers' reply is read only after 监理 is chosen: it goes to the designers, not the supervisors.
        find(results.findViewById(R.id.stl_online_order), "设计师").performClick();
        answered();
        find(results.findViewById(R.id.stl_online_order), "监理").performClick();
        while (designers.getAdapter() == null && supervisors.getAdapter() == null) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(rows(supervisors).isEmpty());
        settle();
        waitForText(results, R.id.rv_two, "赵工监理");
    }

    /** Waits, without running the main looper, until the app's requests are answered: their replies wait in it. */
    private static void answered() throws Exception {
        Field client = HttpRequest.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        while (dispatcher.runningCallsCount() > 0) Thread.sleep(10);
    }

    @Test
    public void articleSearchLetsGoOfflineAndItsSearchKeySearchesThePrefilledTitle() {
        MainAty main = home();
        offline();
        main.jump(SearchWenZhangAty.class);
        SearchWenZhangAty search = next(SearchWenZhangAty.class);
        assertFalse(waiting());

        online();
        type(search, R.id.et_search, "瓷砖");
        click(search, R.id.tv_search);
        SearchArticleAty results = next(SearchArticleAty.class);
        waitForText(results, R.id.rv, "瓷砖选购避坑指南");
        offline();
        ((EditText) results.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        waitForToast("请求失败");
        assertFalse(waiting());
        pullsFinishOffline(results.findViewById(R.id.sml));
    }

    @Test
    public void recycledSearchCardsDropTheOldPictures() throws Exception {
        MainAty main = home();
        click(main, R.id.tv_et);
        SearchAty search = next(SearchAty.class);
        type(search, R.id.et_search, "新");
        click(search, R.id.tv_search);
        SearchResultAty results = next(SearchResultAty.class);
        rebindsToAShopWithoutPictures(results.findViewById(R.id.rv), SearchShopBean.DataBean.class);
        clickText(results, R.id.stl_online_order, "设计师");
        waitForText(results, R.id.rv1, "李想设计");
        rebindsToAShopWithoutPictures(results.findViewById(R.id.rv1), SearchShopBean.DataBean.class);
    }
}
