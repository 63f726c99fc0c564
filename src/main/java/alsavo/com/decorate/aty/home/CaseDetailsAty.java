/*
 * Shows one decoration case: it posts the case id, plus the login token when there is one, to the
 * backend and fills an image banner, title, area, style, time span, favourite indicator and an
 * HTML body from the reply. The reply handler stores the image URLs in localImages and the
 * favourite state in status, and later handlers read both. The page counter, the image preview and
 * the favourite toggle all depend on those two fields. Scrolling the NestedScrollView swaps
 * between two title bars and two status bar styles. Tapping the favourite control posts collect or
 * cancel according to status, then requests the case again so every field is refreshed from the
 * server.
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

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.main.GetOneWorkBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;
import alsavo.com.decorate.tools.NavigationBarUtil;
import alsavo.com.decorate.view.LocalImageHolderView;

/**
 * Annotations read by the base activity: the layout to inflate, an opaque black navigation bar
 * (alpha 255), and light icons on both the status bar and the navigation bar.
 */
@Layout(R.layout.aty_case_details)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(false)
public class CaseDetailsAty extends BaseAty implements OnItemClickListener{

    /**
     * Views are filled by ButterKnife.bind; the two title bars rlTitle and rlTitlewhite are never
     * shown together, because the scroll listener in setEvents sets one VISIBLE and the other
     * GONE.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.cb_main_ban)
    ConvenientBanner cbMainBan;
    @BindView(R.id.tv_fanye_shu)
    TextView tvFanyeShu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_web)
    WebView tvWeb;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back_black)
    ImageView ivBackBlack;
    @BindView(R.id.iv_share_black)
    ImageView ivShareBlack;
    @BindView(R.id.rl_titlewhite)
    RelativeLayout rlTitlewhite;
    @BindView(R.id.tv_shoucang_num)
    TextView tvShoucangNum;
    @BindView(R.id.iv_not_collect)
    ImageView ivNotCollect;
    @BindView(R.id.tv_not_collect)
    TextView tvNotCollect;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    //图片URL集合
    private List<String> localImages;
    /**
     * Settings object of tvWeb, assigned in initWeb; the reply handler, onResume and onStop all
     * use it, so it must be assigned before any of them runs.
     */
    WebSettings webSettings;
    //案例id
    private String id = "";
    //收藏状态
    private String status = "";
    //店铺id
    private String shop_id = "";

