/*
 * Runs the home page of the main screen. onCreateView binds the views and, only while the factory
 * list has no adapter, sets up the lists, restores the saved city through setLocation and fires
 * the four requests of initHttp. onResume and every pull to refresh re-check the message mark.
 * Every answer passes through success(), which ends the refresh and drops answers that arrive
 * after the views are gone. Picking a city runs setLocation and initHttp again, so the banner and
 * lists follow the current city, district and empty coordinates.
 */
package alsavo.com.decorate.fgt;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.OnResponseListener;
import administrator.example.com.framing.util.Parameter;
import administrator.example.com.framing.util.Preferences;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import alsavo.com.decorate.R;
import alsavo.com.decorate.adapter.SupervisorAdapter;
import alsavo.com.decorate.aty.ChatAty;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.aty.home.FactoryDetailsAty;
import alsavo.com.decorate.aty.home.MasterRecommendAty;
import alsavo.com.decorate.aty.home.MessageAty;
import alsavo.com.decorate.aty.home.SearchAty;
import alsavo.com.decorate.aty.home.SelectCityAgainAty;
import alsavo.com.decorate.aty.home.SupervisionAty;
import alsavo.com.decorate.aty.my.FindStylistAty;
import alsavo.com.decorate.aty.my.OverManAty;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.bean.MessageEvent;
import alsavo.com.decorate.bean.LocationEvent;
import alsavo.com.decorate.bean.SuperVisorBean;
import alsavo.com.decorate.bean.home.RecommendationBean;
import alsavo.com.decorate.http.HttpServices;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;
import alsavo.com.decorate.tools.PreferencesUtils;
import alsavo.com.decorate.view.LocalImageHolderView;
import alsavo.com.decorate.view.VerticalTextview;

/**
 * 首页: the city, the ad banner, the news tickers, the five decoration categories, the recommended
 * decoration units, designers and supervisors, and the message bell. It is also the app's location
 * source (setLocation).
 */
