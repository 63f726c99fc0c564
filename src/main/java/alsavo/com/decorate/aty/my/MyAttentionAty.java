/*
 * Reads the saved location from Preferences and builds three list fragments in "guan" mode. Each
 * fragment is paired with a tab title, and together they are shown in a ViewPager linked to the
 * SlidingTabLayout. The clear button first shows a LoginOutDialog. Only when the dialog calls
 * sign() is the unfollow-all request sent, for the part that matches the current tab. On a success
 * code, a "delete_guan" event goes out on EventBus so the lists reload.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;
import administrator.example.com.framing.util.Preferences;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.MessageEvent;
import alsavo.com.decorate.dialog.LoginOutDialog;
import alsavo.com.decorate.fgt.recommend.ForemanFgt;
import alsavo.com.decorate.fgt.recommend.SupervisorFgt;
import alsavo.com.decorate.json.JSONUtils;

/**
 * 我的关注: the followed decoration units, designers and supervisors, one tab each (the followed
 * modes of ForemanFgt and SupervisorFgt). "清空" unfollows everything on the current tab.
 */
@Layout(R.layout.aty_my_attention)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class MyAttentionAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.tl_online_order)
    SlidingTabLayout tlOnlineOrder;
    @BindView(R.id.vp_online_order)
    ViewPager vpOnlineOrder;
    /**
     * These two lists run in parallel: index i gives both the title and the page of tab i. The
     * adapter reads both lists, so they must be filled together, in the same order. They are
     * created in initViews because BaseAty calls it before initDatas, which fills them.
     */
    private List<String> mTitle;
    private List<Fragment> fragments;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mTitle = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // Each default equals its own key, so when nothing is stored the fragments receive that
        // literal text, for example lon "aa1".
        String lon = Preferences.getInstance().getString(me, "aa1", "aa1");
        String lat = Preferences.getInstance().getString(me, "aa2", "aa2");
        String street = Preferences.getInstance().getString(me, "district", "district");
        String city = Preferences.getInstance().getString(me, "city", "city");
        mTitle.add("装饰单位");
        mTitle.add("设计师");
        mTitle.add("监理");
        // Tab i shows the followed shops of part i + 1.
        fragments.add(ForemanFgt.newInstance("3", "guan", lon, lat, street, city));
        fragments.add(ForemanFgt.newInstance("4", "guan", lon, lat, street, city));
        fragments.add(SupervisorFgt.newInstance("2", "guan", lon, lat, street, city));
        // The adapter hands out the instances already built in fragments. It does not create new
        // ones.
        vpOnlineOrder.setAdapter(new ViewPagerAdapter(me.getSupportFragmentManager()));
        tlOnlineOrder.setViewPager(vpOnlineOrder);
        vpOnlineOrder.setCurrentItem(0);
    }

    @Override
    public void setEvents() {
    }

    @OnClick({R.id.iv_back, R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clean:
                // The request below is sent only if the dialog calls sign(). If the dialog is
                // dismissed in any other way, nothing is posted.
                new LoginOutDialog(me, "6", new LoginOutDialog.SignListener() {
                    @Override
                    public void sign() {
                        // part is worked out when the user confirms, not when the dialog opens. On
                        // the 设计师 tab (item 1) it is "2".
                        HttpRequest.POST(me, "https://www.shop-service.example/index.php/Api/shop/delAllConcern", new Parameter()
                                        .add("token", token)
                                        .add("part", String.valueOf(vpOnlineOrder.getCurrentItem() + 1))
                                , new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                                            if (maps == null || maps.get("code") == null) {
                                                return;
                                            }
                                            // The server message is shown whatever the code is,
                                            // success or not.
                                            toast(maps.get("message"));
                                            if (maps.get("code").equals("1")) {
                                                // The followed lists reload on "delete_guan"; ForemanFgt
                                                // only with aa 2, taking lon/lat from the event.
                                                MessageEvent event = new MessageEvent("delete_guan");
                                                event.setAa(2);
                                                // Location is read again from Preferences at this
                                                // point, so the event carries the current saved
                                                // values rather than those given to the fragments.
                                                event.经度 = Preferences.getInstance().getString(me, "aa1", "aa1");
                                                event.纬度 = Preferences.getInstance().getString(me, "aa2", "aa2");
                                                EventBus.getDefault().post(event);
                                            }
                                        } else {
                                            // A network failure only shows a toast and logs. The
                                            // lists stay as they are.
                                            toast("请求失败");
                                            Log.e("请求失败", error.toString());
                                        }
                                    }
                                });
                    }
                }).show();
                break;
        }
    }

    /**
     * getItem returns entries from the activity's own lists. A page count larger than
     * fragments.size() would throw.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

        // Keeps the pages alive when they scroll out of view.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
