/*
 * Shows a three-page image guide on first launch and otherwise goes straight to MainAty. initDatas
 * reads the "first" preference, and a worker thread hands the choice to the handler, which either
 * jumps and finishes or builds the pages and attaches the pager listener. The next button is
 * visible only while the third page is current. Its click stores "first" as true, so later
 * launches take the direct route.
 */
package alsavo.com.decorate.aty;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import alsavo.com.decorate.MainAty;
import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;
import alsavo.com.decorate.tools.NavigationBarUtil;
import alsavo.com.decorate.tools.PreferencesUtils;

@DarkNavigationBarTheme(true)
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_first)
@NavigationBarBackgroundColor(a = 0, b = 0, g = 0, r = 0)
public class FirstAty extends BaseAty {

    @BindView(R.id.in_viewpager)
    ViewPager viewPager;
    @BindView(R.id.bt_next)
    Button btNext;
    //引导页图片
    private List<ImageView> list;
    private List<Integer> pic;
    private ViewPagerAdapter adapter;
    /**
     * The handler is created while the activity is constructed, so its callback runs on the main
     * thread and both branches change views there even though the message comes from a worker
     * thread. Returning false also passes the message on to Handler's own handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    jump(MainAty.class);
                    finish();
                    break;
                case 2:
                    // Order matters here: setAdapter makes the pager ask for its count and pages,
                    // and getCount and instantiateItem read list, which initData fills with three
                    // image views.
                    initData();
                    viewPager.setVisibility(View.VISIBLE);
                    viewPager.setAdapter(adapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // position is the left page during a drag, so it is 2 only while the
                            // third page is settled. Swiping back toward the second page reports
                            // position 1 at once, which hides the button.
                            if(position==2){//第三页
                                btNext.setVisibility(View.VISIBLE);
                            }
                            if(position != 2){
                                if(btNext.getVisibility() == View.VISIBLE ){
                                    btNext.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Also hides the button when any page other than the third is
                            // selected, so selection changes are covered as well as drags.
                            if(position != 2){
                                if(btNext.getVisibility() == View.VISIBLE ){
                                    btNext.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    break;
            }
            return false;
        }
    });
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        list = new ArrayList<>();
        pic = new ArrayList<>();
        //判断虚拟按键
        if(NavigationBarUtil.hasNavigationBar(this)){
            //设置 viewgroup 的 setPadding
            NavigationBarUtil.initActivity(findViewById(android.R.id.content));
        }
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // Defaults to false, so a fresh install or cleared preferences send message 2 and show the
        // guide.
        final boolean first = PreferencesUtils.getBoolean(this,"first",false);
        // The worker thread posts message 1 once the guide has been left through its button, and
        // message 2 until then. The jump and finish still happen on the main thread through the
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg=new Message();
                msg.what=first?1:2;
                handler.sendMessage(msg);
            }
        }).start();
    }
    @Override
    public void setEvents() {
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(MainAty.class);
                // Storing true here is what makes the next launch's initDatas send message 1 and
                // skip the guide.
                PreferencesUtils.putBoolean(FirstAty.this,"first",true);
                finish();
            }
        });
    }

    //加载数据
    private void initData() {
        // Each call rebuilds pic, list and adapter from scratch. With three drawables, getCount
        // returns 3 and the page that shows the button is index 2.
        pic=new ArrayList<>();
        pic.add(R.mipmap.icon_1);
        pic.add(R.mipmap.icon_2);
        pic.add(R.mipmap.icon_3);
        list = new ArrayList<>();
        adapter = new ViewPagerAdapter();

        for (Integer index:pic) {
            ImageView image=new ImageView(this);
            image.setImageResource(index);
            image.setScaleType(ImageView.ScaleType.FIT_XY);//拉伸填满
            list.add(image);
            //设置轮播图小图标
            ImageView point = new ImageView(this);
            LinearLayout .LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 40, 0);//设置Margin边距，单位为px 左上右下
        }
    }

    /**
     * Serves the ready-made ImageViews in list instead of inflating one per position. The page
     * object it returns is the view itself, which is why isViewFromObject can compare by identity.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position), 0);
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view it added; the view stays in list and is added again if that
            // page comes back.
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    }

}
