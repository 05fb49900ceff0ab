/*
 * Looks up three views of the find fragment's layout by id and stores them in the fragment's
 * fields, and unbind clears those fields again.
 */
package com.zalvetra.jzsqtk.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;

/**
 * Binds the views of FindFragment.
 */
public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it so that a second call fails.
   */
  private FindFragment target;

  /**
   * Each lookup throws at once, naming the field, if the id is missing from the source view or the
   * view has another type.
   */
  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveCountdown = Utils.findRequiredViewAsType(source, R.id.tv_live_countdown, "field 'tvLiveCountdown'", TextView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind is a usage error and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.tvLiveName = null;
    target.tvLiveCountdown = null;
    target.llLive = null;
  }
}