    /**
     * Binds views before super.initViews so the fields are set for everything below, and creates
     * localImages before any request can write to it.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        super.initViews();
        //初始图片集合
        localImages = new ArrayList<>();
        // On API 21 and later, content is laid out behind the status and navigation bars and the
        // status bar is made transparent, so the banner shows through at the top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setNavigationBarColor(Color.BLACK);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Runs only when the device reports a navigation bar.
        if (NavigationBarUtil.hasNavigationBar(this)){
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
        // The layout draws under the status bar, so both title bars are moved down by its height
        // to stay below the system icons.
        rlTitle.setY(me.getStatusBarHeight());
        rlTitlewhite.setY(me.getStatusBarHeight());
        initWeb();
    }

    /**
     * Reads the case id and shop_id from the jump parameters; with no parameters both stay "", and
     * the request is still sent with an empty id.
     */
    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter!=null){
            id = parameter.getString("id");
            shop_id = parameter.getString("shop_id");
        }
        // The wait dialog is dismissed in both the success and the error branches of the reply
        // handler.
        WaitDialog.show(me," ");
        initHttp();
    }

    /**
     * Fetches one case and renders it; it is called from initDatas and again after each successful
     * collect or cancel, so repeated runs must overwrite, not append.
     */
    void initHttp(){
        if (Config1.isLogin()){
            // Logged-in branch: the token is sent with the id, so the reply can report this user's
            // favourite state.
            HttpRequest.POST(me, "https://www.backend.example/index.php/Api/GetList/getOneWork", new Parameter().add("token",token).add("id",id), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    // The dialog is dismissed before parsing so that the early returns below, on
                    // an unparseable reply or a missing code, do not leave it on screen.
                    if (error==null){
                        WaitDialog.dismiss();
                        Map<String, String> parse = JSONUtils.parseKeyAndValueToMap(response);
                        if (parse==null){
                            return;
                        }
                        if (parse.get("code")==null){
                            return;
                        }
                        // Only code "1" is treated as success; any other code shows the server's
                        // message as a toast and leaves the screen unchanged.
                        if (parse.get("code").equals("1")){
                            //GsonBuilder().registerTypeAdapterFactory(NullStringEmptyTypeAdapterFactory<>())解决json中null对象gson解析成字符串“null”的问题
                            GetOneWorkBean oneWorkBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create().fromJson(response, GetOneWorkBean.class);
                            // Clearing first keeps a refresh from duplicating images: a second run
                            // with 3 pictures leaves 3 entries, not 6.
                            localImages.clear();
                            localImages.addAll(oneWorkBean.getData().getPic());
                            // The counter starts on the first page; with 5 pictures it reads
                            // "1/5".
                            tvFanyeShu.setText(String.valueOf("1/"+ localImages.size()));
                            // Each page gets a new LocalImageHolderView, and the banner pages
                            // through localImages.
                            cbMainBan.setPages(new CBViewHolderCreator() {
                                @Override
                                public Object createHolder() {
                                    return new LocalImageHolderView();
                                }
                            }, localImages);
                            //设置是否显示导航小圆点
                            cbMainBan.setPointViewVisible(false);
                            cbMainBan.setPageIndicator(new int[]{R.mipmap.icon_xioabaipoint,  R.mipmap.icon_xiaohuangpoint});
                            //设置指示器的方向
                            cbMainBan.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                            //是否支持手动滚动
                            cbMainBan.setManualPageable(true);
                            // A tap on a banner page is routed to onItemClick with that page's
                            // index.
                            cbMainBan.setOnItemClickListener(CaseDetailsAty.this);
                            tvTitle.setText(oneWorkBean.getData().getTitle());
                            // The unit is appended directly, so an area of 120 shows as "120㎡".
                            tvArea.setText(String.valueOf(oneWorkBean.getData().getArea()+"㎡"));
                            tvStyle.setText(oneWorkBean.getData().getDecoration());
                            // Start and end times are joined with a single hyphen, e.g. "A-B".
                            tvTime.setText(String.valueOf(oneWorkBean.getData().getStar_time()+"-"+oneWorkBean.getData().getEnd_time()));
                            // Stored as a string for onViewClicked, where "0" posts collect and
                            // any other value, including the initial "" before a reply arrives,
                            // posts cancel.
                            status = String.valueOf(oneWorkBean.getData().getFollow_type());
                            // Follow type 1 shows the collected icons and "已收藏"; every other value
                            // shows the uncollected icons and "点击收藏".
                            if (oneWorkBean.getData().getFollow_type()==1){
                                Glide.with(me).load(R.mipmap.icon_shoucang).into(ivShoucang);
                                Glide.with(me).load(R.mipmap.icon_shoucang_yuan).into(ivNotCollect);
                                tvNotCollect.setText("已收藏");
                            }else {
                                Glide.with(me).load(R.mipmap.icon_wenzhang_shoucangshu).into(ivShoucang);
                                Glide.with(me).load(R.mipmap.icon_shoucang_wei).into(ivNotCollect);
                                tvNotCollect.setText("点击收藏");
                            }
                            tvShoucangNum.setText(oneWorkBean.getData().getFollow_num());
                            webSettings.setDefaultTextEncodingName("utf-8");
                            // The case content is wrapped in a minimal page whose viewport is
                            // fixed to the device width with user scaling disabled, so the HTML
                            // fits the screen width.
                            String data="<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></header><body>"+oneWorkBean.getData().getContent()+"</body></html>";
                            // A null base URL means relative links in the content have no base to
                            // resolve against.
                            tvWeb.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                        }else {
                            toast(parse.get("message"));
                        }
                    }else {
                        // Network or request failure: the dialog is closed, a generic toast is
                        // shown and the exception is logged.
                        WaitDialog.dismiss();
                        toast("请求失败");
                        Log.e("请求失败",error.toString());
                    }
                }
            });
        }else {
            // Guest branch: identical to the logged-in branch except that no token is sent; any
            // change to parsing or rendering has to be made in both branches.
            HttpRequest.POST(me, "https://www.backend.example/index.php/Api/GetList/getOneWork", new Parameter().add("id",id), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                    if (error==null){
                        // Dismissed first for the same reason as in the logged-in branch.
                        WaitDialog.dismiss();
                        Map<String, String> parse = JSONUtils.parseKeyAndValueToMap(response);
                        if (parse==null){
                            return;
                        }
                        if (parse.get("code")==null){
                            return;
                        }
                        if (parse.get("code").equals("1")){
                            //GsonBuilder().registerTypeAdapterFactory(NullStringEmptyTypeAdapterFactory<>())解决json中null对象gson解析成字符串“null”的问题
                            GetOneWorkBean oneWorkBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create().fromJson(response, GetOneWorkBean.class);
                            // Clearing before adding keeps repeated loads from stacking images.
                            localImages.clear();
                            localImages.addAll(oneWorkBean.getData().getPic());
                            // Same "1/N" start as in the logged-in branch.
                            tvFanyeShu.setText(String.valueOf("1/"+ localImages.size()));
                            cbMainBan.setPages(new CBViewHolderCreator() {
                                @Override
                                public Object createHolder() {
                                    return new LocalImageHolderView();
                                }
                            }, localImages);
                            //设置是否显示导航小圆点
                            cbMainBan.setPointViewVisible(false);
                            cbMainBan.setPageIndicator(new int[]{R.mipmap.icon_xioabaipoint,  R.mipmap.icon_xiaohuangpoint});
                            //设置指示器的方向
                            cbMainBan.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                            //是否支持手动滚动
                            cbMainBan.setManualPageable(true);
                            // Banner taps open the preview through onItemClick.
                            cbMainBan.setOnItemClickListener(CaseDetailsAty.this);
                            tvTitle.setText(oneWorkBean.getData().getTitle());
                            tvArea.setText(String.valueOf(oneWorkBean.getData().getArea()+"㎡"));
                            tvStyle.setText(oneWorkBean.getData().getDecoration());
                            tvTime.setText(String.valueOf(oneWorkBean.getData().getStar_time()+"-"+oneWorkBean.getData().getEnd_time()));
                            // Read later by the favourite toggle to decide between collect and
                            // cancel.
                            status = String.valueOf(oneWorkBean.getData().getFollow_type());
                            // Same icon and text choice as the logged-in branch.
                            if (oneWorkBean.getData().getFollow_type()==1){
                                Glide.with(me).load(R.mipmap.icon_shoucang).into(ivShoucang);
                                Glide.with(me).load(R.mipmap.icon_shoucang_yuan).into(ivNotCollect);
                                tvNotCollect.setText("已收藏");
                            }else {
                                Glide.with(me).load(R.mipmap.icon_wenzhang_shoucangshu).into(ivShoucang);
                                Glide.with(me).load(R.mipmap.icon_shoucang_wei).into(ivNotCollect);
                                tvNotCollect.setText("点击收藏");
                            }
                            tvShoucangNum.setText(oneWorkBean.getData().getFollow_num());
                            webSettings.setDefaultTextEncodingName("utf-8");
                            String data="<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></header><body>"+oneWorkBean.getData().getContent()+"</body></html>";
                            // Renders the same wrapped page as the logged-in branch.
                            tvWeb.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                        }else {
                            toast(parse.get("message"));
                        }
                    }else {
                        // Failure path as in the logged-in branch.
                        WaitDialog.dismiss();
                        toast("请求失败");
                        Log.e("请求失败",error.toString());
                    }
                }
            });
        }

    }

    /**
     * Registers the banner page listener and the scroll listener that switches the title bars.
     */
    @Override
    public void setEvents() {
        cbMainBan.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //这个方法会在屏幕滚动过程中不断被调用(当前屏幕被显示在正中央就称position,随着滑动会一直变化position)
            //positionOffset 页面偏移百分比进度
            //positionOffsetPixels 页面偏移百分比进度的像素单位
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only logs the sum of position, fraction and pixel offset; it does not change the
                // UI.
                Log.e("onPageScrolled", ""+(position+positionOffset+positionOffsetPixels));
            }

            //滑动结束后执行(position当前屏幕完全显示的屏幕的位置)
            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", ""+position);
                // Positions are zero-based, so position 2 of 5 images shows "3/5"; the total is
                // read from localImages, so it follows the latest reply.
                tvFanyeShu.setText(String.valueOf((position+1)+"/"+localImages.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("onStateChanged", ""+state);
            }
        });

        // Picks the title bar from the vertical scroll offset, re-applying the window flags on
        // each scroll event.
        nes.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("scrollY", String.valueOf(scrollY));
                // Near the top (scrollY 0 to 99) the transparent status bar and the overlay title
                // bar rlTitle are restored, matching initViews.
                if (scrollY<100){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        getWindow().setNavigationBarColor(Color.BLACK);
                        getWindow().setStatusBarColor(Color.TRANSPARENT);
                    }
                    rlTitle.setVisibility(View.VISIBLE);
                    rlTitlewhite.setVisibility(View.GONE);
                }else if (scrollY>=100&&scrollY<860){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The light-status-bar flag has an effect only on API 23 and later; on API
                        // 21 and 22 the status bar is white but its icons are not darkened.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        getWindow().setNavigationBarColor(Color.BLACK);
                        getWindow().setStatusBarColor(Color.WHITE);
                    }
                    rlTitle.setVisibility(View.GONE);
                    rlTitlewhite.setVisibility(View.VISIBLE);
                }else {
                    // At 860 and beyond the result is the same as in the middle range, so any
                    // offset of 100 or more shows the white bar.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        getWindow().setNavigationBarColor(Color.BLACK);
                        getWindow().setStatusBarColor(Color.WHITE);
                    }
                    rlTitle.setVisibility(View.GONE);
                    rlTitlewhite.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Handles back and favourite taps; the share ids are bound here but have no case in the
     * switch.
     */
    @OnClick({R.id.iv_back, R.id.iv_back_black, R.id.iv_share, R.id.iv_share_black, R.id.rl_shoucang, R.id.iv_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back buttons, one in each title bar, close the screen.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_black:
                finish();
                break;
            // Both favourite controls share one handler.
            case R.id.iv_shoucang:
            case R.id.rl_shoucang:
                // The toggle needs a token, so guests get a login prompt and no request is sent.
                if (!Config1.isLogin()){
                    toast("请登录");
                    return;
                }
                // "0" posts collect with the case id and shop_id; any other status posts
                // cancelWorks with only the case id.
                if (status.equals("0")){
                    HttpRequest.POST(me,  "https://www.backend.example/index.php/Api/shop/collectWork", new Parameter().add("token",token).add("id",id).add("shop_id",shop_id), new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            // Transport errors only toast and log, so status and the icons keep
                            // their old values.
                            if (error==null){
                                Map<String, String> parse1 = JSONUtils.parseKeyAndValueToMap(response);
                                if (parse1==null){
                                    return;
                                }
                                if (parse1.get("code")==null){
                                    return;
                                }
                                // On success the case is fetched again, so icons, count and status
                                // come from the server rather than being flipped locally.
                                if (parse1.get("code").equals("1")){
                                    toast(parse1.get("message"));
                                    initHttp();
                                }else {
                                    toast(parse1.get("message"));
                                }
                            }else {
                                toast("请求失败");
                                Log.e("请求失败",error.toString());
                            }
                        }
                    });

                }else {
                    // Cancel request; on success it refreshes through initHttp just as collect
                    // does.
                    HttpRequest.POST(me,  "https://www.backend.example/index.php/Api/shop/cancelWorks", new Parameter().add("token",token).add("id",id), new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error==null){
                                Map<String, String> parse1 = JSONUtils.parseKeyAndValueToMap(response);
                                if (parse1==null){
                                    return;
                                }
                                if (parse1.get("code")==null){
                                    return;
                                }
                                // Only code "1" triggers the refresh; other codes show the server
                                // message and keep the current state.
                                if (parse1.get("code").equals("1")){
                                    toast(parse1.get("message"));
                                    initHttp();
                                }else {
                                    toast(parse1.get("message"));
                                }
                            }else {
                                toast("请求失败");
                                Log.e("请求失败",error.toString());
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Turns JavaScript back on each time the screen returns to the foreground, pairing with
     * onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * Turns JavaScript off while the screen is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        webSettings.setJavaScriptEnabled(false);
    }

    /**
     * Configures tvWeb once and keeps its settings in webSettings; it has to run before any reply
     * handler that calls webSettings.
     */
    void initWeb(){
        webSettings = tvWeb.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode fits the page width to the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Allows http resources inside https pages on API 21 and later, where mixed content is
        // restricted by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上允许加载http和https混合的页面
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds a preview list from every URL in localImages and opens it at the tapped index, so
     * tapping the third banner page (position 2) starts the preview on the third image.
     */
    @Override
    public void onItemClick(int position) {
        // The same URL serves as both the original and the thumbnail for each image, because the
        // reply supplies only one URL per picture.
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (int i=0;i<localImages.size();i++){
            ImageInfo originImageInfo = new ImageInfo();
            originImageInfo.setOriginUrl(localImages.get(i));
            originImageInfo.setThumbnailUrl(localImages.get(i));
            imageInfoList.add(originImageInfo);
        }
        // The preview shows a download button, saves into the "BigImageViewDownload" folder,
        // offers zoom levels 1, 3 and 5, and animates zoom over 300 ms.
        ImagePreview
                .getInstance()
                .setContext(me)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 第一步生成的imageInfo List
                .setImageInfoList(imageInfoList)
                // 设置显示下载按钮
                .setShowDownButton(true)
                // 设置预览加载的策略
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                // 设置下载存储的文件夹
                .setFolderName("BigImageViewDownload")
                // 设置缩放级别，有3个等级
                .setScaleLevel(1, 3, 5)
                // 设置预览时候，缩放的过渡时间
                .setZoomTransitionDuration(300)
                //开启预览
                .start();
    }
}
