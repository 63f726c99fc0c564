/*
 * Gives fragments one cached root view, plus shortcuts that pass navigation, toasts, string checks
 * and web setup to the hosting activity. The activity and application fields are set in the first
 * onCreateView, so every shortcut below needs that call to have run first.
 */
package alsavo.com.decorate.base;

import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnResponseListener;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import alsavo.com.decorate.R;
import alsavo.com.decorate.application.MyApplication;

/**
 * Base of the app's fragments, hosted by a BaseAty. The first onCreateView inflates the @Layout
 * view and runs initViews, initDatas and setEvents; later calls give back the same view, so the
 * hooks run once per fragment.
 */
public abstract class BaseFgt extends Fragment {

    public BaseAty me;
    public MyApplication application;
    public View emptyView;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view can still be attached to the old container. Android throws if a view that
        // has a parent is added again, so the view is detached before it is returned.
        if (rootView != null) {
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
            return rootView;
        }
        // Throws ClassCastException if the host activity is not a BaseAty.
        me = (BaseAty) getActivity();
        application = (MyApplication) me.getApplication();
        // The subclass must carry @Layout, or getAnnotation returns null and this line throws.
        // attachToRoot is false because the fragment system adds the view itself.
        rootView = inflater.inflate(getClass().getAnnotation(Layout.class).value(), container, false);
        // It is inflated with a null root, so layout params that would come from a parent are not
        // applied.
        emptyView = inflater.inflate(R.layout.layout_empty, null);
        initViews();
        initDatas();
        setEvents();
        return rootView;
    }

    public abstract void initViews();

    public abstract void initDatas();

    public abstract void setEvents();

    /**
     * Hook for a tab host; nothing here.
     */
    public void tabLayout() {
    }

    /**
     * Searches only this fragment's root view, so it works only after onCreateView.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void jump(Class<?> cls) {
        jump(cls, null, null);
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        jump(cls, parameter, null);
    }

    public void jump(Class<?> cls, JumpParameter parameter, OnResponseListener listener) {
        startActivity(BaseAty.jumpIntent(me, cls, parameter, listener));
    }

    public void toast(String message) {
        me.toast(message);
    }

    public boolean isNull(String s) {
        return me.isNull(s);
    }

    public void initWeb(WebSettings settings, WebView webView) {
        me.initWeb(settings, webView);
    }
}
