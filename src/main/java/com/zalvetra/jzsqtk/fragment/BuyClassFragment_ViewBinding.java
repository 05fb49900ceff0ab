/*
 * Connects a BuyClassFragment to the tab and pager views in its inflated layout, and clears those
 * references again when unbind is called.
 */
package com.zalvetra.jzsqtk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.jzsqtk.R;

public class BuyClassFragment_ViewBinding implements Unbinder {
    private BuyClassFragment target;

    @UiThread
    public BuyClassFragment_ViewBinding(BuyClassFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the view up by id and casts it. If the view is missing or
        // has the wrong type, it throws an error that names the field.
        target.ta_buyclass = Utils.findRequiredViewAsType(source, R.id.ta_buyclass, "field 'ta_buyclass'", TabLayout.class);
        target.vp_buyclass = Utils.findRequiredViewAsType(source, R.id.vp_buyclass, "field 'vp_buyclass'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyClassFragment target = this.target;
        // target is set to null just below, so a second unbind call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ta_buyclass = null;
        target.vp_buyclass = null;
    }
}
