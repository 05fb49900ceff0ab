/*
 * Routes the title bar's back button to the activity's onBackPressed and ignores the right button
 * unless a subclass overrides onRight.
 */
package com.zalvetra.jzsqtk.activity;

import android.app.Activity;

import com.zalvetra.jzsqtk.customView.TGTitle;

/**
 * 只有返回按钮的标题栏
 */
class BackTitleListener implements TGTitle.TitleListener {
    private final Activity activity;

    BackTitleListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }

    @Override
    public void onRight() {
    }
}
