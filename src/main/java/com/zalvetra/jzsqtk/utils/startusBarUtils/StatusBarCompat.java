/*
 * Sets the window's status bar colour, and clears the light-status-bar flag so the icons draw
 * light.
 */
package com.zalvetra.jzsqtk.utils.startusBarUtils;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏颜色和图标深浅
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** 状态栏图标用浅色（深色背景时） */
    public static void StatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Masks out only that one flag and keeps every other system UI flag.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
