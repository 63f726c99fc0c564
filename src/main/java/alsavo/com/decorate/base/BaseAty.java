/*
 * Besides running the startup sequence, this class passes data between screens. jump stores a
 * JumpParameter and an optional response listener in static maps under a fresh id, and puts that
 * id in the Intent. The new screen reads its parameter in onCreate. Its finish() removes the
 * entries and hands setResponse's value to the caller's listener. Permission requests keep one
 * pending listener until onRequestPermissionsResult. Helpers for toasts, clipboard, sizes and
 * WebView settings are shared by subclasses.
 */
package alsavo.com.decorate.base;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.AppManager;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnPermissionResponseListener;
import administrator.example.com.framing.util.OnResponseListener;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.application.MyApplication;
import alsavo.com.decorate.tools.ToolKit;

/**
 * Base of the app's activities. onCreate sets the @Layout view and the bar colours, fills me,
 * application, token, m_id and emptyView, then runs initViews, initDatas(parameter) and setEvents.
 */
public abstract class BaseAty extends FragmentActivity {

    public static final String SuccessCode = "1";

    // Jump parameters and response listeners stay here in memory, keyed by an id in the Intent.
    private static final String JUMP_ID = "jump_id";
    private static final int PERMISSION_REQUEST = 1;
    /**
     * Incremented before use, so the first id is 1. Id 0 is the getIntExtra default for "no id"
     * and is never stored.
     */
    private static int jumpCount;
    /**
     * These maps are static, so they live as long as the process. An id's entries are removed only
     * when the launched screen calls finish().
     */
    private static final Map<Integer, JumpParameter> jumpParameters = new HashMap<>();
    private static final Map<Integer, OnResponseListener> responseListeners = new HashMap<>();
    private static final Map<Integer, Activity> callers = new HashMap<>();

    public BaseAty me;
    public MyApplication application;
    public String token;
    public String m_id;
    public View emptyView;

