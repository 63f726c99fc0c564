/*
 * Builds the main screen: a four-tab bottom bar whose tabs each own one fragment, with only the
 * selected fragment visible in fl_main. initViews finds the tab bar, initDatas creates the
 * fragments and tab entries and shows tab 0, and setEvents routes tab taps to showTab. The last
 * two use tabMain, so initViews must run before them.
 */
package alsavo.com.decorate;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.support.v4.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.base.BaseFgt;
import alsavo.com.decorate.fgt.FitmentFgt;
import alsavo.com.decorate.fgt.HomeFgt;
import alsavo.com.decorate.fgt.MyFgt;
import alsavo.com.decorate.fgt.NoSingleFgt;
import alsavo.com.decorate.tools.TabEntity;

/**
 * The main screen: the tab bar at the bottom and one fragment per tab above it.
 */
@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_main)
@NavigationBarBackgroundColor(a = 255, b = 255, g = 255, r = 255)
public class MainAty extends BaseAty {

    /**
     * titles[i] labels the tab whose fragment is fragments[i], so both arrays must keep the same
     * length and order.
     */
    private String[] titles = {"首页", "装修攻略", "免单", "我的"};
    private BaseFgt[] fragments;
    private CommonTabLayout tabMain;

    @Override
    public void initViews() {
        super.initViews();
        tabMain = findViewById(R.id.tab_main);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        fragments = new BaseFgt[]{HomeFgt.newInstance(), FitmentFgt.newInstance(), NoSingleFgt.newInstance(), MyFgt.newInstance()};
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        tabMain.setTabData(tabs);
        showTab(0);
    }

    @Override
    public void setEvents() {
        tabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Shows the tab's fragment and hides the others. A fragment is added the first time its tab is
     * shown; shown again later, it is told through tabLayout().
     */
    private void showTab(int position) {
        // Example: showTab(0) adds fragment 0; showTab(2) then hides 0 and adds 2; showTab(0)
        // again hides 2, shows 0 and calls its tabLayout(). position must be 0 to 3.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseFgt fragment : fragments) {
            if (fragment != fragments[position] && fragment.isAdded()) transaction.hide(fragment);
        }
        BaseFgt fragment = fragments[position];
        boolean added = fragment.isAdded();
        if (added) transaction.show(fragment);
        else transaction.add(R.id.fl_main, fragment);
        // commitNow applies the change at once, so isAdded() is current on the next call and
        // tabLayout() runs after the fragment is shown.
        transaction.commitNow();
        if (added) fragment.tabLayout();
    }
}
