/*
 * Drives the app's search screens under Robolectric against the test server that UiTestBase starts
 * for each test: shop search from the home field, article search from the guide tab, pages opened
 * with the server stopped, and rebinding of recycled cards. Each test follows every screen the app
 * starts with next(), and waits on lists and toasts, because answers arrive on OkHttp threads. One
 * test holds the designers' request on a local socket so that the supervisors' answer lands first.
 * The search history persists between visits within a test, so second visits read it and then
 * clear it.
 */
package alsavo.com.decorate;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.util.JumpParameter;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import alsavo.com.decorate.aty.home.ArticleDetailsAty;
import alsavo.com.decorate.aty.home.SearchArticleAty;
import alsavo.com.decorate.aty.home.SearchAty;
import alsavo.com.decorate.aty.home.SearchResultAty;
import alsavo.com.decorate.aty.home.SearchWenZhangAty;
import alsavo.com.decorate.bean.search.SearchShopBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SearchTest extends UiTestBase {

    @Test
    public void searchShopsFromHomeKeepsTheTermsAndOpensAResult() {
        MainAty main = home();
        click(main, R.id.tv_et);
        SearchAty search = next(SearchAty.class);
        // The hot list is filled from the server's answer, so the wait makes sure it has arrived
        // before the search is typed.
        waitForText(search, R.id.rv_hot, "装饰公司");
        type(search, R.id.et_search, "设计");
        click(search, R.id.tv_search);
        SearchResultAty results = next(SearchResultAty.class);
        // Switching to the designers' tab loads a second list, rv1, beside the first.
        clickText(results, R.id.stl_online_order, "设计师");
        waitForText(results, R.id.rv1, "李想设计");
        clickText(results, R.id.rv1, "李想设计");
        // The designer's row starts the shop page with part "2" and id "4", which opensShop reads
        // back from its parameters.
        opensShop("2", "4");

        // The term searched above is now in the history list rv_lishi.
        click(main, R.id.tv_et);
        SearchAty again = next(SearchAty.class);
        waitForText(again, R.id.rv_lishi, "设计");
        clickText(again, R.id.rv_lishi, "设计");
        // A history entry opens the results page with that term already in its search field.
        assertEquals("设计", text(next(SearchResultAty.class), R.id.et_search));
        click(again, R.id.iv_delete);
        // Polled, because the history list may change only after the click's requests are
        // answered.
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
        // The article row passes its own id as the "id" parameter, "4" for this article.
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
        // The editcontent parameter fills the search field.
        main.jump(SearchAty.class, new JumpParameter().put("editcontent", "设计"));
        assertEquals("设计", text(next(SearchAty.class), R.id.et_search));
        offline();
        main.jump(SearchAty.class, new JumpParameter().put("longitude", "117.2"));
        // Without editcontent the field stays empty, whatever other parameters come along.
        assertEquals("", text(next(SearchAty.class), R.id.et_search));
        // The failed request must close the wait dialog and show the failure toast.
        assertFalse(waiting());
        waitForToast("请求失败");

        main.jump(SearchResultAty.class);
        SearchResultAty results = next(SearchResultAty.class);
        type(results, R.id.et_search, "设计");
        click(results, R.id.tv_search);
        assertFalse(waiting());
        // pullsFinishOffline asserts that each pull starts, which holds only if the one before it
        // finished despite failing.
        pullsFinishOffline(results.findViewById(R.id.sml));
    }

    @Test
    public void aLateReplyForAnotherTabLeavesTheShownTabAlone() throws Exception {
        MainAty main = home();
        main.jump(SearchResultAty.class);
        SearchResultAty results = next(SearchResultAty.class);
        // The designers' request is held until the supervisors show, and only then answered.
        try (ServerSocket held = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept gives up after ten seconds, so a request that never comes fails the test
            // instead of hanging it.
            held.setSoTimeout(10000);
            String stub = HttpRequest.serviceAddress;
            // Only the designers' request is sent here; the address goes back to the test server
            // as soon as that connection is accepted.
            HttpRequest.serviceAddress = "http://127.0.0.1:" + held.getLocalPort();
            find(results.findViewById(R.id.stl_online_order), "设计师").performClick();
            try (Socket designers = held.accept()) {
                // Restoring the address first matters twice: the supervisors' request reaches the
                // real server, and api() inside answer() posts there as well.
                HttpRequest.serviceAddress = stub;
                find(results.findViewById(R.id.stl_online_order), "监理").performClick();
                waitForText(results, R.id.rv_two, "赵工监理");
                // The designers' answer now arrives after the supervisors' list is shown.
                answer(designers);
            }
        }
        // Lets the late answer be handled before the check; had it replaced the shown list, the
        // row below would be missing or would open the designer.
        settle();
        clickText(results, R.id.rv_two, "赵工监理");
        opensShop("3", "6");
    }

    /** Reads the app's held search request and answers it with the server stand-in's answer to the same form. */
    private static void answer(Socket socket) throws IOException {
        // ISO-8859-1 maps each byte to one char, so the Content-Length byte count is also the
        // number of chars to read.
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        int length = 0;
        // Headers end at the first empty line; readLine drops the CRLF.
        for (String line; !(line = in.readLine()).isEmpty(); ) {
            // The 15-char header name is matched ignoring case, so "content-length: 42" gives 42;
            // without the header, length stays 0 and the body is empty.
            if (line.regionMatches(true, 0, "Content-Length:", 0, 15)) length = Integer.parseInt(line.substring(15).trim());
        }
        char[] form = new char[length];
        // read may return fewer chars than asked, so the loop continues until the whole form is
        // in.
        for (int n = 0; n < length; ) n += in.read(form, n, length - n);
        // The same form is posted to the server's searchShop, so the reply is what the server
        // itself would have sent.
        byte[] reply = api("Search/searchShop", new String(form)).getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        // Content-Length counts the UTF-8 bytes of the reply, not its chars, and Connection: close
        // matches the socket being closed when the try block ends.
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + reply.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply);
        out.flush();
    }

    @Test
    public void articleSearchLetsGoOfflineAndItsSearchKeySearchesThePrefilledTitle() {
        MainAty main = home();
        offline();
        main.jump(SearchWenZhangAty.class);
        SearchWenZhangAty search = next(SearchWenZhangAty.class);
        assertFalse(waiting());

        // A new server with fresh data, so the article search below can succeed.
        online();
        type(search, R.id.et_search, "瓷砖");
        click(search, R.id.tv_search);
        SearchArticleAty results = next(SearchArticleAty.class);
        waitForText(results, R.id.rv, "瓷砖选购避坑指南");
        offline();
        ((EditText) results.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The toast comes from the failed answer, so that answer is handled first.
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
        // Both result lists, the first one and the designers' tab rv1, bind
        // SearchShopBean.DataBean rows, so both are checked the same way.
        rebindsToAShopWithoutPictures(results.findViewById(R.id.rv), SearchShopBean.DataBean.class);
        clickText(results, R.id.stl_online_order, "设计师");
        waitForText(results, R.id.rv1, "李想设计");
        rebindsToAShopWithoutPictures(results.findViewById(R.id.rv1), SearchShopBean.DataBean.class);
    }
}
