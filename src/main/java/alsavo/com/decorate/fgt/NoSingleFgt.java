/*
 * Shows a web page in a WebView, with two buttons that lead to other screens. initViews installs a
 * WebViewClient that opens the order screen for any link containing "shares" and reads m_id from
 * stored user info. It also configures wide viewport, single-column layout, cache-first loading,
 * JavaScript and DOM storage. initDatas, tabLayout and onResume each apply initWeb to those
 * settings and load the page through HttpRequest.toService, so the page is loaded again on every
 * resume.
 */
package alsavo.com.decorate.fgt;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.ShareAty;
import alsavo.com.decorate.aty.my.OrderAty;
import alsavo.com.decorate.base.BaseFgt;

@Layout(R.layout.fgt_no_single)
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class NoSingleFgt extends BaseFgt {
    @BindView(R.id.tv_myshare)//我的分享
            TextView tv_myshare;
    @BindView(R.id.iv_share)//分享进度
            ImageView ivShare;
    @BindView(R.id.tv_web)
    WebView tvWeb;
    /**
     * Set in onCreateView and unbound in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Filled in initViews. initDatas, tabLayout and onResume all pass it to initWeb, so they
     * depend on initViews having run first.
     */
    WebSettings webSettings;
    /**
     * Stays empty when the stored user info has no m_id. Here it is only logged and tested with
     * isNull.
     */
    String m_id="";

    public static NoSingleFgt newInstance() {
        Bundle args = new Bundle();
        NoSingleFgt fragment = new NoSingleFgt();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initViews() {
        tvWeb = findViewById(R.id.tv_web);
        tvWeb.setWebViewClient(new WebViewClient() {
            //在这个方法里面监听
            // （某些返回相应网址上面显示的内容）
            // URL，如果产生其他行为，如关闭页面
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果url中有我们需要的字段
                if (url.contains("shares")) {
                   // Returning true below tells the WebView that this link has been handled, so it
                   // does not load the link itself.
                   jump(OrderAty.class);
                    // 跳转到对应的页面
                    return true;
                } else {
                    // 继续相应这条url地址的请求
                    view.loadUrl(url);
                }
                // Any other link is passed to loadUrl on the same view before the default result
                // is returned.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        if(!(application.getUserInfo().get("m_id")==null)){
            m_id= application.getUserInfo().get("m_id");
        }
        webSettings = tvWeb.getSettings();

        webSettings.setUseWideViewPort(true); // 关键点
        webSettings.setLoadWithOverviewMode(true); // 关键点
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 关键点
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy when there is one, even an expired one, and
        // goes to the network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//5 优先使用缓存
        webSettings.setJavaScriptEnabled(true);//2 js打开
        webSettings.setDomStorageEnabled(true);// 3 本地存储-
        webSettings.setUseWideViewPort(true);  // 4 不适用浏览器窗口大小，用手机窗口大小

        webSettings.setLoadWithOverviewMode(true);//6   网页自动缩小到手机默认大小

        tvWeb.getSettings().getLoadsImagesAutomatically();
        Log.e("mid",""+m_id);
    }
    @Override
    public void initDatas() {
        // Configures the view, then loads the page. The same configure-then-load steps repeat in
        // tabLayout and onResume.
        initWeb(webSettings, tvWeb);  //配置
        if(!isNull(m_id)){
            tvWeb.loadUrl(HttpRequest.toService("https://www.decorate.example/index.php/Home/share/games")); //连接
        }else {
            tvWeb.loadUrl(HttpRequest.toService("https://www.decorate.example/index.php/Home/share/games")); //连接
        }
    }

    public void tabLayout() {


        initWeb(webSettings, tvWeb);  //配置
        if(!isNull(m_id)){
            tvWeb.loadUrl(HttpRequest.toService("https://www.decorate.example/index.php/Home/share/games")); //连接
        }else {
            tvWeb.loadUrl(HttpRequest.toService("https://www.decorate.example/index.php/Home/share/games")); //连接
        }
    }

    /**
     * Loads the page again on every resume, so the page starts over each time the user returns to
     * it.
     */
    @Override
    public void onResume() {

        super.onResume();
        initWeb(webSettings, tvWeb);  //配置
        if(!isNull(m_id)){
            tvWeb.loadUrl(HttpRequest.toService("https://www.decorate.example/index.php/Home/share/games")); //连接
        }else {
            tvWeb.loadUrl(HttpRequest.toService("https://www.decorate.example/index.php/Home/share/games")); //连接
        }
    }

    @Override
    public void setEvents() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Neither button checks the login flag. The share screen is opened with flag "4".
     */
    @OnClick({R.id.iv_share,R.id.tv_myshare})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_share://分享进度
                jump(OrderAty.class);
                break;
            case R.id.tv_myshare://我的分享
                jump(ShareAty.class,new JumpParameter().put("flag","4"));
            break;
        }
    }
}
