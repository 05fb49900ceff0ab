/*
 * Looks up MyRedPacketActivity's title, tab bar and pager by id in a root view and assigns them to
 * its fields; unbind clears the three fields and can run only once.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;

/**
 * Butter Knife unbinder for the red envelope screen.
 */
public class MyRedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value means the binding is already released.
   */
  private MyRedPacketActivity target;

  @UiThread
  public MyRedPacketActivity_ViewBinding(MyRedPacketActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.tabRed = Utils.findRequiredViewAsType(source, R.id.tab_red, "field 'tabRed'", TabLayout.class);
    target.vpRed = Utils.findRequiredViewAsType(source, R.id.vp_red, "field 'vpRed'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedPacketActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabRed = null;
    target.vpRed = null;
  }
}
