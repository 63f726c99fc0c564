/*
 * Shows the detail page for one provider and lets the user claim coupons, follow or unfollow,
 * call, chat, order and browse related items. initDatas reads the navigation parameters, builds
 * the section tabs and fires three independent POST requests: shop details (initHttp), the shop's
 * coupons and recommended providers. Each response callback refills its own shared list in place
 * and either builds the matching RecyclerView adapter on first use or notifies it. setEvents keeps
 * the tab strip and the scroll position in step, and onViewClicked sends toolbar and bottom-bar
 * taps to other screens. Most actions need getOneShopBean, which stays null until the detail
 * response succeeds.
 */
package alsavo.com.decorate.aty.home;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnPermissionResponseListener;
import administrator.example.com.framing.util.Parameter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.ChatAty;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.aty.my.InformationSubmitAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.main.GetOneShopBean;
import alsavo.com.decorate.bean.main.GroomBean;
import alsavo.com.decorate.bean.main.ShopCouponBean;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;
import alsavo.com.decorate.tools.PreferencesUtils;
import alsavo.com.decorate.tools.StatusBarUtil;
import alsavo.com.decorate.tools.TabEntity;
import alsavo.com.decorate.view.LocalImageHolderView;

/**
 * The framing library reads these annotations to choose the content layout and the bar styling;
 * the navigation bar colour is given as ARGB 255, 0, 0, 0, which is opaque black. The class also
 * acts as the banner's item click listener, handled by onItemClick at the end.
 */
