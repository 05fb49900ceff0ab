// Stand-in for com.youth.banner 1.x BannerConfig: a small working replacement written from this app's calls.
package com.youth.banner;

import android.view.Gravity;

/** Indicator style and placement values for Banner. */
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
