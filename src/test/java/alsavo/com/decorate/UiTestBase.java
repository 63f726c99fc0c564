package alsavo.com.decorate;

import administrator.example.com.framing.HttpRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import alsavo.com.decorate.application.MyApplication;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh server stand-in, with the app's HTTP layer pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UiTestBase {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        HttpRequest.serviceAddress = server.address();
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        HttpRequest.serviceAddress = null;
        // As a new process would, the next test starts with no subscriber and no image load of this one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Glide.tearDown();
        server.stop();
    }

    /** Takes the server away, as with no network: the app's requests fail until online(). */
    public void offline() {
        server.stop();
    }

    /** Brings a server with fresh data back and points the app at it. */
    public void online() {
        server = StubServer.start();
        HttpRequest.serviceAddress = server.address();
    }

    /** True while the wait dialog (or another dialog shown last) is on screen. */
    public static boolean waiting() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Runs the main looper until the condition holds; answers come from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until no request of the app is on its way and the main looper has run what the answers posted. */
    public static void settle() {
        do {
            waitFor(() -> inFlight() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (inFlight() > 0);
    }

    private static int inFlight() {
        try {
            Field field = HttpRequest.class.getDeclaredField("client");
            field.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity the way Android would for this intent, and lets its first requests come back. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller;
    }

    /**
     * Starts the app from its launcher entry on its first launch: pages to the last guide page and taps its button,
     * which leads on to the main screen. Returns the guide screen.
     */
    public static Activity launchApp() {
        Context app = RuntimeEnvironment.getApplication();
        Activity guide = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ViewPager pager = guide.findViewById(R.id.in_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        click(guide, R.id.bt_next);
        return guide;
    }

    /** Starts the app from its launcher entry and returns the main screen it leads to, with the home lists loaded. */
    public static MainAty home() {
        launchApp();
        MainAty main = next(MainAty.class);
        waitForText(main, R.id.rv_supervisor, "赵工监理");
        return main;
    }

    /** Waits for the next screen that the app starts and returns the intent that starts it. */
    public static Intent nextIntent() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Waits for the next screen that the app starts, checks its class and starts it. */
    public static <T extends Activity> T next(Class<T> expected) {
        return nextController(expected).get();
    }

    /** Like next(), but keeps the controller, so a test can take the screen through pause and resume. */
    public static <T extends Activity> ActivityController<T> nextController(Class<T> expected) {
        Intent intent = nextIntent();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Waits for the shop page, checks the part and id it was given and returns it. */
    public static FactoryDetailsAty opensShop(String part, String id) {
        FactoryDetailsAty shop = next(FactoryDetailsAty.class);
        assertEquals(part, shop.getParameter().getString("part"));
        assertEquals(id, shop.getParameter().getString("id"));
        return shop;
    }

    /** Types the phone and password into the login screen and taps its login button. */
    public static void logIn(Activity login, String phone, String password) {
        type(login, R.id.et_phonenumber, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.tv_login);
    }

    /** Signs the seeded user in through the login screen and returns the main screen it opens. */
    public static MainAty signIn() {
        return signIn("13800000001");
    }

    /** Signs this seeded user (password 123456) in through the login screen and returns the main screen it opens. */
    public static MainAty signIn(String phone) {
        logIn(launch(new Intent(RuntimeEnvironment.getApplication(), LoginAty.class)), phone, "123456");
        return next(MainAty.class);
    }

    /** Selects the main screen's 我的 (my) tab and waits until it shows. */
    public static MainAty openMyTab(MainAty main) {
        clickText(main, R.id.tab_main, "我的");
        waitFor(() -> shown(main.getWindow().getDecorView(), R.id.tv_name) != null);
        return main;
    }

    /** The signed-in user's fields as the app keeps them (empty when signed out). */
    public static Map<String, String> userInfo() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getUserInfo();
    }

    /** Installs WeChat on the device: the app's WeChat login, payment and sharing look for it. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Puts a message from this peer into its chat conversation, as the chat service delivers one. */
    public static void receiveMessage(String from, String text, String nickname, String headPicture) {
        EMMessage message = new EMMessage(from, EMMessage.Direct.RECEIVE, text);
        message.setAttribute("userNickName", nickname);
        message.setAttribute("userHeadPic", headPicture);
        EMClient.getInstance().getConversation(from).appendMessage(message);
    }

    /** Posts the form to the server stand-in's API path and returns its answer. */
    public static String api(String path, String form) {
        Request request = new Request.Builder().url(HttpRequest.serviceAddress + "/index.php/Api/" + path)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a toast with this text shows. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void click(Activity activity, int id) {
        View view = shown(activity.getWindow().getDecorView(), id);
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /**
     * Taps the shown text under the view with this id as a finger would: the text or the nearest clickable view around
     * it (its list row) gets the click. Then runs the next frames (a pager shows a new page on its next layout) and settles.
     */
    public static void clickText(Activity activity, int rootId, String text) {
        View view = find(activity.findViewById(rootId), text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    /** Waits until the view with this id shows this text under it. */
    public static void waitForText(Activity activity, int rootId, String text) {
        waitFor(() -> find(activity.findViewById(rootId), text) != null);
    }

    /** Taps the confirm button (tv_sure) of the dialog shown last and settles. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
    }

    /** The text of the shown TextView with this id, without surrounding spaces. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the shown TextView with this id under the view, without surrounding spaces. */
    public static String text(View view, int id) {
        return ((TextView) shown(view, id)).getText().toString().trim();
    }

    /** The view with this id that is shown: the views of hidden tabs are passed over. */
    public static <T extends View> T shown(View view, int id) {
        return find(view, found -> found.getId() == id);
    }

    /** The shown TextView under the view that shows this text, or null. */
    public static TextView find(View view, String text) {
        return find(view, found -> found instanceof TextView && ((TextView) found).getText().toString().equals(text));
    }

    /** The first shown view under the view (itself included) that passes the test, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (test.test(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The list laid out at full height, so that all its rows exist. */
    public static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return (RecyclerView) list;
    }

    /** The texts of each row of the list. */
    public static List<List<String>> rows(View list) {
        RecyclerView rv = laidOut(list);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(texts(rv.getChildAt(i)));
        return rows;
    }

    /** Row i of the list, once the list shows data there. */
    public static View row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i && rv.getAdapter().getItemViewType(i) == 0);
        return laidOut(rv).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The fragment on page n of the screen's pager (vp_online_order). */
    public static Fragment page(Activity activity, int n) {
        ViewPager pager = activity.findViewById(R.id.vp_online_order);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(n);
    }

    /** The list (rv) on page n of the screen's pager. */
    public static View pageList(Activity activity, int n) {
        return page(activity, n).getView().findViewById(R.id.rv);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Pulls to load more, to refresh and to load more with the server away: each pull must finish, so the next starts. */
    public static void pullsFinishOffline(SmartRefreshLayout sml) {
        assertTrue(sml.autoLoadMore());
        settle();
        assertTrue(sml.autoRefresh());
        settle();
        assertTrue(sml.autoLoadMore());
        settle();
    }

    /**
     * Binds the first card of the list again, once its pictures have loaded, to a shop with no avatar, cover or
     * border, as when the card is recycled; the card must then load its defaults and show no border.
     */
    @SuppressWarnings("unchecked")
    public static void rebindsToAShopWithoutPictures(RecyclerView list, Class<?> bean) throws Exception {
        settle(); // a later answer would rebind the rows, maybe to other holders
        RecyclerView.ViewHolder card = list.getChildViewHolder(row(list, 0));
        ImageView head = card.itemView.findViewById(R.id.iv_order_head);
        ImageView cover = card.itemView.findViewById(R.id.tv_tuijian_tu);
        ImageView border = card.itemView.findViewById(R.id.tv_tuijian_back);
        waitFor(() -> loaded(head) && loaded(cover) && loaded(border) && border.getDrawable() != null);
        Drawable headBefore = head.getDrawable(), coverBefore = cover.getDrawable();
        Field data = BaseQuickAdapter.class.getDeclaredField("mData");
        data.setAccessible(true);
        ((List<Object>) data.get(list.getAdapter())).set(0, new Gson().fromJson("{\"realname\": \"无图小店\", \"part\": \"1\"}", bean));
        list.getAdapter().bindViewHolder(card, 0);
        waitFor(() -> loaded(head) && loaded(cover) && border.getDrawable() == null
                && head.getDrawable() != headBefore && cover.getDrawable() != coverBefore);
    }

    private static boolean loaded(ImageView image) {
        com.bumptech.glide.request.Request request = new DrawableImageViewTarget(image).getRequest();
        return request != null && request.isComplete();
    }
}
