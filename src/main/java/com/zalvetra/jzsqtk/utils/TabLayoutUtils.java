/*
 * Gives every tab view of a TabLayout equal left and right margins, converting the dp value to
 * pixels once before the loop.
 */
package com.zalvetra.jzsqtk.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 给每个标签两边留出 marginDp 的间距
 */
public class TabLayoutUtils {

    public static void setTabWidth(TabLayout tabLayout, int marginDp) {
        int margin = DensityUtil.dip2px(tabLayout.getContext(), marginDp);
        // Relies on the TabLayout's first child being the strip that holds the tab views, each
        // carrying LinearLayout params.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            // The params are set back so the layout change takes effect.
            tab.setLayoutParams(params);
        }
    }
}