@Layout(R.layout.fgt_home)
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class HomeFgt extends BaseFgt {
    TextView tvDingwei;
    ImageView ivXiala;
    ConvenientBanner cbMainBan;
    VerticalTextview tvGundong;
    RecyclerView rvFactory;
    RelativeLayout rl_gone_1;
    RecyclerView rvStylist;
    RecyclerView rvSupervisor;
    ImageView tvEt;
    VerticalTextview tvGundong2;
    RelativeLayout rlGongchangTuijian;
    RelativeLayout rlShejishiTuijian;
    RelativeLayout rlJianliTuijian;
    ImageView ivXiaoxi;
    TextView tvXiaoxishu;
    RelativeLayout rlHongdian;
    RelativeLayout rlMessage;
    ImageView ivClass0;
    TextView tvTitle0;
    RelativeLayout rl1;
    ImageView ivClass1;
    TextView tvTitle1;
    RelativeLayout rl2;
    ImageView ivClass3;
    TextView tvTitle3;
    RelativeLayout rl3;
    ImageView ivClass4;
    TextView tvTitle4;
    RelativeLayout rl4;
    ImageView ivClass5;
    TextView tvTitle5;
    RelativeLayout rl5;
    ImageView tvFat;
    TextView tv1;
    RelativeLayout rlTuwen;
    TextView tvZhao;
    RelativeLayout rlShejishi;
    TextView tvZhaoJian;
    TextView tv3;
    RelativeLayout rlJianli;
    LinearLayout llZhuangTuijian;
    LinearLayout llSheTuijian;
    LinearLayout llJianTuijian;
    SimpleMarqueeView marqueeView1;
    SimpleMarqueeView marqueeView2;
    SmartRefreshLayout sml;
    Unbinder unbinder;

    /**
     * Replaced by each banner answer; the banner's tap handler reads part and shop_id from it by
     * page position, so it must stay in the same order as the pages.
     */
    private List<Map<String, String>> adverts = new ArrayList<>();
    /**
     * These three lists are the adapters' own lists: answers clear and refill them in place and
     * then notify, so they must not be reassigned.
     */
    private List<RecommendationBean.DataBean.FormenBean> factoryList = new ArrayList<>();
    private List<RecommendationBean.DataBean.DesignerBean> designerList = new ArrayList<>();
    private List<SuperVisorBean.DataBean> supervisorList = new ArrayList<>();
    /**
     * Empty until setLocation runs in onCreateView; every request and jump reads these fields at
     * the moment it is made.
     */
    private String city = "";
    private String district = "";
    /**
     * The map SDK here gives no position, so the location has no coordinates: they are sent empty.
     */
    private String longitude = "";
    private String latitude = "";

    /**
     * Builds the fragment with an empty argument bundle; nothing here reads arguments.
     */
    public static HomeFgt newInstance() {
        Bundle args = new Bundle();
        HomeFgt fragment = new HomeFgt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void setEvents() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound only here, after the hooks ran, so the page is set up here, once.
        unbinder = ButterKnife.bind(this, view);
        // initLists is what gives rvFactory its adapter, so this test lets the lists, the saved
        // city and the first requests be set up only for a view that lacks one.
        if (rvFactory.getAdapter() == null) {
            initLists();
            // The city comes from saved preferences with an empty district, so a fresh start shows
            // the last chosen city but no district.
            setLocation(PreferencesUtils.getString(me, "city"), "");
            initHttp();
        }
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every return to the page, so the red mark is asked for again whenever the page
        // comes back into view.
        super.onResume();
        initMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tickers are stopped before unbind clears the views, so their scrolling does not keep
        // running on a page without views.
        tvGundong.stopAutoScroll();
        tvGundong2.stopAutoScroll();
        // After this the bound fields are null, which is why success() checks sml before touching
        // any view.
        unbinder.unbind();
    }

    /**
     * Keeps the chosen city and district under every name that the list screens read them by and
     * tells the open ones (MessageEvent with the city name, LocationEvent).
     */
    private void setLocation(String cityName, String area) {
        city = cityName;
        district = area;
        tvDingwei.setText(city);
        // This PreferencesUtils copy is the one onCreateView reads back on the next start.
        PreferencesUtils.putString(me, "city", city);
        Preferences preferences = Preferences.getInstance();
        preferences.setString(me, "city", city);
        preferences.setString(me, "city1", city);
        preferences.setString(me, "district", district);
        preferences.setString(me, "str", district);
        // aa1 and jing get the same value, as do aa2 and wei.
        preferences.setString(me, "aa1", longitude);
        preferences.setString(me, "aa2", latitude);
        preferences.setString(me, "jing", longitude);
        preferences.setString(me, "wei", latitude);
        MessageEvent event = new MessageEvent(city);
        event.经度 = longitude;
        event.纬度 = latitude;
        event.区 = district;
        // A plain post on the default bus, so only subscribers registered at this moment receive
        // it.
        EventBus.getDefault().post(event);
        // Passes 0 for both numeric arguments and the district in two places.
        EventBus.getDefault().post(new LocationEvent(0, 0, district, city, district));
    }

    /**
     * Sets up the three recommended lists, the banner taps and pull to refresh; runs from
     * onCreateView before any answer can fill the lists.
     */
    void initLists() {
        // Two columns, and nested scrolling off so the list scrolls with the page rather than on
        // its own.
        rvFactory.setLayoutManager(new GridLayoutManager(me, 2));
        rvFactory.setNestedScrollingEnabled(false);
        FactoryAdapter factoryAdapter = new FactoryAdapter(R.layout.item_main_factory, factoryList);
        rvFactory.setAdapter(factoryAdapter);
        factoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each list tap passes its own part: "1" here, "2" for designers, "3" for
                // supervisors, the same "3" that initHttp sends for supervisors.
                openShop("1", factoryList.get(position).getId());
            }
        });
        rvStylist.setLayoutManager(new GridLayoutManager(me, 2));
        rvStylist.setNestedScrollingEnabled(false);
        DesignerAdapter designerAdapter = new DesignerAdapter(R.layout.item_main_factory, designerList);
        rvStylist.setAdapter(designerAdapter);
        designerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openShop("2", designerList.get(position).getId());
            }
        });
        rvSupervisor.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rvSupervisor.setNestedScrollingEnabled(false);
        SupervisorAdapter supervisorAdapter = new SupervisorAdapter(R.layout.item_supervisor, supervisorList);
        rvSupervisor.setAdapter(supervisorAdapter);
        supervisorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openShop("3", supervisorList.get(position).getId());
            }
        });
        supervisorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // 咨询: the supervisor's nickname titles the chat, as on the supervisor list.
                HttpRequest.POST(me, HttpServices.getNickname, new Parameter().add("member_id", supervisorList.get(position).getF_id())
                        .add("member_type", "2").add("is_member", "").add("is_foreman", ""), new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        Map<String, String> map = success(response, error);
                        if (map == null) return;
                        Intent intent = new Intent(me, ChatAty.class);
                        // The chat id is the supervisor's F_id with "f" appended; the row is read
                        // again by position when the answer arrives, so it is whatever sits at
                        // that place in supervisorList then.
                        intent.putExtra("userId", supervisorList.get(position).getF_id() + "f");
                        // The nickname comes from a second parse of the data string.
                        intent.putExtra("userId1", JSONUtils.parseKeyAndValueToMap(map.get("data")).get("nickname"));
                        startActivity(intent);
                    }
                });
            }
        });
        cbMainBan.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A banner page carries its own part and shop_id, so a tap opens that shop the
                // same way a list tap does.
                openShop(adverts.get(position).get("part"), adverts.get(position).get("shop_id"));
            }
        });
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh repeats all four requests and the message check; each answer calls
                // finishRefresh through success().
                initHttp();
                initMessage();
            }
        });
    }

    /**
     * Opens a shop's detail page with its part and id plus the current location, read at tap time.
     */
    void openShop(String part, String id) {
        jump(FactoryDetailsAty.class, new JumpParameter().put("part", part).put("id", id)
                .put("lon", longitude).put("lan", latitude).put("str", district));
    }

    /**
     * The banner, the news and the three recommended lists, all for the current city.
     */
    void initHttp() {
        // The banner is per city; each answer replaces adverts and the banner pages together, so
        // taps and pages line up.
        HttpRequest.POST(me, HttpServices.advertList, new Parameter().add("city", city), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                Map<String, String> map = success(response, error);
                if (map == null) return;
                adverts = new Gson().fromJson(map.get("data"), new TypeToken<List<Map<String, String>>>() {
                }.getType());
                List<String> pics = new ArrayList<>();
                for (Map<String, String> advert : adverts) {
                    // Only each advert's pic becomes a page; the rest of the map stays in adverts
                    // for the tap handler.
                    pics.add(advert.get("pic"));
                }
                cbMainBan.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, pics);
                // The first image marks the other pages, the second marks the current one.
                cbMainBan.setPageIndicator(new int[]{R.mipmap.icon_xioabaipoint, R.mipmap.icon_xiaohuangpoint});
                cbMainBan.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            }
        });
        // The news is not tied to a city and sends no parameters.
        HttpRequest.POST(me, HttpServices.news, new Parameter(), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                Map<String, String> map = success(response, error);
                if (map == null) return;
                List<Map<String, String>> news = new Gson().fromJson(map.get("data"), new TypeToken<List<Map<String, String>>>() {
                }.getType());
                // Two tickers: the even news in the first, the odd ones in the second.
                List<String> first = new ArrayList<>();
                List<String> second = new ArrayList<>();
                // With five titles, indexes 0, 2 and 4 go to the first ticker and 1 and 3 to the
                // second; a single title leaves the second ticker empty.
                for (int i = 0; i < news.size(); i++) {
                    (i % 2 == 0 ? first : second).add(news.get(i).get("title"));
                }
                tvGundong.setTextList(first);
                tvGundong2.setTextList(second);
                // Scrolling starts only after both lists are set; onDestroyView stops both.
                tvGundong.startAutoScroll();
                tvGundong2.startAutoScroll();
            }
        });
        HttpRequest.POST(me, HttpServices.recommendation, new Parameter().add("city", city).add("lon", longitude)
                .add("lat", latitude).add("street", district), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                Map<String, String> map = success(response, error);
                if (map == null) return;
                // The whole response is parsed again as a bean, with
                // NullStringEmptyTypeAdapterFactory registered; only the formen and designer lists
                // are taken from it.
                RecommendationBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create()
                        .fromJson(response, RecommendationBean.class);
                // Cleared and refilled in place because these lists belong to the adapters; the
                // adapters are then told, and the sections hide when empty.
                factoryList.clear();
                factoryList.addAll(bean.getData().getFormen());
                designerList.clear();
                designerList.addAll(bean.getData().getDesigner());
                rvFactory.getAdapter().notifyDataSetChanged();
                rvStylist.getAdapter().notifyDataSetChanged();
                // An empty list hides its whole recommended section instead of leaving a blank
                // header.
                llZhuangTuijian.setVisibility(factoryList.isEmpty() ? View.GONE : View.VISIBLE);
                llSheTuijian.setVisibility(designerList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        // Supervisors come from groomShop with part "3", and only the first page (p = 1).
        HttpRequest.POST(me, HttpServices.groomShop, new Parameter().add("part", "3").add("city", city).add("p", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                Map<String, String> map = success(response, error);
                if (map == null) return;
                SuperVisorBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create()
                        .fromJson(response, SuperVisorBean.class);
                supervisorList.clear();
                supervisorList.addAll(bean.getData());
                rvSupervisor.getAdapter().notifyDataSetChanged();
                // The same rule for the supervisor section as for the other two.
                llJianTuijian.setVisibility(supervisorList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The red mark on the bell: unread system or order messages (the message screen's flags).
     */
    void initMessage() {
        // The token is read before the login check; either no login or no token hides the mark
        // without a request.
        String token = application.getUserInfo().get("token");
        if (!Config1.isLogin() || token == null) {
            rlHongdian.setVisibility(View.GONE);
            return;
        }
        HttpRequest.POST(me, HttpServices.msgStatus, new Parameter().add("token", token).add("member_type", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                Map<String, String> map = success(response, error);
                if (map == null) return;
                Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
                // A "0" for either system or order turns the mark on: system "1" with order "0"
                // shows it, both "1" hides it.
                boolean unread = data.get("system").equals("0") || data.get("order").equals("0");
                rlHongdian.setVisibility(unread ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The answer as a map when its code is "1", else null (other codes show their message). Also
     * ends a pull to refresh; null as well once the page's views are gone.
     */
    private Map<String, String> success(String response, Exception error) {
        // Checked first because answers can arrive after onDestroyView has unbound the views; a
        // null sml then stops every caller.
        if (sml == null) return null;
        // Called for every answer, failed or not, so a pull to refresh ends as soon as the first
        // of its answers arrives.
        sml.finishRefresh();
        if (error != null) {
            // A network failure shows one fixed message and stops there.
            toast("请求失败");
            return null;
        }
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
        // An answer that does not parse, or has no code, is dropped without a toast.
        if (map == null || map.get("code") == null) return null;
        // Only the code "1" counts as success; any other, such as "0", toasts the server's
        // message.
        if (!map.get("code").equals("1")) {
            toast(map.get("message"));
            return null;
        }
        return map;
    }

    public void onClick(View v) {
        // Each id maps to one destination; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.tv_dingwei:
            case R.id.iv_xiala:
                // Opened for a result, so the listener gets the chosen city and area back.
                jump(SelectCityAgainAty.class, null, new OnResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        // Closed without a choice: nothing changes.
                        if (parameter == null) return;
                        setLocation(parameter.getString("city_name"), parameter.getString("area_name"));
                        // A new city reloads the banner, news and lists; the message mark is not
                        // re-checked here.
                        initHttp();
                    }
                });
                break;
            case R.id.tv_et:
                // Search opens with empty text and the current location.
                jump(SearchAty.class, new JumpParameter().put("editcontent", "").put("longitude", longitude)
                        .put("latitude", latitude).put("street", district));
                break;
            case R.id.rl_1:
                // Each tile sends the text of its own title view with its type; for example, rl_2
                // sends tvTitle1's text and "2".
                openCategory(tvTitle0, "1");
                break;
            case R.id.rl_2:
                openCategory(tvTitle1, "2");
                break;
            case R.id.rl_3:
                openCategory(tvTitle3, "3");
                break;
            case R.id.rl_4:
                openCategory(tvTitle4, "4");
                break;
            case R.id.rl_5:
                openCategory(tvTitle5, "5");
                break;
            case R.id.rl_shejishi:
                // Designers and supervisors share one list screen, told apart by part "2" or "3",
                // the same values openShop uses.
                jump(FindStylistAty.class, new JumpParameter().put("part", "2").put("longitude", longitude)
                        .put("latitude", latitude).put("street", district));
                break;
            case R.id.rl_jianli:
                jump(FindStylistAty.class, new JumpParameter().put("part", "3").put("longitude", longitude)
                        .put("latitude", latitude).put("street", district));
                break;
            case R.id.rl_gongchang_tuijian:
                // Exactly one of gong and she carries its own name; the other is an empty string.
                jump(MasterRecommendAty.class, new JumpParameter().put("gong", "gong").put("she", ""));
                break;
            case R.id.rl_shejishi_tuijian:
                jump(MasterRecommendAty.class, new JumpParameter().put("gong", "").put("she", "she"));
                break;
            case R.id.rl_jianli_tuijian:
                jump(SupervisionAty.class);
                break;
            case R.id.rl_message:
                // The message screen needs a login; without one the tap goes to the login screen
                // instead.
                if (Config1.isLogin()) {
                    jump(MessageAty.class);
                } else {
                    jump(LoginAty.class);
                }
                break;
        }
    }

    /**
     * The shops of one decoration category; type is its place in OverManAty's list (1 新房装修 to 5
     * 办公装修).
     */
    void openCategory(TextView title, String type) {
        // The title is read from the tile's text view at tap time, and the coordinates go under a1
        // and a2 rather than longitude and latitude.
        jump(OverManAty.class, new JumpParameter().put("title", title.getText().toString()).put("type", type)
                .put("a1", longitude).put("a2", latitude).put("street", district));
    }
}
