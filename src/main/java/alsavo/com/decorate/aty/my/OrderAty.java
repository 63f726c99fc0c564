/*
 * Shows the user's orders as nine swipeable tabs, from 全部 to 退款, each backed by an OrderFgt
 * created with its own number. initDatas builds the title and fragment lists in pairs, hands them
 * to a pager adapter and links that pager to the tab layout. The adapter reads the two lists by
 * position. The back icon closes the screen. The customer-service icon only shows a
 * not-yet-available toast.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.fgt.my.OrderFgt;

/**
 * 我的订单
 */
@DarkNavigationBarTheme(false)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_order)
@NavigationBarBackgroundColor(a = 255, b = 0, g = 0, r = 0)
public class OrderAty extends BaseAty {

    @BindView(R.id.tv_kefu)
    ImageView tvKefu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_online_order)
    SlidingTabLayout tlOnlineOrder;
    @BindView(R.id.vp_online_order)
    ViewPager vpOnlineOrder;
    private List<String> mTitle;// 标题
    private List<Fragment> fragments;// 页面列表

    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // Both lists are created here rather than in initViews, so the adapter must not be used
        // before initDatas runs.
        mTitle = new ArrayList<>();
        fragments = new ArrayList<>();
        // Each title is added right before its fragment. The numbers passed to newInstance are not
        // in tab order (1, 6, 8, 12, 4, 3, 5, 11, 7), so a tab's number must move with its title.
        mTitle.add("全部");
        fragments.add(OrderFgt.newInstance(1));
        mTitle.add("待签约");
        fragments.add(OrderFgt.newInstance(6));
        mTitle.add("待付款");
        fragments.add(OrderFgt.newInstance(8));
        mTitle.add("待施工");
        fragments.add(OrderFgt.newInstance(12));
        mTitle.add("施工中");
        fragments.add(OrderFgt.newInstance(4));
        mTitle.add("待竣工");
        fragments.add(OrderFgt.newInstance(3));
        mTitle.add("待评价");
        fragments.add(OrderFgt.newInstance(5));
        mTitle.add("已完成");
        fragments.add(OrderFgt.newInstance(11));
        mTitle.add("退款");
        fragments.add(OrderFgt.newInstance(7));
        viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());
        vpOnlineOrder.setAdapter(viewPagerAdapter);
        tlOnlineOrder.setViewPager(vpOnlineOrder);
        // Opens on the first tab, 全部.
        vpOnlineOrder.setCurrentItem(0);
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_kefu:// 客服
                // No action beyond the toast.
                toast("该功能暂未开放，敬请期待");
                break;
        }
    }

    /**
     * ViewPager适配器
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance built in initDatas, so a tab's fragment is never rebuilt by
            // the adapter.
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

        // 在这里调用了这个方法,就可以不销毁前一个页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