    private JumpParameter parameter;
    private JumpParameter response;
    private OnPermissionResponseListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        application = (MyApplication) getApplication();
        // User info is read once, at creation. A token that changes later is not seen by an
        // activity that is already open.
        token = application.getUserInfo().get("token");
        m_id = application.getUserInfo().get("m_id");
        // A screen started without a JUMP_ID reads id 0 and gets a null parameter.
        parameter = jumpParameters.get(getIntent().getIntExtra(JUMP_ID, 0));
        // The bar colours are applied before setContentView.
        initBars();
        Layout layout = getClass().getAnnotation(Layout.class);
        // A subclass with no @Layout gets no content view from here and must set one itself.
        if (layout != null) setContentView(layout.value());
        AppManager.getInstance().addActivity(this);
        // Inflated without a parent, so it is not attached to anything until a subclass places it.
        emptyView = View.inflate(this, R.layout.layout_empty, null);
        // initViews runs first, so subclasses can bind their views before initDatas uses them.
        initViews();
        initDatas(parameter);
        setEvents();
    }

    /**
     * Status bar white with dark icons, or black with light icons (@DarkStatusBarTheme);
     * navigation bar in the @NavigationBarBackgroundColor colour, dark buttons with
     * @DarkNavigationBarTheme(true).
     */
    private void initBars() {
        // Below API 21, the bars are left untouched.
        if (Build.VERSION.SDK_INT < 21) return;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The new flags are added to the current ones, so flags set elsewhere are kept.
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        DarkStatusBarTheme statusBar = getClass().getAnnotation(DarkStatusBarTheme.class);
        if (statusBar != null) {
            getWindow().setStatusBarColor(statusBar.value() ? Color.WHITE : Color.BLACK);
            // The light-icon flag needs API 23. On API 21–22, a true value still gives a white
            // bar, but the icons stay light.
            if (statusBar.value() && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        NavigationBarBackgroundColor navigationColor = getClass().getAnnotation(NavigationBarBackgroundColor.class);
        if (navigationColor != null) {
            // The arguments are read by name, so a = 255 and r = g = b = 0 give opaque black.
            getWindow().setNavigationBarColor(Color.argb(navigationColor.a(), navigationColor.r(), navigationColor.g(), navigationColor.b()));
        }
        DarkNavigationBarTheme navigationBar = getClass().getAnnotation(DarkNavigationBarTheme.class);
        if (navigationBar != null && navigationBar.value() && Build.VERSION.SDK_INT >= 26) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void initViews() {
    }

    public abstract void initDatas(JumpParameter parameter);

    public abstract void setEvents();

    /**
     * What the previous screen passed to jump, or null.
     */
    public JumpParameter getParameter() {
        // Null when the caller passed no parameter.
        return parameter;
    }

    /**
     * Handed to the caller's OnResponseListener when this screen finishes.
     */
    public void setResponse(JumpParameter response) {
        // Only the last value set before finish() is delivered.
        this.response = response;
    }

    /**
     * Also hands the response to the caller's listener (on the main thread), unless the caller is
     * closing too.
     */
    @Override
    public void finish() {
        // All three entries for this id are removed, whether or not a listener exists. For id 0
        // the removals do nothing.
        int id = getIntent().getIntExtra(JUMP_ID, 0);
        jumpParameters.remove(id);
        final OnResponseListener listener = responseListeners.remove(id);
        Activity caller = callers.remove(id);
        super.finish();
        // A listener is always stored together with its caller in jumpIntent, so caller is set
        // here. If the caller is itself finishing, the response is dropped.
        if (listener != null && !caller.isFinishing()) {
            // Captured now, so the listener gets the value as of finish(). It is null if
            // setResponse was never called.
            final JumpParameter answer = response;
            caller.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When finish() runs on the main thread, runOnUiThread calls this at once,
                    // right after super.finish().
                    listener.OnResponse(answer);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * If both parameter and listener are null, no id is used and the Intent carries no JUMP_ID.
     */
    static Intent jumpIntent(Activity caller, Class<?> cls, JumpParameter parameter, OnResponseListener listener) {
        Intent intent = new Intent(caller, cls);
        if (parameter != null || listener != null) {
            int id = ++jumpCount;
            intent.putExtra(JUMP_ID, id);
            if (parameter != null) jumpParameters.put(id, parameter);
            if (listener != null) {
                responseListeners.put(id, listener);
                callers.put(id, caller);
            }
        }
        return intent;
    }

    public void jump(Class<?> cls) {
        jump(cls, null, null);
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        jump(cls, parameter, null);
    }

    public void jump(Class<?> cls, OnResponseListener listener) {
        jump(cls, null, listener);
    }

    public void jump(Class<?> cls, JumpParameter parameter, OnResponseListener listener) {
        // The caller stored for the response is always this activity.
        startActivity(jumpIntent(this, cls, parameter, listener));
    }

    /**
     * onSuccess at once when every permission is already granted, otherwise after the user's
     * answer (onFail if any is refused).
     */
    public void requestPermission(String[] permissions, OnPermissionResponseListener listener) {
        // At the first permission not yet granted, the whole array is requested, including any
        // already granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Only one listener can be pending. A second request before the answer replaces
                // the first listener.
                permissionListener = listener;
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
                return;
            }
        }
        // An empty array reaches here right away, and counts as success.
        listener.onSuccess(permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is cleared before it is called, so it can start a new request.
        if (requestCode != PERMISSION_REQUEST || permissionListener == null) return;
        OnPermissionResponseListener listener = permissionListener;
        permissionListener = null;
        // An empty result array, such as an interrupted request, counts as a refusal.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) listener.onSuccess(permissions);
        else listener.onFail();
    }

    public void toast(final String message) {
        // Posted to the UI thread, so it is safe to call from network callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(me, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    public boolean isEmpty(String s) {
        // Does not trim, so " " is not empty. Use isNull for blanks.
        return s == null || s.length() == 0;
    }

    /**
     * True for null, blank or the text "null".
     */
    public boolean isNull(String s) {
        // Case-sensitive: "null" is true, "NULL" is false.
        return s == null || s.trim().length() == 0 || s.equals("null");
    }

    public void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public int dip2px(Context context, float dp) {
        return ToolKit.dip2px(context, dp);
    }

    public int getStatusBarHeight() {
        // Looks up the system dimension by name, and returns 0 if no such resource exists.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Common WebView settings; the WebView's client is left as it is.
     */
    public void initWeb(WebSettings settings, WebView webView) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes pages lay out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * HTML to show in a WebView; returned unchanged here.
     */
    public String getNewContent(String html) {
        return html;
    }
}
