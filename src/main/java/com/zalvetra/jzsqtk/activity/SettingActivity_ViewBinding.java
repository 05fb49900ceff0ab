/*
 * Looks up the settings screen's title bar and three clickable rows in the inflated layout, puts
 * them in SettingActivity's fields, and clears them on unbind.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    // These three are bound as plain View, since the activity only sets their click listeners and
    // visibility.
    target.tvVersion = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvCloseAccount = Utils.findRequiredView(source, R.id.tv_close_account, "field 'tvCloseAccount'");
    target.btnLogout = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvVersion = null;
    target.tvCloseAccount = null;
    target.btnLogout = null;
  }
}
