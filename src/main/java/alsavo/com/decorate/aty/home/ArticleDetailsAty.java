/*
 * Shows one article's detail screen. It reads an article id and a collected flag from the launch
 * parameters, posts the id (plus the login token when logged in) to the article detail endpoint,
 * and fills a cover image, a title, a time, two counters and a WebView with the returned HTML. Two
 * request methods share that flow: initHttp keeps the collected flag it already holds, while
 * initHttp2 replaces it with the server's value, and onResume always reruns initHttp. The shared
 * collect_type field then picks the star icons and whether a tap sends a collect or a
 * cancel-collect request, and each successful tap adjusts the first counter locally. A scroll
 * listener swaps between a transparent and a white title bar, and getNewContent rewrites every img
 * tag to fit the screen width before the HTML is loaded.
 */
package alsavo.com.decorate.aty.home;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.article.ArticleDetailBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;
import alsavo.com.decorate.tools.NavigationBarUtil;

/**
 * 文章详情
 */

@Layout(R.layout.aty_article_details)

@DarkNavigationBarTheme(false)//设置虚拟按键图标颜色
@DarkStatusBarTheme(false)//设置状态栏图标颜色
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)//设置虚拟按键部分背景色值
public class ArticleDetailsAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.cb_main_ban)
    ImageView mCbMainBan;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_add_time)
    TextView mTvAddTime;
    @BindView(R.id.num_1)
    TextView mNum1;
    @BindView(R.id.num_2)
    TextView mNum2;
    @BindView(R.id.tv_web)
    WebView tvWeb;
    @BindView(R.id.tv_fanye_shu)
    TextView tvFanyeShu;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_titlewhite)
    RelativeLayout rlTitlewhite;
    @BindView(R.id.iv_back_black)
    ImageView mIvBackBlack;
    @BindView(R.id.iv_star)
    ImageView mIvStar;
    @BindView(R.id.iv_not_collect)
    ImageView mIvNotCollect;
    @BindView(R.id.tv_not_collect)
    TextView mTvNotCollect;
    @BindView(R.id.iv_share_black)
    ImageView mIvShareBlack;
    /**
     * Holds three copies of the same drawable id. It is used only to size the page counter text in
     * initDatas.
     */
    private List<Integer> localImages;
    /**
     * Article id from the launch parameters. onResume still posts it when initDatas got no
     * parameter, so the empty default can be sent.
     */
    private String id = "";
    /**
     * Snapshot of the first counter's text, taken at the start of every click. The collect and
     * cancel callbacks add or subtract one from it, so the text must be a plain decimal integer
     * for Integer.valueOf.
     */
    private String math = "";
    /**
     * 1 means collected and 0 means not. It is set from the launch parameter, overwritten by
     * initHttp2 and flipped by successful collect or cancel requests. Any other value leaves the
     * star icons untouched and makes a star tap send nothing.
     */
    private int collect_type;

    /**
     * Binds the views and makes the window draw behind a transparent status bar. It then shifts
     * both title bars down by the status bar height so they sit below it. initWeb must run here
     * because the response callbacks read webSettings.
     */
    @Override
    public void initViews() {
        // Binding first makes the annotated view fields non-null for the rest of this method,
        // including the setY and initWeb calls.
        ButterKnife.bind(this);
        super.initViews();
        localImages = new ArrayList<Integer>();
        // setStatusBarColor and setNavigationBarColor need Lollipop, so the whole block is skipped
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN and LAYOUT_HIDE_NAVIGATION let the content extend under the status
            // and navigation bars, and LAYOUT_STABLE keeps the insets fixed when the bars change.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setNavigationBarColor(Color.BLACK);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Only devices that report an on-screen navigation bar get the helper's adjustment of the
        // content view.
        if (NavigationBarUtil.hasNavigationBar(this)) {
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
        // Because of the fullscreen layout the content starts at the very top of the screen, so
        // both title bars are offset by the status bar height to keep them off it.
        rlTitle.setY(me.getStatusBarHeight());
        rlTitlewhite.setY(me.getStatusBarHeight());
        initWeb();
    }


    /**
     * Fills the page counter, reads id and collect_type from the launch parameters, shows a wait
     * dialog and picks a request method. With a null parameter no dialog is shown and no request
     * is sent from here.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        localImages.add(R.mipmap.icon_lunbo_zhuye);
        localImages.add(R.mipmap.icon_lunbo_zhuye);
        localImages.add(R.mipmap.icon_lunbo_zhuye);
        // With the three entries above this reads "1/3".
        tvFanyeShu.setText(String.valueOf("1" + "/" + localImages.size()));
        if (parameter != null) {
            id = parameter.getString("id");
            collect_type = parameter.getInt("collect_type");
            // The dialog stays up until a response arrives. Each detail request callback dismisses
            // it, whether the call succeeded or failed.
            WaitDialog.show(me," ");

            // Only the exact string "shou" under the key "shou" selects initHttp2, which takes the
            // collected state from the server instead of from the parameters.
            if ("shou".equals(parameter.getString("shou"))){
                initHttp2();
            }else {
                initHttp();
            }
        }

    }

    /**
     * Posts the article id to the detail endpoint and renders the result. collect_type is used as
     * it stands, so the star icons reflect whatever the field holds when the response arrives.
     */
    void initHttp() {

        // Only a logged-in user sends the token. Otherwise the two branches differ only in which
        // message key is shown on a non-success code.
        if (Config1.isLogin()){
            HttpRequest.POST(me, "https://api.example/index.php/Api/article/articleDetail", new Parameter()
                    .add("token", token)
                    .add("id", id), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        // The dialog is dismissed before the code checks, so a response with no
                        // code still closes it.
                        WaitDialog.dismiss();
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);

                        // A response without a code field is dropped silently, leaving the screen
                        // as it was.
                        if (map1.get("code") == null) {
                            return;
                        }
                        // Only the string "1" counts as success. Any other code shows the server
                        // message under message2.
                        if (map1.get("code").equals("1")) {
                            // The custom NullStringEmptyTypeAdapterFactory is registered on a
                            // fresh Gson for each parse, so the bean is built through it rather
                            // than through Gson's defaults alone.
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory())
                                    .create();
                            ArticleDetailBean articleDetailBean = gson.fromJson(response, ArticleDetailBean.class);


                            Glide.with(me).load(articleDetailBean.getData().getCover()).into(mCbMainBan);
                            mTvTitle.setText(articleDetailBean.getData().getTitle());
                            mTvAddTime.setText(articleDetailBean.getData().getAdd_time());
                            // num fills the first counter, which the collect and cancel handlers
                            // later read back and adjust by one. view fills the second counter.
                            mNum1.setText(articleDetailBean.getData().getNum());
                            mNum2.setText(articleDetailBean.getData().getView());

                            // Sets the encoding on the settings prepared in initWeb. webSettings
                            // is null if initWeb has not run.
                            webSettings.setDefaultTextEncodingName("utf-8");
                            // The content fragment is wrapped in a page with a viewport meta tag
                            // so it is laid out at device width without user scaling. The page
                            // then passes through getNewContent to size its images.
                            String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                                    "maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style></header><body>" + articleDetailBean.getData().getContent() + "</body></html>";
                            // A null base URL loads the HTML as data, and utf-8 matches the
                            // encoding set above.
                            tvWeb.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);

                            // collect_type here comes from the launch parameters or from an
                            // earlier request or tap. 1 shows the collected icons and text, 0 the
                            // uncollected ones, and other values change nothing.
                            if (collect_type==1) {
                                Glide.with(me).load(R.mipmap.icon_shoucang).into(mIvStar);
                                Glide.with(me).load(R.mipmap.icon_shoucang_yuan).into(mIvNotCollect);
                                mTvNotCollect.setText("已收藏");
                            }
                            if (collect_type==0){
                                Glide.with(me).load(R.mipmap.icon_shoucangnot).into(mIvStar);
                                Glide.with(me).load(R.mipmap.icon_shoucang_wei).into(mIvNotCollect);
                                mTvNotCollect.setText("点击收藏");
                            }

                        } else {
                            toast(map1.get("message2"));
                        }
                    } else {
                        WaitDialog.dismiss();
                        toast("请求失败");
                    }

                }
            });

        }else {


            // Anonymous branch: the same request without a token, which shows message1 on a
            // non-success code.
            HttpRequest.POST(me, "https://api.example/index.php/Api/article/articleDetail", new Parameter()
                    .add("id", id), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        WaitDialog.dismiss();
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);

                        if (map1.get("code") == null) {
                            return;
                        }
                        if (map1.get("code").equals("1")) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory())
                                    .create();
                            ArticleDetailBean articleDetailBean = gson.fromJson(response, ArticleDetailBean.class);
                            Glide.with(me).load(articleDetailBean.getData().getCover()).into(mCbMainBan);
                            mTvTitle.setText(articleDetailBean.getData().getTitle());
                            mTvAddTime.setText(articleDetailBean.getData().getAdd_time());
                            mNum1.setText(articleDetailBean.getData().getNum());
                            mNum2.setText(articleDetailBean.getData().getView());

                            webSettings.setDefaultTextEncodingName("utf-8");
                            String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                                    "maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style></header><body>" + articleDetailBean.getData().getContent() + "</body></html>";
                            tvWeb.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
                            if (collect_type==1) {
                                Glide.with(me).load(R.mipmap.icon_shoucang).into(mIvStar);
                                Glide.with(me).load(R.mipmap.icon_shoucang_yuan).into(mIvNotCollect);
                                mTvNotCollect.setText("已收藏");
                            }
                            if (collect_type==0){
                                Glide.with(me).load(R.mipmap.icon_shoucangnot).into(mIvStar);
                                Glide.with(me).load(R.mipmap.icon_shoucang_wei).into(mIvNotCollect);
                                mTvNotCollect.setText("点击收藏");
                            }

                        } else {
                            toast(map1.get("message1"));
                        }
                    } else {
                        WaitDialog.dismiss();
                        toast("请求失败");
                    }

                }
            });

        }

    }

    /**
     * Sends the same request and renders the same way as initHttp, but the cover gets a default
     * placeholder and error image. collect_type is overwritten with the server's value before the
     * icons are chosen.
     */
    void initHttp2() {

        if (Config1.isLogin()){
            HttpRequest.POST(me, "https://api.example/index.php/Api/article/articleDetail", new Parameter()
                    .add("token", token)
                    .add("id", id), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        WaitDialog.dismiss();
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);

                        if (map1.get("code") == null) {
                            return;
                        }
                        if (map1.get("code").equals("1")) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory())
                                    .create();
                            ArticleDetailBean articleDetailBean = gson.fromJson(response, ArticleDetailBean.class);


                            // The same default drawable covers loading, failure and a null cover
                            // URL. DiskCacheStrategy.ALL caches both the original and the
                            // transformed image.
                            RequestOptions options=new RequestOptions().error(R.mipmap.icon_zhuye_default).placeholder(R.mipmap.icon_zhuye_default).fallback(R.mipmap.icon_zhuye_default).diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with(me).load(articleDetailBean.getData().getCover()).apply(options).into(mCbMainBan);

                            mTvTitle.setText(articleDetailBean.getData().getTitle());
                            mTvAddTime.setText(articleDetailBean.getData().getAdd_time());
                            mNum1.setText(articleDetailBean.getData().getNum());
                            mNum2.setText(articleDetailBean.getData().getView());
                            // Overwriting the field here also changes what later star taps send
                            // and what onResume's initHttp shows.
                            collect_type = articleDetailBean.getData().getCollect_type();

                            webSettings.setDefaultTextEncodingName("utf-8");
                            String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                                    "maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style></header><body>" + articleDetailBean.getData().getContent() + "</body></html>";
                            tvWeb.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);

                            if (collect_type==1) {
                                Glide.with(me).load(R.mipmap.icon_shoucang).into(mIvStar);
                                Glide.with(me).load(R.mipmap.icon_shoucang_yuan).into(mIvNotCollect);
                                mTvNotCollect.setText("已收藏");
                            }
                            if (collect_type==0){
                                Glide.with(me).load(R.mipmap.icon_shoucangnot).into(mIvStar);
                                Glide.with(me).load(R.mipmap.icon_shoucang_wei).into(mIvNotCollect);
                                mTvNotCollect.setText("点击收藏");
                            }

                        } else {
                            toast(map1.get("message3"));
                        }
                    } else {
                        WaitDialog.dismiss();
                        toast("请求失败");
                    }

                }
            });

        }else {


            // Anonymous branch of initHttp2. Only the missing token and the message4 key differ
            // from the logged-in branch.
            HttpRequest.POST(me, "https://api.example/index.php/Api/article/articleDetail", new Parameter()
                    .add("id", id), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error == null) {
                        WaitDialog.dismiss();
                        Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);

                        if (map1.get("code") == null) {
                            return;
                        }
                        if (map1.get("code").equals("1")) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory())
                                    .create();
                            ArticleDetailBean articleDetailBean = gson.fromJson(response, ArticleDetailBean.class);
                            RequestOptions options=new RequestOptions().error(R.mipmap.icon_zhuye_default).placeholder(R.mipmap.icon_zhuye_default).fallback(R.mipmap.icon_zhuye_default).diskCacheStrategy(DiskCacheStrategy.ALL);

                            Glide.with(me).load(articleDetailBean.getData().getCover()).apply(options).into(mCbMainBan);
                            mTvTitle.setText(articleDetailBean.getData().getTitle());
                            mTvAddTime.setText(articleDetailBean.getData().getAdd_time());
                            mNum1.setText(articleDetailBean.getData().getNum());
                            mNum2.setText(articleDetailBean.getData().getView());
                            collect_type = articleDetailBean.getData().getCollect_type();
                            webSettings.setDefaultTextEncodingName("utf-8");
                            String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                                    "maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style></header><body>" + articleDetailBean.getData().getContent() + "</body></html>";
                            tvWeb.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);

                            if (collect_type==1) {
                                Glide.with(me).load(R.mipmap.icon_shoucang).into(mIvStar);
                                Glide.with(me).load(R.mipmap.icon_shoucang_yuan).into(mIvNotCollect);
                                mTvNotCollect.setText("已收藏");
                            }
                            if (collect_type==0){
                                Glide.with(me).load(R.mipmap.icon_shoucangnot).into(mIvStar);
                                Glide.with(me).load(R.mipmap.icon_shoucang_wei).into(mIvNotCollect);
                                mTvNotCollect.setText("点击收藏");
                            }

                        } else {
                            toast(map1.get("message4"));
                        }
                    } else {
                        WaitDialog.dismiss();
                        toast("请求失败");
                    }

                }
            });

        }

    }


    /**
     * Reruns initHttp on each resume, which under the Android lifecycle includes the first one
     * after creation. The page is fetched again, for instance after returning from LoginAty.
     * initHttp keeps the current collect_type rather than asking the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initHttp();
    }

    /**
     * Switches the status bar and the two title bars according to the vertical scroll offset in
     * pixels.
     */
    @Override
    public void setEvents() {
        nes.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("scrollY", String.valueOf(scrollY));
                // Below 100 px the screen uses the transparent status bar and the overlay title
                // rlTitle, as set in initViews. For example, scrollY 40 lands here.
                if (scrollY < 100) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                        getWindow().getDecorView().setSystemUiVisibility(option);
                        getWindow().setNavigationBarColor(Color.BLACK);
                        getWindow().setStatusBarColor(Color.TRANSPARENT);
                    }

                    rlTitle.setVisibility(View.VISIBLE);
                    rlTitlewhite.setVisibility(View.GONE);
                } else if (scrollY >= 100 && scrollY < 860) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Setting the flags replaces the earlier ones and drops LAYOUT_STABLE and
                        // LAYOUT_HIDE_NAVIGATION. The first branch therefore sets them again when
                        // the scroll returns below 100 px.
                        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        getWindow().getDecorView().setSystemUiVisibility(option);
                        getWindow().setNavigationBarColor(Color.BLACK);
                        getWindow().setStatusBarColor(Color.WHITE);
                    }

                    rlTitle.setVisibility(View.GONE);
                    rlTitlewhite.setVisibility(View.VISIBLE);
                    // 白色
                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        getWindow().getDecorView().setSystemUiVisibility(option);
                        getWindow().setNavigationBarColor(Color.BLACK);
                        getWindow().setStatusBarColor(Color.WHITE);
                    }
                    // 白色
                    rlTitle.setVisibility(View.GONE);
                    rlTitlewhite.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Handles taps on back, share and collect from both title bars and from the collect button.
     * The two back views share one behavior, and the two collect views share another.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_star, R.id.iv_not_collect, R.id.iv_share_black,R.id.iv_back_black, R.id.tv_not_collect})
    public void onViewClicked(View view) {
        // Read before any request so the callbacks add to or subtract from the count shown at tap
        // time.
        math = mNum1.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:

                break;
            case R.id.iv_star:
                // Without a login the user is sent to LoginAty and nothing is posted.
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                    return;
                } else {
                    // The request follows collect_type: 0 posts collectArticle and 1 posts
                    // cancelCollect. The field flips only after a success code, so a failed
                    // request leaves the state unchanged.
                    if (collect_type == 0) {
                        HttpRequest.POST(me, "https://api.example/index.php/Api/article/collectArticle", new Parameter()
                                .add("token", token)
                                .add("id", id), new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);
                                if (map1.get("code") == null) {
                                    return;
                                }
                                if (map1.get("code").equals("1")) {
                                    toast(map1.get("message"));
                                    Glide.with(me).load(R.mipmap.icon_shoucang).into(mIvStar);
                                    Glide.with(me).load(R.mipmap.icon_shoucang_yuan).into(mIvNotCollect);
                                    mTvNotCollect.setText("已收藏");
                                    // With "12" shown at tap time, a successful collect sets the
                                    // counter to "13".
                                    mNum1.setText(String.valueOf(Integer.valueOf(math) + 1));
                                    collect_type = 1;
                                } else {
                                    toast(map1.get("message"));
                                }

                            }
                        });
                    } else if (collect_type == 1) {
                        HttpRequest.POST(me, "https://api.example/index.php/Api/article/cancelCollect", new Parameter()
                                .add("token", token)
                                .add("id", id), new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);
                                if (map1.get("code") == null) {
                                    return;
                                }
                                if (map1.get("code").equals("1")) {
                                    toast(map1.get("message"));
                                    Glide.with(me).load(R.mipmap.icon_shoucangnot).into(mIvStar);
                                    Glide.with(me).load(R.mipmap.icon_shoucang_wei).into(mIvNotCollect);
                                    mTvNotCollect.setText("点击收藏");
                                    // Cancel lowers the snapshot by one, so "13" becomes "12".
                                    mNum1.setText(String.valueOf(Integer.valueOf(math) - 1));
                                    collect_type = 0;
                                } else {
                                    toast(map1.get("message"));
                                }

                            }
                        });
                    }
                }

                break;
            case R.id.iv_share_black:

                break;
            case R.id.iv_back_black:
                finish();
                break;
            // Same collect and cancel logic as the star icon, so either view toggles the shared
            // collect_type.
            case R.id.iv_not_collect:
                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                    return;
                } else {
                    if (collect_type == 0) {
                        HttpRequest.POST(me, "https://api.example/index.php/Api/article/collectArticle", new Parameter()
                                .add("token", token)
                                .add("id", id), new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);
                                if (map1.get("code") == null) {
                                    return;
                                }
                                if (map1.get("code").equals("1")) {
                                    toast(map1.get("message"));
                                    Glide.with(me).load(R.mipmap.icon_shoucang).into(mIvStar);
                                    Glide.with(me).load(R.mipmap.icon_shoucang_yuan).into(mIvNotCollect);
                                    mTvNotCollect.setText("已收藏");
                                    mNum1.setText(String.valueOf(Integer.valueOf(math) + 1));
                                    collect_type = 1;
                                } else {
                                    toast(map1.get("message"));
                                }

                            }
                        });
                    } else if (collect_type == 1) {
                        HttpRequest.POST(me, "https://api.example/index.php/Api/article/cancelCollect", new Parameter()
                                .add("token", token)
                                .add("id", id), new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(response);
                                if (map1.get("code") == null) {
                                    return;
                                }
                                if (map1.get("code").equals("1")) {
                                    toast(map1.get("message"));
                                    Glide.with(me).load(R.mipmap.icon_shoucangnot).into(mIvStar);
                                    Glide.with(me).load(R.mipmap.icon_shoucang_wei).into(mIvNotCollect);
                                    mTvNotCollect.setText("点击收藏");
                                    mNum1.setText(String.valueOf(Integer.valueOf(math) - 1));
                                    collect_type = 0;
                                } else {
                                    toast(map1.get("message"));
                                }

                            }
                        });


                    }
                }
                break;
            default:
                break;
        }
    }


     /**
      * Shared WebView settings, assigned in initWeb and reused by every detail response callback
      * to set the text encoding.
      */
     WebSettings webSettings;

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    void initWeb() {
        webSettings = tvWeb.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists from Lollipop on. ALWAYS_ALLOW lets a secure page load
            // insecure resources such as http images.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setSupportZoom(true);

        //设置支持viewport，设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);
        // Together with setUseWideViewPort, this fits the page to the screen width when no
        // viewport tag overrides it.
        webSettings.setLoadWithOverviewMode(true);
        // Pinch zoom stays available through the built-in controls while the on-screen zoom
        // buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

    }

    /**
     * Binds the annotated view fields to this activity after the base onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            // doc.toString serializes the whole parsed document, so the WebView receives Jsoup's
            // normalized markup rather than the original string.
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }
}
