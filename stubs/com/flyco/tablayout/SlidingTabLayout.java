// Stand-in for FlycoTabLayout's SlidingTabLayout (not served by any registry): setViewPager() makes
// one tab per page from the adapter's page titles; a tap shows that page and the current tab follows
// the pager's page changes.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip strip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Needs the pager's adapter set first: the tabs are read from it once, here. */
    public void setViewPager(final ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        strip.setTabs(titles, new TabStrip.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                strip.select(position);
            }
        });
        strip.select(viewPager.getCurrentItem());
    }
}
