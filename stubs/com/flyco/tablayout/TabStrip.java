// Stand-in for FlycoTabLayout's tab row (not served by any registry): the row of tab
// views shared by CommonTabLayout and SlidingTabLayout. It marks the current tab (text colour and
// an underline) and draws the dividers between tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class TabStrip extends LinearLayout {
    interface OnTabClick {
        void onTabClick(int position);
    }

    /**
     * These text colours are fixed, unlike FlycoTabLayout, which reads its selected and unselected
     * text colours from its tl_ layout attributes; this row never sees the attributes given in the
     * layout.
     */
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;
    private final Paint paint = new Paint();
    private final float density = getResources().getDisplayMetrics().density;
    int current;
    float dividerWidth;

    TabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /** Builds one TextView per title; a tap on it goes to onTabClick with its position. */
    void setTabs(List<String> titles, final OnTabClick onTabClick) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick.onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        select(Math.max(0, Math.min(current, titles.size() - 1)));
    }

    void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dividerWidth > 0) {
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(dividerWidth);
            for (int i = 0; i < getChildCount() - 1; i++) {
                float x = getChildAt(i).getRight();
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
        }
        View tab = getChildAt(current);
        if (tab != null) {
            paint.setColor(SELECTED_COLOR);
            canvas.drawRect(tab.getLeft(), getHeight() - 2 * density, tab.getRight(), getHeight(), paint);
        }
    }
}
