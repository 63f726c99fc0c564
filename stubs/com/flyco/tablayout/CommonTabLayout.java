// Stand-in for FlycoTabLayout's CommonTabLayout (not served by any registry): one tab view per
// CustomTabEntity (its title); a tap selects the tab and calls the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {
    private final TabStrip strip;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
        }
        strip.setTabs(titles, new TabStrip.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                if (position == strip.current) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                    return;
                }
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }
        });
    }

    /** Selects a tab without calling the listener. */
    public void setCurrentTab(int currentTab) {
        strip.select(currentTab);
    }

    /** Width in dp of the dividers drawn between the tabs. */
    public void setDividerWidth(float dividerWidth) {
        strip.dividerWidth = dividerWidth * getResources().getDisplayMetrics().density;
        strip.invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
