/*
 * Wallet screen showing the member's balance and a three-tab transaction list. The balance first
 * comes from the jump parameter "money" and is then refreshed from the personal endpoint on every
 * onResume. The tab titles and the WalletFgt pages live in two parallel lists that the inner pager
 * adapter indexes by position. A reply code of "-1" ends the session: it clears the login flag,
 * closes all activities and opens the login screen.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.HttpRequest;
import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.listener.ResponseListener;
import administrator.example.com.framing.util.AppManager;
import administrator.example.com.framing.util.JumpParameter;
import administrator.example.com.framing.util.Parameter;

import android.os.Bundle;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alsavo.com.decorate.R;
import alsavo.com.decorate.aty.LoginAty;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.bean.my.UserMyBean;
import alsavo.com.decorate.fgt.my.WalletFgt;
import alsavo.com.decorate.json.JSONUtils;
import alsavo.com.decorate.json.NullStringEmptyTypeAdapterFactory;
import alsavo.com.decorate.tools.Config1;

@Layout(R.layout.aty_wallet)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(r = 0, g = 0, b = 0, a = 255)
public class WalletAty extends BaseAty {
    @BindView(R.id.tl_online_order)
    SlidingTabLayout tlOnlineOrder;
    @BindView(R.id.vp_online_order)
    ViewPager vpOnlineOrder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_question)
    ImageView tvQuestion;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;

    /**
     * Holds the last parsed profile reply; only its balance is read here.
     */
    UserMyBean userMyBean;

    /**
     * Created in initViews and filled in initDatas. The title and fragment lists must stay the
     * same length and in matching order, because the adapter reads both by the same position.
     */
    private List<String> mTitle;
    private List<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mTitle = new ArrayList<>();
        fragments = new ArrayList<>();

        // Shows the balance passed by the caller until the request in onResume replaces it.
        if (getParameter() != null && getParameter().getString("money") != null)
            tvYue.setText(getParameter().getString("money"));
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Tab order matches the fragment arguments below: all is "1", income is "2", expense is
        // "3".
        mTitle.add("全部");
        mTitle.add("收入");
        mTitle.add("支出");
        fragments.add(WalletFgt.newInstance("1"));
        fragments.add(WalletFgt.newInstance("2"));
        fragments.add(WalletFgt.newInstance("3"));
        // The adapter goes onto the pager before setViewPager, because the tab layout reads its
        // titles from the pager's adapter.
        viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());
        vpOnlineOrder.setAdapter(viewPagerAdapter);
        tlOnlineOrder.setViewPager(vpOnlineOrder);
        vpOnlineOrder.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the balance current after returning from the withdraw
        // screen.
        initHttp();
    }

    private void initHttp() {
        HttpRequest.POST(me, "https://api.decorate.example/index.php/Api/Member/personal", new Parameter()
                .add("token", token)
                .add("is_member", "1"), new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // error is not checked here. Only a map-less or code-less reply is filtered out.
                final Map<String, String> map = JSONUtils.parseKeyAndValueToMap(response);
                if (map == null || map.get("code") == null)
                    return;
                if (map.get("code").equals("1")) {
                    Log.e("response", response);
                    // Parses the whole reply into UserMyBean with the project's
                    // NullStringEmptyTypeAdapterFactory registered.
                    Gson g = new GsonBuilder().registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>()).create();
                    userMyBean = g.fromJson(response, UserMyBean.class);
                    tvYue.setText(String.valueOf(userMyBean.getData().getBalance()));
                } else if (map.get("code").equals("-1")) {
                    // Clears the stored login state, closes every activity and starts the login
                    // screen.
                    Config1.setLoginState(false);
                    AppManager.getInstance().killAllActivity();
                    jump(LoginAty.class);
                } else {
                    toast(map.get("message"));
                }
            }
        });
    }

    /**
     * Serves the prebuilt fragments from the activity's lists, so the page count and titles follow
     * those lists.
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

        // 不销毁页面，保留已创建的 Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Back closes the screen, the question icon opens the common-problems screen, and withdraw
     * opens the withdrawal screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_question, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_question:
                jump(CommonProblemAty.class);
                break;
            case R.id.tv_tixian:
                jump(WithDrawMoneyAty.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
