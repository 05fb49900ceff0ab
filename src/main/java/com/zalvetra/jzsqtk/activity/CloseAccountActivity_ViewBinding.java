/*
 * Assigns the title bar and the close-account button of the given root view to the activity's
 * fields. It clears them on unbind, which may run only once.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;

public class CloseAccountActivity_ViewBinding implements Unbinder {
  private CloseAccountActivity target;

  @UiThread
  public CloseAccountActivity_ViewBinding(CloseAccountActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    // The button is bound as a plain View, so no type is checked for it.
    target.btnCloseAccount = Utils.findRequiredView(source, R.id.btn_close_account, "field 'btnCloseAccount'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnCloseAccount = null;
  }
}