@Layout(R.layout.aty_factory_details)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(a = 255, r = 0, g = 0, b = 0)
public class FactoryDetailsAty extends BaseAty implements OnItemClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.stl_online_order)
    CommonTabLayout stlOnlineOrder;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.ll_gongdi)
    LinearLayout llGongdi;
    @BindView(R.id.cb_main_ban)
    ConvenientBanner cbMainBan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.rl_guige)
    RelativeLayout rlGuige;
    @BindView(R.id.rl_pingjia)
    RelativeLayout rlPingjia;
    @BindView(R.id.rl_rongyu)
    RelativeLayout rlRongyu;
    @BindView(R.id.rv_anli)
    RecyclerView rvAnli;
    @BindView(R.id.rl_anli_tuijian)
    RelativeLayout rlAnliTuijian;
    @BindView(R.id.rl_gongdi_tuijian)
    RelativeLayout rlGongdiTuijian;
    @BindView(R.id.rv_gongdi)
    RecyclerView rvGongdi;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_titlewhite)
    RelativeLayout rlTitlewhite;
    @BindView(R.id.iv_share_black)
    ImageView ivShareBlack;
    @BindView(R.id.iv_back_black)
    ImageView ivBackBlack;
    @BindView(R.id.tv_fanye_shu)
    TextView tvFanyeShu;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_dibu)
    LinearLayout llDibu;
    @BindView(R.id.rv_xiangguan)
    RecyclerView rvXiangguan;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.rv_rongyu)
    RecyclerView rvRongyu;
    @BindView(R.id.iv_order_head)
    ShapedImageView ivOrderHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_pingjia_content)
    TextView tvPingjiaContent;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    @BindView(R.id.ll_anli)
    LinearLayout llAnli;
    @BindView(R.id.rl_xiangqing)
    RelativeLayout rlXiangqing;
    /**
     * Despite the prefix this is a WebView; the detail callback loads the shop's HTML description
     * into it.
     */
    @BindView(R.id.tv_web)
    WebView tvWeb;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.rv_ticket)
    RecyclerView rvTicket;
    @BindView(R.id.iv_pingjia_head)
    ShapedImageView ivPingjiaHead;
    @BindView(R.id.tv_ronfyu)
    TextView tvRonfyu;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.rl_pingjia_1)
    RelativeLayout rlPingjia1;
    @BindView(R.id.tv_gongdi_num)
    TextView tvGongdiNum;
    @BindView(R.id.tv_gongdi)
    TextView tvGongdi;
    @BindView(R.id.tv_anli_num)
    TextView tvAnliNum;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_xian_1)
    TextView tvXian1;
    @BindView(R.id.tv_rongyu_xian)
    TextView tvRongyuXian;
    @BindView(R.id.tv_guige_xian)
    TextView tvGuigeXian;
    @BindView(R.id.tv_guige_num)
    TextView tvGuigeNum;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_baozhenghou)
    TextView tvBaozhenghou;
    @BindView(R.id.tv_liji_xiadan)
    TextView tvLijiXiadan;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    /**
     * Not bound by ButterKnife but looked up by hand in initViews, and setEvents attaches its
     * click listener, so initViews has to run before setEvents.
     */
    private TextView tv_lianxi;
    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_fuhao)
    TextView tvFuhao;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tv_rc_rate)
    TextView tvRcRate;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.tv_jieshao)
    TextView tvJieshao;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_style_name)
    TextView tvStyleName;

    /**
     * Empty until initDatas reads the "id" parameter; every shop, coupon and follow request sends
     * it, and the section screens receive it as "shop_id".
     */
    private String shop_id = "";
    /**
     * Copied from the "part" parameter. The value "1" makes the bottom button open
     * InformationSubmitAty and selects the second tab-to-scroll mapping in setEvents.
     */
    private String part = "";
    /**
     * Only read in this class. At 1 the grooms callback replaces the recommendation list; a higher
     * value would append to it.
     */
    private int page = 1;

    /**
     * The adapters keep references to these list objects, so callbacks change them with clear and
     * addAll and never reassign them; a new list would leave an adapter showing the old data.
     */
    private List<String> tabList;
    private List<String> localImages;
    private List<ShopCouponBean.DataBean> ticketList;
    private List<GetOneShopBean.DataBean.HonorIdBean> honorList;
    private List<GetOneShopBean.DataBean.WorkBean> caselist;
    private List<GetOneShopBean.DataBean.OrderBean> orderList;
    private List<GroomBean.DataBean> moreList;

    /**
     * Both come from the navigation parameters. The requests send them under the keys "lon" and
     * "lat", and they are passed on under "lon" and "lan" when another detail screen is opened.
     */
    String lon;
    String lan;
    /**
     * Sent with the coupon, detail and follow requests; it is the empty string when the user info
     * holds no token.
     */
    private String token = "";
    /**
     * Set only by the logged-in branch of initHttp. While it is null, the call button shows no
     * dialog.
     */
    private String pthoneStr;
    private String a1, a2, street;
    /**
     * Sent as "street" in the detail and recommendation requests and passed on as "str" to the
     * next detail screen.
     */
    String str;

    /**
     * Each adapter stays null until the first successful response for its list. Callbacks test for
     * null to decide between building the adapter and calling notifyDataSetChanged.
     */
    TicketAdapter ticketAdapter;
    HonorAdapter honorAdapter;
    CaseAdapter caseAdapter;
    OffSiteAdapter offSiteAdapter;
    MoreAdapter moreAdapter;
    WebSettings webSettings;
    /**
     * Null until a detail response with code "1" is parsed. Click handlers check it before using
     * it because a tap can come before the response.
     */
    GetOneShopBean getOneShopBean;

    /**
     * Binds the views, finds the call button, creates all data lists and configures the WebView
     * before initDatas starts any request that would fill them.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        super.initViews();

        tv_lianxi = findViewById(R.id.tv_lianxi);

        // The lists must exist before the first callback runs, because every callback adds to them
        // rather than creating them.
        localImages = new ArrayList<>();
        ticketList = new ArrayList<>();
        honorList = new ArrayList<>();
        caselist = new ArrayList<>();
        moreList = new ArrayList<>();
        tabList = new ArrayList<>();
        orderList = new ArrayList<>();
        // Has to come before initHttp, because the detail callback calls
        // setDefaultTextEncodingName on webSettings and would fail if it were still null.
        initWeb();
        // The five lists sit inside the NestedScrollView. Turning off their own nested scrolling
        // lets the outer view do all vertical scrolling, so a swipe over a list moves the whole
        // page.
        rvTicket.setNestedScrollingEnabled(false);
        rvXiangguan.setNestedScrollingEnabled(false);
        rvGongdi.setNestedScrollingEnabled(false);
        rvAnli.setNestedScrollingEnabled(false);
        rvRongyu.setNestedScrollingEnabled(false);

        // Keeps a list from taking focus when its data arrives, so the scroll view is not pulled
        // to that list while the page is loading.
        rvTicket.setFocusable(false);
        rvXiangguan.setFocusable(false);
        rvGongdi.setFocusable(false);
        rvAnli.setFocusable(false);
        rvRongyu.setFocusable(false);

    }

    /**
     * Prepares the WebView for server HTML: JavaScript and DOM storage on, a wide viewport with
     * overview mode so content fits the screen width, pinch zoom through the built-in controls,
     * and file access, image loading and script-opened windows allowed.
     */
    void initWeb(){
        webSettings = tvWeb.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放。大视图模式

        webSettings.setLoadWithOverviewMode(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            // setMixedContentMode exists only from API 21, hence the version check. On those
            // devices, HTTP resources inside an HTTPS page still load.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setSupportZoom(true);
        //是否可缩放，默认true
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //不显示缩放按钮
        webSettings.setAllowFileAccess(true);
        //设置可以访问文件 true

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持通过JS打开新窗口 true

        webSettings.setLoadsImagesAutomatically(true);
        //支持自动加载图片 true


    }

    /**
     * Runs with the navigation parameters. shop_id, part and the location fields must be set
     * before the three requests at the end, since each request reads them when it is built.
     */
    @Override
    public void initDatas(JumpParameter parameter) {

        // A missing token becomes the empty string so that every later Parameter gets a string
        // value and not null.
        if (application.getUserInfo().get("token") != null) {
            token = application.getUserInfo().get("token");
            Log.e("=======李明======", "token:***");
        }else {
            token = "";
        }
        // With no parameter every field keeps its default (empty shop_id and part), no tabs are
        // built, and the requests still run with empty values.
        if (parameter != null) {
            lon = parameter.getString("lon");
            lan = parameter.getString("lan");

            str = parameter.getString("str");
            Log.e("=======李明======", "lon:" + lon);
            Log.e("======李明=======", "lan:" + lan);
            Log.e("=====李明========", "str:" + str);
            // The presence of "a1" decides whether a1, a2 and street are read at all.
            if (parameter.getString("a1") != null) {
                a1 = parameter.getString("a1");
                a2 = parameter.getString("a2");
                street = parameter.getString("street");
                Log.e("(((((((((((((((((((((((", "a1:" + a1 + "a2:" + a2 + "street:" + street);
            }
            // Reads the parameter directly, because the part field is filled only further down.
            // Both branches hide the spec row and build the same three tabs: "评价" (reviews), "案例"
            // (cases), "详情" (details). If part is not "1", the site recommendation block is hidden
            // and the button reads "立即下单". If it is "1", the spec divider is hidden and the button
            // reads "免费量房".
            if (!parameter.getString("part").equals("1")) {
                rlGongdiTuijian.setVisibility(View.GONE);
                rvGongdi.setVisibility(View.GONE);
                tvGongdi.setVisibility(View.GONE);
                tabList.add("评价");
                tabList.add("案例");
                tabList.add("详情");
                tvLijiXiadan.setText("立即下单");
                rlGuige.setVisibility(View.GONE);
                ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
                // Each tab gets its title and 0 for the two remaining TabEntity arguments;
                // setTabData then draws the strip with dividers 100 wide.
                for (int i = 0; i < tabList.size(); i++) {
                    mTabEntities.add(new TabEntity(tabList.get(i), 0, 0));
                }
                stlOnlineOrder.setDividerWidth(100);
                stlOnlineOrder.setTabData(mTabEntities);
            } else {
                rlGuige.setVisibility(View.GONE);
                tvGuigeXian.setVisibility(View.GONE);
                tabList.add("评价");
                tabList.add("案例");
                tabList.add("详情");
                tvLijiXiadan.setText("免费量房");
                ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
                for (int i = 0; i < tabList.size(); i++) {
                    mTabEntities.add(new TabEntity(tabList.get(i), 0, 0));
                }
                stlOnlineOrder.setDividerWidth(100);
                stlOnlineOrder.setTabData(mTabEntities);
            }

            // The shop id is also saved in preferences under "id", and part under "part" below, so
            // they stay stored after this screen closes.
            if (parameter.getString("id") != null) {
                shop_id = parameter.getString("id");
                PreferencesUtils.putString(me, "id", shop_id);
            }
        Log.e("======李明=======", "id:" + shop_id);
            if (parameter.getString("part") != null) {
                part = parameter.getString("part");
                PreferencesUtils.putString(me, "part", part);
            }
        Log.e("======李明=======", "part:" + part);
        }
        // The wait dialog is closed only in initHttp's callback, on both its success and error
        // paths. The coupon and recommendation callbacks leave it alone.
        WaitDialog.show(me," ");
        // The three requests run at the same time and can finish in any order. Each callback
        // touches only its own list and adapter, so the order has no effect on the result.
        initHttp();
        initShopCouPonHttp();
        initGroomHttp();
    }





    /**
     * Posts part, the "city" value from preferences, the page number and the location. A code of
     * "1" is parsed with Gson, using NullStringEmptyTypeAdapterFactory, into GroomBean for the
     * related-providers grid.
     */
    void initGroomHttp(){
        HttpRequest.POST(me, "https://shop-service.example/index.php/Api/shop/grooms", new Parameter().add("part", part).add("city", PreferencesUtils.getString(me, "city")).add("p", String.valueOf(page))
                .add("lon",lon).add("lat",lan).add("street",str), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {



                if (error == null) {
                    // An unparseable body or a missing code returns without any message. Any code
                    // other than "1" shows the server's message.
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map == null) { return; }
                    if (map.get("code") == null) { return; }
                    if (map.get("code").equals("1")) {


                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory()).create();
                        GroomBean groomBean = gson.fromJson(response, GroomBean.class);
                        // Page 1 replaces the whole list, for example 6 old items become the 4
                        // just received. A later page appends, or shows "没有更多数据了" when it brings 0
                        // items.
                        if (page == 1) {
                            moreList.clear();
                            moreList.addAll(groomBean.getData());
                            if (moreAdapter == null) {
                                initMoreAdapter();
                            }else {
                                moreAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // The append path calls moreAdapter directly, so it depends on an
                            // earlier page-1 response having created the adapter.
                            List<GroomBean.DataBean> loadMoreData = groomBean.getData();
                            if(loadMoreData.size() == 0){
                                toast("没有更多数据了");
                            }else {
                                moreList.addAll(loadMoreData);
                                moreAdapter.notifyDataSetChanged();
                            }

                        }

                    } else {
                        toast(map.get("message"));
                    }
                } else {
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }

    /**
     * Posts the token and shop_id and, on code "1", shows the shop's coupons in the horizontal
     * ticket list.
     */
    void initShopCouPonHttp(){
        HttpRequest.POST(me, "https://www.home-mall.example/index.php/Api/coupon/shopCoupon", new Parameter().add("token", token).add("shop_id", shop_id), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {



                if (error == null) {
                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                    if (map == null) { return; }
                    if (map.get("code") == null) { return; }
                    if (map.get("code").equals("1")) {


                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory()).create();
                        ShopCouponBean shopCouponBean = gson.fromJson(response, ShopCouponBean.class);
                        Log.e("shopCouponshopCoupon",response);
                        // Each response replaces the list completely. Clearing and refilling the
                        // same object keeps TicketAdapter bound to it.
                        ticketList.clear();
                        ticketList.addAll(shopCouponBean.getData());

                        if (ticketAdapter == null) {
                            initTIcketAdapter();
                        }else {
                            ticketAdapter.notifyDataSetChanged();
                        }

                    } else {
                        toast(map.get("message"));
                    }
                } else {
                    toast("请求失败");
                    Log.e("请求失败", error.toString());
                }
            }
        });
    }

    /**
     * Both branches post the same fields to the same endpoint and draw the page the same way. The
     * logged-in branch also keeps the shop's phone number in pthoneStr, which is what allows the
     * call dialog. The branch is chosen by Config1.isLogin() at the moment of the call.
     */
    void initHttp(){
        Log.e("=======李明1111111======", "lon:" + lon);
        Log.e("======李明11111=======", "lan:" + lan);
        Log.e("=====李明111111========", "str:" + str);
        if (!Config1.isLogin()) {
            HttpRequest.POST(me, "https://shop-service.example/index.php/Api/shop/getOneShops", new Parameter().add("id", shop_id).add("token", token)
                    .add("lon",lon).add("lat",lan).add("street",str), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {

                    if (error == null) {
                        // The dialog closes before parsing, so it also disappears when the body
                        // turns out to be unreadable or has no code.
                        WaitDialog.dismiss();
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map == null) {
                            return;
                        }
                        if (map.get("code") == null) {
                            return;
                        }
                        if (map.get("code").equals("1")) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory()).create();
                            getOneShopBean = gson.fromJson(response, GetOneShopBean.class);
                            // "1".equals treats a null is_close as open. A closed shop hides the
                            // scroll content, tabs, title bar and bottom bar, shows the closed
                            // panel with the white title, and from API 21 sets light status bar
                            // flags, a white status bar and a black navigation bar.
                            if ("1".equals(getOneShopBean.getData().getIs_close())) {
                                nes.setVisibility(View.GONE);
                                rlTitlewhite.setVisibility(View.VISIBLE);
                                stlOnlineOrder.setVisibility(View.GONE);
                                rlTitle.setVisibility(View.GONE);
                                llDibu.setVisibility(View.GONE);
                                llClose.setVisibility(View.VISIBLE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                    getWindow().setNavigationBarColor(Color.BLACK);
                                    getWindow().setStatusBarColor(Color.WHITE);
                                }
                            } else {


                                // The server's part chooses the badge: "1" gives "装饰单位" on green,
                                // "2" gives "设计师" and changes the price unit to "元/张起", and "3"
                                // gives "监理". Any other value leaves the badge as the layout
                                // defines it.
                                if (getOneShopBean.getData().getPart().equals("1")) {

                                    tvShenfen.setText("装饰单位");
                                    tvShenfen.setBackground(getResources().getDrawable(R.drawable.shape_green_10));
                                } else if (getOneShopBean.getData().getPart().equals("2")) {

                                    tvShenfen.setText("设计师");
                                    tvDanwei.setText("元/张起");
                                    tvShenfen.setBackground(getResources().getDrawable(R.drawable.shape_shejishi_10));
                                } else if (getOneShopBean.getData().getPart().equals("3")) {
                                    tvShenfen.setText("监理");

                                    tvShenfen.setBackground(getResources().getDrawable(R.drawable.shape_jianli_10));
                                }
                                // con_type 1 switches the follow button to its followed look.
                                // onViewClicked later compares the label "已关注" to choose unfollow,
                                // so the text also serves as the follow state.
                                if (getOneShopBean.getData().getCon_type() == 1) {
                                    Drawable drawable_shou = getResources().getDrawable(R.mipmap.icon_yigaunzhu);
                                    drawable_shou.setBounds(0, 0, drawable_shou.getMinimumWidth(), drawable_shou.getMinimumHeight());
                                    tvGuanzhu.setCompoundDrawables(null, drawable_shou, null, null);
                                    tvGuanzhu.setText("已关注");
                                    tvGuanzhu.setTextColor(getResources().getColor(R.color.theme));
                                }
                                // The banner and the full-screen preview both read localImages.
                                // The counter starts at the first page, so 4 pictures show "1/4".
                                localImages.addAll(getOneShopBean.getData().getEffect_pic());
                                tvFanyeShu.setText(String.valueOf("1" + "/" + localImages.size()));

                                // The creator is called for each banner page and returns a
                                // LocalImageHolderView that draws one entry of localImages.
                                cbMainBan.setPages(new CBViewHolderCreator() {

                                    @Override
                                    public Object createHolder() {
                                        return new LocalImageHolderView();
                                    }

                                }, localImages);

                                // The point view is turned off and a page indicator is set with
                                // two mipmap images, centred horizontally. Manual paging lets the
                                // user swipe, and taps go to this activity's onItemClick.
                                cbMainBan.setPointViewVisible(false);

                                cbMainBan.setPageIndicator(new int[]{R.mipmap.icon_xioabaipoint, R.mipmap.icon_xiaohuangpoint});

                                cbMainBan.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                                cbMainBan.setManualPageable(true);


                                cbMainBan.setOnItemClickListener(FactoryDetailsAty.this);
                                tvBaozhenghou.setText(getOneShopBean.getData().getService_title());
                                tvMoney.setText(getOneShopBean.getData().getNorms());
                                tvJieshao.setText(getOneShopBean.getData().getTitle());
                                Glide.with(getApplicationContext()).load(getOneShopBean.getData().getHead_pic()).into(ivOrderHead);
                                tvName.setText(getOneShopBean.getData().getRealname());
                                rcRate.setRating(getOneShopBean.getData().getStar());
                                tvRcRate.setText(String.valueOf(getOneShopBean.getData().getStar()));
                                // Joins page views, a fixed phrase and distance, so 120 views at a
                                // distance of 3.5 read "120人想要装·3.5km". The distance field is read
                                // directly, without a getter.
                                tvXiaoliang.setText(String.valueOf(getOneShopBean.getData().getPageviews() + "人想要装·" + getOneShopBean.getData().distance + "km"));
                                tvCity.setText(getOneShopBean.getData().getCity());
                                tvMiaoshu.setText(getOneShopBean.getData().getExperience_name());
                                tvStyleName.setText(getOneShopBean.getData().getDecoration_name());
                                // The review label shows the count, for example "评价(12)". With a
                                // count of "0" the review block is hidden and getReview is never
                                // read; otherwise the first review's avatar, name and text are
                                // shown.
                                tvPingjia.setText("评价(" + getOneShopBean.getData().getReviewNum() + ")");
                                if (getOneShopBean.getData().getReviewNum().equals("0")) {
                                    rlPingjia.setVisibility(View.GONE);
                                } else {
                                    Glide.with(me).load(getOneShopBean.getData().getReview().getHead_pic()).into(ivPingjiaHead);
                                    tvNickname.setText(getOneShopBean.getData().getReview().getRealname());
                                    tvPingjiaContent.setText(getOneShopBean.getData().getReview().getInfo());
                                }
                                // With no honours the honour row and its divider are hidden and no
                                // adapter is made; otherwise the adapter is built or refreshed.
                                honorList.addAll(getOneShopBean.getData().getHonor_id());
                                if (honorList.size() == 0) {
                                    rlRongyu.setVisibility(View.GONE);
                                    tvRongyuXian.setVisibility(View.GONE);
                                } else {
                                    if (honorAdapter == null) {
                                        initHonorAdapter();
                                    } else {
                                        honorAdapter.notifyDataSetChanged();
                                    }
                                }
                                // The count in the label comes from workNum and not from the list
                                // size. A null work list leaves caselist empty, and
                                // initCaseAdapter then hides the list.
                                tvAnliNum.setText(String.valueOf("案例推荐" + "(" + getOneShopBean.getData().getWorkNum() + ")"));
                                caselist.clear();
                                if (getOneShopBean.getData().getWork() != null) {
                                    caselist.addAll(getOneShopBean.getData().getWork());
                                }
                                if (caseAdapter == null) {
                                    initCaseAdapter();
                                } else {
                                    caseAdapter.notifyDataSetChanged();
                                }
                                // The site list follows the same rules as the case list: a label
                                // from orderNum, and an empty list when order is null.
                                tvGongdiNum.setText(String.valueOf("工地推荐" + "(" + getOneShopBean.getData().getOrderNum() + ")"));
                                orderList.clear();
                                if (getOneShopBean.getData().getOrder() != null) {
                                    orderList.addAll(getOneShopBean.getData().getOrder());
                                }
                                if (offSiteAdapter == null) {
                                    initOffSiteAdapter();
                                } else {
                                    offSiteAdapter.notifyDataSetChanged();
                                }
                                // Wraps the server's info HTML in a minimal page with a viewport
                                // meta tag and loads it as UTF-8 text with no base URL, matching
                                // the encoding set on the settings.
                                webSettings.setDefaultTextEncodingName("utf-8");
                                String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style></header><body>" + getOneShopBean.getData().getInfo() + "</body></html>";
                                tvWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            }
                        } else {
                            // A code other than "1" shows the server message; the dialog has
                            // already been closed.
                            toast(map.get("message"));
                        }
                    } else {
                        // On a network error the dialog is closed here, since the success path's
                        // dismiss was never reached.
                        WaitDialog.dismiss();
                        toast("请求失败");
                        Log.e("请求失败", error.toString());
                    }
                }
            });
        }else{
            // The logged-in variant; the drawing below matches the branch above except where
            // noted.
            HttpRequest.POST(me, "https://shop-service.example/index.php/Api/shop/getOneShops", new Parameter().add("id", shop_id).add("token", token)
                    .add("lon",lon).add("lat",lan).add("street",str), new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {

                    if (error == null) {
                        WaitDialog.dismiss();
                        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                        if (map == null) {
                            return;
                        }
                        if (map.get("code") == null) {
                            return;
                        }
                        if (map.get("code").equals("1")) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory()).create();
                            getOneShopBean = gson.fromJson(response, GetOneShopBean.class);
                            // The phone is stored before the is_close check, so it is also kept
                            // for a closed shop.
                            Log.e("getPhone",""+getOneShopBean.getData().getPhone());
                            pthoneStr = getOneShopBean.getData().getPhone();
                            // The closed-shop handling is the same as in the branch above.
                            if ("1".equals(getOneShopBean.getData().getIs_close())) {
                                nes.setVisibility(View.GONE);
                                rlTitlewhite.setVisibility(View.VISIBLE);
                                stlOnlineOrder.setVisibility(View.GONE);
                                rlTitle.setVisibility(View.GONE);
                                llDibu.setVisibility(View.GONE);
                                llClose.setVisibility(View.VISIBLE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                    getWindow().setNavigationBarColor(Color.BLACK);
                                    getWindow().setStatusBarColor(Color.WHITE);
                                }
                            } else {
                                if (getOneShopBean.getData().getPart().equals("1")) {

                                    tvShenfen.setText("装饰单位");
                                    tvShenfen.setBackground(getResources().getDrawable(R.drawable.shape_green_10));
                                } else if (getOneShopBean.getData().getPart().equals("2")) {
                                    tvShenfen.setText("设计师");
                                    tvDanwei.setText("元/张起");
                                    tvShenfen.setBackground(getResources().getDrawable(R.drawable.shape_shejishi_10));
                                } else if (getOneShopBean.getData().getPart().equals("3")) {
                                    tvShenfen.setText("监理");
                                    tvShenfen.setBackground(getResources().getDrawable(R.drawable.shape_jianli_10));
                                }
                                if (getOneShopBean.getData().getCon_type() == 1) {
                                    Drawable drawable_shou = getResources().getDrawable(R.mipmap.icon_yigaunzhu);
                                    drawable_shou.setBounds(0, 0, drawable_shou.getMinimumWidth(), drawable_shou.getMinimumHeight());
                                    tvGuanzhu.setCompoundDrawables(null, drawable_shou, null, null);
                                    tvGuanzhu.setText("已关注");
                                    tvGuanzhu.setTextColor(getResources().getColor(R.color.theme));
                                }
                                tvBaozhenghou.setText(getOneShopBean.getData().getService_title());
                                localImages.addAll(getOneShopBean.getData().getEffect_pic());
                                tvFanyeShu.setText(String.valueOf("1" + "/" + localImages.size()));

                                cbMainBan.setPages(new CBViewHolderCreator() {

                                    @Override
                                    public Object createHolder() {
                                        return new LocalImageHolderView();
                                    }

                                }, localImages);

                                cbMainBan.setPointViewVisible(false);

                                cbMainBan.setPageIndicator(new int[]{R.mipmap.icon_xioabaipoint, R.mipmap.icon_xiaohuangpoint});

                                cbMainBan.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                                cbMainBan.setManualPageable(true);


                                cbMainBan.setOnItemClickListener(FactoryDetailsAty.this);

                                tvMoney.setText(getOneShopBean.getData().getNorms());
                                tvJieshao.setText(getOneShopBean.getData().getTitle());
                                // Here Glide is tied to the activity, so the load follows the
                                // activity's lifecycle; the branch above uses the application
                                // context instead.
                                Glide.with(me).load(getOneShopBean.getData().getHead_pic()).into(ivOrderHead);
                                tvName.setText(getOneShopBean.getData().getRealname());
                                rcRate.setRating(getOneShopBean.getData().getStar());
                                tvRcRate.setText(String.valueOf(getOneShopBean.getData().getStar()));
                                tvXiaoliang.setText(String.valueOf(getOneShopBean.getData().getPageviews() + "人想要装·" + getOneShopBean.getData().distance + "km"));
                                tvCity.setText(getOneShopBean.getData().getCity());
                                tvMiaoshu.setText(getOneShopBean.getData().getExperience_name());
                                tvStyleName.setText(getOneShopBean.getData().getDecoration_name());
                                tvPingjia.setText("评价(" + getOneShopBean.getData().getReviewNum() + ")");
                                if (getOneShopBean.getData().getReviewNum().equals("0")) {
                                    rlPingjia.setVisibility(View.GONE);
                                } else {
                                    Glide.with(me).load(getOneShopBean.getData().getReview().getHead_pic()).into(ivPingjiaHead);
                                    tvNickname.setText(getOneShopBean.getData().getReview().getRealname());
                                    tvPingjiaContent.setText(getOneShopBean.getData().getReview().getInfo());
                                }
                                honorList.addAll(getOneShopBean.getData().getHonor_id());
                                if (honorList.size() == 0) {
                                    rlRongyu.setVisibility(View.GONE);
                                    tvRongyuXian.setVisibility(View.GONE);
                                } else {
                                    if (honorAdapter == null) {
                                        initHonorAdapter();
                                    } else {
                                        honorAdapter.notifyDataSetChanged();
                                    }
                                }
                                tvAnliNum.setText(String.valueOf("案例推荐" + "(" + getOneShopBean.getData().getWorkNum() + ")"));
                                caselist.clear();
                                if (getOneShopBean.getData().getWork() != null) {
                                    caselist.addAll(getOneShopBean.getData().getWork());
                                }
                                if (caseAdapter == null) {
                                    initCaseAdapter();
                                } else {
                                    caseAdapter.notifyDataSetChanged();
                                }
                                tvGongdiNum.setText(String.valueOf("工地推荐" + "(" + getOneShopBean.getData().getOrderNum() + ")"));
                                orderList.clear();
                                if (getOneShopBean.getData().getOrder() != null) {
                                    orderList.addAll(getOneShopBean.getData().getOrder());
                                }
                                if (offSiteAdapter == null) {
                                    initOffSiteAdapter();
                                } else {
                                    offSiteAdapter.notifyDataSetChanged();
                                }
                                webSettings.setDefaultTextEncodingName("utf-8");
                                String html = "<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no><style type=\"text/css\"> </style></header><body>" + getOneShopBean.getData().getInfo() + "</body></html>";
                                tvWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            }
                        } else {
                            toast(map.get("message"));
                        }
                    } else {
                        WaitDialog.dismiss();
                        toast("请求失败");
                        Log.e("请求失败", error.toString());
                    }
                }
            });
        }
    }

    /**
     * Builds the horizontal coupon list. A tap sends a logged-out user to LoginAty. A coupon of
     * type 0 counts as claimed and only shows a toast. Any other type posts getCoupon with the
     * token and the coupon id.
     */
    void initTIcketAdapter(){
        ticketAdapter = new TicketAdapter(R.layout.item_quan_qing, ticketList);
        rvTicket.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        rvTicket.setAdapter(ticketAdapter);
        ticketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!Config1.isLogin()) {
                    jump(LoginAty.class);
                }else{
                    if (ticketList.get(position).getType() == 0) {
                        toast("您已领取，请不要重复领取！");
                    }else{
                        HttpRequest.POST(me, "https://www.home-mall.example/index.php/Api/coupon/getCoupon", new Parameter().add("token", token).add("id", ticketList.get(position).getId()), new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {
                                if (error == null) {
                                    log("================="+response);
                                    Log.d("lm", "===========数据请求==============" + response);
                                    Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                    // The code is compared with SuccessCode, not with the literal
                                    // "1" used in the other callbacks.
                                    if (map.get("code").equals(SuccessCode)) {
                                        toast(map.get("message"));
                                        // Only the element at the tapped position is set to type
                                        // 0. The next tap on it is then refused locally, without a
                                        // request.
                                        for (int i = 0; i < ticketList.size(); i++) {
                                            if (i == position) {
                                                ticketList.get(i).setType(0);
                                            }
                                        }
                                        ticketAdapter.notifyDataSetChanged();
                                    } else {
                                        toast(map.get("message"));
                                    }
                                } else {
                                    // A request error shows "请连接网络" and leaves the coupon
                                    // unchanged.
                                    toast("请连接网络");

                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds the horizontal honour list. Only the item named "持证" reacts to a tap: with no licence
     * it shows a toast, otherwise it opens the image preview with the licence URL as both original
     * and thumbnail.
     */
    void initHonorAdapter(){
        honorAdapter = new HonorAdapter(R.layout.item_honor,honorList);
        rvRongyu.setLayoutManager(new LinearLayoutManager(me,LinearLayoutManager.HORIZONTAL,false));
        rvRongyu.setAdapter(honorAdapter);
        honorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (honorList.get(position).getName().equals("持证")) {
                    if (getOneShopBean.getData().getLicence() == null) {
                        toast("对方暂时无营业执照!");
                    }else{
                        List<ImageInfo> imageInfoList = new ArrayList<>();

                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(getOneShopBean.getData().getLicence());
                            imageInfo.setThumbnailUrl(getOneShopBean.getData().getLicence());
                            imageInfoList.add(imageInfo);
                        ImagePreview
                                .getInstance()
                                .setContext(me)

                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(0)

                                .setImageInfoList(imageInfoList)

                                .setShowDownButton(true)

                                // 设置图片加载策略：优先加载原图还是缩略图
                                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)

                                // 设置保存图片文件夹的名字
                                .setFolderName("BigImageViewDownload")

                                // 设置缩放级别【最小级别，中间级别，最大级别】
                                .setScaleLevel(1, 3, 5)

                                .setZoomTransitionDuration(300)
                                .start();
                    }
                }
            }
        });
    }

    /**
     * The list is shown or hidden only here, when the adapter is first built. Later refreshes
     * through notifyDataSetChanged keep the visibility chosen at that time.
     */
    void initCaseAdapter(){
        if(caselist.size() == 0){
            rvAnli.setVisibility(View.GONE);
        }else{
            rvAnli.setVisibility(View.VISIBLE);
        }
        caseAdapter = new CaseAdapter(R.layout.item_anli,caselist);
        rvAnli.setLayoutManager(new LinearLayoutManager(me,LinearLayoutManager.HORIZONTAL,false));
        rvAnli.setAdapter(caseAdapter);
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped case and passes this shop's id along with the case id.
                jump(CaseDetailsAty.class,new JumpParameter().put("shop_id",shop_id).put("id",caselist.get(position).getId()));
            }
        });
    }

    /**
     * The same visibility rule as the case list, but laid out vertically. A tap opens
     * OffSiteDetailsAty with the site id.
     */
    void initOffSiteAdapter(){
        if(orderList.size() == 0){
            rvGongdi.setVisibility(View.GONE);
        }else{
            rvGongdi.setVisibility(View.VISIBLE);
        }
        offSiteAdapter = new OffSiteAdapter(R.layout.item_off_site,orderList);
        rvGongdi.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL,false));
        rvGongdi.setAdapter(offSiteAdapter);
        offSiteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(OffSiteDetailsAty.class,new JumpParameter().put("id",orderList.get(position).getId()));
            }
        });
    }

    /**
     * Shows the recommended providers in a two-column grid. A tap opens FactoryDetailsAty1 with
     * that item's part and id plus this screen's lon, lan and str, so the next screen sends the
     * same location.
     */
    void initMoreAdapter(){
        moreAdapter = new MoreAdapter(R.layout.item_main_factory,moreList);
        rvXiangguan.setLayoutManager(new GridLayoutManager(me,2));
        rvXiangguan.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(FactoryDetailsAty1.class,new JumpParameter().put("part",moreList.get(position).getPart()).put("lon",lon).put("lan",lan)
                        .put("str",str).put("id",moreList.get(position).getId()));
            }
        });
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE, so the permission is requested first.
     * When it is granted and the user is logged in, a dialog titled with the number asks before
     * calling. A denial does nothing, and a logged-out user sees "请登录".
     */
    @Override
    public void setEvents() {
        tv_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permissions) {
                        if (Config1.isLogin()) {
                            // pthoneStr is null when the details have not loaded yet or were
                            // loaded while logged out; in both cases the tap does nothing.
                            if (pthoneStr != null) {
                                SelectDialog.show(me, pthoneStr, "",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Intent.ACTION_CALL);
                                                Uri data = Uri.parse("tel:" + pthoneStr);
                                                intent.setData(data);
                                                startActivity(intent);

                                            }
                                        });
                            }

                        }else{
                            toast("请登录");
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }
        });

        // onPageSelected gets a zero-based index, so the third of 5 pictures shows "3/5". The
        // other two callbacks only log.
        cbMainBan.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.e("onPageScrolled", "" + (i + v + i1));
            }

            @Override
            public void onPageSelected(int i) {

                Log.e("onPageSelected", "" + i);
                tvFanyeShu.setText(String.valueOf(i + 1 + "/" + localImages.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

                Log.e("onStateChanged", "" + i);
            }
        });

        // Moves the scroll view to a section: tab 0 to the honour row, tab 1 to the review block.
        // The last target is llGongdi's bottom minus dip2px(me, 45) and the status bar height;
        // with a bottom of 2400, a dip2px result of 135 and a status bar of 72, the view scrolls
        // to 2193. With part "1", position 2 goes to llAnli's bottom and position 3 to that
        // llGongdi target.
        stlOnlineOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (!part.equals("1")) {
                if (position == 0) {
                        float pingjia_rl = rlRongyu.getY();

                        nes.scrollTo(0, (int) pingjia_rl);
                } else if (position == 1) {

                        float rl_pingjia_1 = rlPingjia.getY();
                        nes.scrollTo(0, (int) rl_pingjia_1);

                } else if (position == 2) {

                        nes.scrollTo(0, llGongdi.getBottom() - (dip2px(me, 45)) - getStatusBarHeight());

                }
                }else{
                    if (position == 0) {
                        float pingjia_rl = rlRongyu.getY();

                        nes.scrollTo(0, (int) pingjia_rl);
                    } else if (position == 1) {

                        float rl_pingjia_1 = rlPingjia.getY();
                        nes.scrollTo(0, (int) rl_pingjia_1);

                    } else if (position == 2) {

                        nes.scrollTo(0, llAnli.getBottom());

                    }else if (position == 3) {

                        nes.scrollTo(0, llGongdi.getBottom() - (dip2px(me, 45)) - getStatusBarHeight());

                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Highlights a tab from the scroll position: above the honour row gives tab 0, between it
        // and llAnli's bottom less the same offset gives tab 1, and past llGongdi's bottom less
        // the offset gives tab 2. With the honour row at 800, scrollY 500 selects tab 0. A scrollY
        // exactly equal to the row's y matches no branch and leaves the tab unchanged.
        nes.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("scrollY", String.valueOf(scrollY));
                if (scrollY < rlRongyu.getY()) {
                    stlOnlineOrder.setCurrentTab(0);
                } else if (scrollY > rlRongyu.getY()
                        && (llAnli.getBottom() - (dip2px(me, 45)) - getStatusBarHeight()) > scrollY) {
                    stlOnlineOrder.setCurrentTab(1);
                } else if (scrollY > llGongdi.getBottom() - (dip2px(me, 45)) - getStatusBarHeight()) {
                    stlOnlineOrder.setCurrentTab(2);
                }

            }
        });
    }

    /**
     * Routes the listed views. Back buttons close the screen, section headers open their list
     * screens with shop_id, and order, follow, chat and service actions act only once
     * getOneShopBean or a login allows them.
     */
    @OnClick({R.id.iv_back, R.id.iv_back_black, R.id.iv_share, R.id.iv_share_black, R.id.rl_guige, R.id.rl_anli_tuijian, R.id.rl_gongdi_tuijian,
            R.id.rl_pingjia_1, R.id.tv_liji_xiadan, R.id.tv_guanzhu,R.id.tv_zixun,R.id.tv_shuoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
            case R.id.iv_back_black:
                finish();
                break;
            case R.id.rl_guige:
                if (getOneShopBean != null)
                    jump(PlaceOrderAty.class, new JumpParameter().put("getOneShopBean", getOneShopBean));
                break;
            case R.id.rl_anli_tuijian:
                jump(CaseAty.class, new JumpParameter().put("shop_id", shop_id));
                break;

            case R.id.rl_gongdi_tuijian:
                jump(OffSiteAty.class, new JumpParameter().put("shop_id", shop_id));
                break;
            case R.id.rl_pingjia_1:
                jump(EvaluateAty.class, new JumpParameter().put("shop_id", shop_id));
                break;
            case R.id.tv_liji_xiadan:
                if (!Config1.isLogin()) {
                    toast("请登录");
                } else if (getOneShopBean != null) {
                    // The choice uses part from the navigation parameter, not the part in the
                    // server response.
                    if (part.equals("1")) {
                        jump(InformationSubmitAty.class, new JumpParameter().put("getOneShopBean", getOneShopBean));
                    }else {
                        jump(PlaceOrderAty.class, new JumpParameter().put("getOneShopBean", getOneShopBean));
                    }
                }
                break;
            case R.id.tv_guanzhu:
                if (!Config1.isLogin()) {
                    toast("请登录");
                } else {
                    // The follow state is read from the button label. "加关注" follows, "已关注"
                    // unfollows, and any other text does nothing.
                    if (tvGuanzhu.getText().toString().trim().equals("加关注")) {
                        initGuanZhu();
                    } else if (tvGuanzhu.getText().toString().trim().equals("已关注")) {
                        initQuxiaoguanzhu();
                    }
                }
                break;
            // Looks up the chat nickname by the shop's F_id with member_type "2" and empty flags.
            // On code "1" the nested "data" string is parsed again and ChatAty opens with userId
            // F_id plus "f" (for example "57" becomes "57f") and userId1 the nickname. A request
            // error shows nothing.
            case R.id.tv_zixun:
                if (!Config1.isLogin()) {
                    toast("请登录");
                } else if (getOneShopBean != null) {

                    HttpRequest.POST(me, "https://www.home-mall.example/index.php/Api/Member/getNickname", new Parameter().add("member_id", getOneShopBean.getData().getF_id()).add("member_type", "2")
                            .add("is_member", "")
                            .add("is_foreman", ""), new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {


                            if (error == null) {

                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map.get("code") == null) {
                                    return;
                                }
                                if (map.get("code").equals("1")) {



                                    Map<String, String> map1 = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                                    Intent intent = new Intent(FactoryDetailsAty.this, ChatAty.class);
                                    intent.putExtra("userId", getOneShopBean.getData().getF_id() + "f");
                                    intent.putExtra("userId1", map1.get("nickname"));
                                    startActivity(intent);

                                }else{
                                    toast(map.get("message"));
                                }
                            }
                        }
                    });

                }
                break;
            // Passes the service info list from the loaded details to ServiceDescriptionAty;
            // nothing happens before the details arrive.
            case R.id.tv_shuoming:
                if (getOneShopBean != null)
                    jump(ServiceDescriptionAty.class, new JumpParameter().put("list",getOneShopBean.getData().getServiceInfoBeans()));
                break;
        }
    }

    /**
     * Posts delConcern with the token and shop_id. On code "1" it sets the button back to "加关注"
     * with its icon and text_black6 colour, so the next tap follows again.
     */
    void initQuxiaoguanzhu(){

        HttpRequest.POST(me, "https://www.home-mall.example/index.php/Api/shop/delConcern", new Parameter().add("token", token).add("id", shop_id),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {

                        if (error == null) {
                            Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                            if (map == null) { return; }
                            if (map.get("code") == null) { return; }
                            if (map.get("code").equals("1")) {
                                toast(map.get("message"));
                                Drawable drawable_shou = getResources().getDrawable(R.mipmap.icon_xiangqing_guanzhu);
                                drawable_shou.setBounds(0, 0, drawable_shou.getMinimumWidth(), drawable_shou.getMinimumHeight());
                                tvGuanzhu.setCompoundDrawables(null, drawable_shou, null, null);
                                tvGuanzhu.setText("加关注");
                                tvGuanzhu.setTextColor(getResources().getColor(R.color.text_black6));
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            toast("请求失败");
                            Log.e("请求失败", error.toString());
                        }

                    }
                });
    }

    /**
     * Posts concern with the token, shop_id and part. On code "1" it applies the same followed
     * look that the detail load uses for con_type 1.
     */
    void initGuanZhu() {

            HttpRequest.POST(me, "https://www.home-mall.example/index.php/Api/shop/concern", new Parameter().add("token", token).add("id", shop_id).add("part",part),
                    new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {

                            if (error == null) {
                                Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                                if (map == null) { return; }
                                if (map.get("code") == null) { return; }
                                if (map.get("code").equals("1")) {
                                    toast(map.get("message"));
                                    Drawable drawable_shou = getResources().getDrawable(R.mipmap.icon_yigaunzhu);
                                    drawable_shou.setBounds(0, 0, drawable_shou.getMinimumWidth(), drawable_shou.getMinimumHeight());
                                    tvGuanzhu.setCompoundDrawables(null, drawable_shou, null, null);
                                    tvGuanzhu.setText("已关注");
                                    tvGuanzhu.setTextColor(getResources().getColor(R.color.theme));
                                } else {
                                    toast(map.get("message"));
                                }
                            } else {
                                toast("请求失败");
                                Log.e("请求失败", error.toString());
                            }
                        }
                    });
        }


        /**
         * After the base setup the status bar is made translucent and the root view fits the
         * system windows. When dark status bar icons are not supported, the fallback colour
         * 0x55000000 is black at alpha 0x55, which is 85 of 255.
         */
        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            ButterKnife.bind(this);
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            StatusBarUtil.setTranslucentStatus(this);
            if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                //不支持深色状态栏风格时，设置半透明的状态栏颜色
                StatusBarUtil.setStatusBarColor(this, 0x55000000);            }
        }


        /**
         * A banner tap builds one ImageInfo per localImages URL, using the same URL as original
         * and thumbnail, and opens the preview at the tapped index. Tapping the second of three
         * pictures opens at index 1, and the user can swipe through all three.
         */
        @Override
        public void onItemClick(int position) {


            List<ImageInfo> imageInfoList = new ArrayList<>();
            for (int j = 0; j < localImages.size(); j++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(localImages.get(j));
                imageInfo.setThumbnailUrl(localImages.get(j));
                imageInfoList.add(imageInfo);
            }
            ImagePreview
                    .getInstance()
                    .setContext(me)

                    // 设置从第几张开始看（索引从0开始）
                    .setIndex(position)

                    .setImageInfoList(imageInfoList)

                    .setShowDownButton(true)

                    // 设置图片加载策略：优先加载原图还是缩略图
                    .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)

                    // 设置保存图片文件夹的名字
                    .setFolderName("BigImageViewDownload")

                    // 设置缩放级别【最小级别，中间级别，最大级别】
                    .setScaleLevel(1, 3, 5)

                    .setZoomTransitionDuration(300)
                    .start();
        }
}
