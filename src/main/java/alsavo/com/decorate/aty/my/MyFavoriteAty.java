/*
 * Shows the user's favorites as two swipeable tabs, 案例 and 文章, and can clear the favorites of the
 * tab in view. initViews creates the title and fragment lists, and initDatas fills them in step,
 * so index i in both lists describes the same tab. The pager adapter reads those shared lists
 * directly. Tapping 清空 opens a confirmation dialog. Confirming sends a POST whose type is derived
 * from the current tab. A success response posts a "delete" MessageEvent on the default EventBus
 * for any subscriber to react to.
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

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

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
import alsavo.com.decorate.fgt.my.CaseFgt;
import alsavo.com.decorate.fgt.my.DecorateFgt;
import alsavo.com.decorate.json.JSONUtils;

/**
 * 我的收藏
 */

@Layout(R.layout.aty_my_favorite)
@NavigationBarBackgroundColor(r = 0,g = 0,b = 0,a = 255)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
public class MyFavoriteAty extends BaseAty {

    @BindView(R.id.tl_online_order)
    SlidingTabLayout tlOnlineOrder;
    @BindView(R.id.vp_online_order)
    ViewPager vpOnlineOrder;
    /**
     * Kept at the same size and order as fragments; getPageTitle indexes both with one position.
     */
    private List<String> mTitle;// 标题
    private List<Fragment> fragments;// 页面列表
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mTitle = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        // initDatas relies on the lists created in initViews and on the bound views, so it must
        // run after initViews.
        mTitle.add("案例");
        mTitle.add("文章");
        fragments.add(CaseFgt.newInstance(1));
        fragments.add(DecorateFgt.newInstance(2));
        // Attaching the adapter before setViewPager lets the tab layout read the page count and
        // titles.
        viewPagerAdapter = new ViewPagerAdapter(me.getSupportFragmentManager());
        vpOnlineOrder.setAdapter(viewPagerAdapter);
        tlOnlineOrder.setViewPager(vpOnlineOrder);
        vpOnlineOrder.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.tv_clean:// 清空
                new LoginOutDialog(me, "6", new LoginOutDialog.SignListener() {

                    @Override
                    public void sign() {
                        // The type sent is the tab index plus one: tab 0 (案例) sends "1" and tab 1
                        // (文章) sends "2", so reordering the tabs changes what is deleted.
                        HttpRequest.POST(me, "https://www.decorate-api.example/index.php/Api/GetList/delMemberCollect", new Parameter()
                                        .add("token", token)
                                        .add("type", String.valueOf(vpOnlineOrder.getCurrentItem() + 1))
                                , new ResponseListener() {
                                    @Override
                                    public void onResponse(String response, Exception error) {
                                        if (error == null) {
                                            Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(response);
                                            // An unparseable response or one without a code ends
                                            // silently, with no toast.
                                            if (maps == null) {
                                                return;
                                            }
                                            if (maps.get("code") == null) {
                                                return;
                                            }
                                            // Only code "1" counts as success; any other code just
                                            // shows the server's message.
                                            if (maps.get("code").equals("1")) {
                                                toast(maps.get("message"));
                                                // Posted only on success, so listeners refresh only
                                                // after the server has confirmed the clear.
                                                EventBus.getDefault().post(new MessageEvent("delete"));
                                            } else {
                                                toast(maps.get("message"));
                                            }
                                        } else {
                                            // A transport error shows a generic message, and the
                                            // exception is logged for diagnosis.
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
     * ViewPager适配器
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instead of creating a new one, so each tab keeps one
            // instance for the screen's life.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The sliding tab layout takes its labels from here, so the list size must match
            // fragments.
            return mTitle.get(position);
        }

        // 在这里调用了这个方法,就可以不销毁前一个页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
