// Stand-in for com.youth.banner 1.x Transformer: a small working replacement written from this app's calls.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page change animations for Banner; Default is the plain slide of ViewPager. */
public class Transformer implements ViewPager.PageTransformer {
    public static final Transformer Default = new Transformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
