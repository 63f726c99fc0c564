package alsavo.com.decorate;

import administrator.example.com.framing.HttpRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.json.ApiTool2;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
    public void stopServer() {
        HttpRequest.serviceAddress = null;
        server.stop();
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
        int calls = 0;
        for (Class<?> cls : new Class<?>[]{HttpRequest.class, ApiTool2.class}) {
            try {
                Field field = cls.getDeclaredField("client");
                field.setAccessible(true);
                Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
                calls += dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return calls;
    }

    /** Starts the activity the way Android would for this intent, and lets its first requests come back. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher entry. */
    public static Activity launchApp() {
        Context app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Waits for the next screen that the app starts, checks its class and starts it. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return launch(intent[0]);
    }

    /** Signs the seeded user in through the login screen and returns the main screen it opens. */
    public static MainAty signIn() {
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginAty.class));
        type(login, R.id.et_phonenumber, "13800000001");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.tv_login);
        return next(MainAty.class);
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

    /** The text of the shown TextView with this id, without surrounding spaces. */
    public static String text(Activity activity, int id) {
        return ((TextView) shown(activity.getWindow().getDecorView(), id)).getText().toString().trim();
    }

    /** The view with this id that is shown: the views of hidden tabs are passed over. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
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
}
