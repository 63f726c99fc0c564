// Stand-in for FlycoTabLayout's CommonTabLayout (not served by any registry): one tab view per
// CustomTabEntity (its title, and its icon above it when it has one); a tap selects the tab and
// calls the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {
    private final TabStrip strip;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities = tabEntities;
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
        setCurrentTab(strip.current);
    }

    /** Selects a tab without calling the listener. */
    public void setCurrentTab(int currentTab) {
        strip.select(currentTab);
        for (int i = 0; i < tabEntities.size(); i++) {
            CustomTabEntity entity = tabEntities.get(i);
            ((TextView) strip.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0,
                    i == currentTab ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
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
