/*
 * Looks up LiveClassActivity's three views by id in a root view and assigns them to its fields;
 * unbind clears them, and it can run only once.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;

/**
 * Binds the views of LiveClassActivity.
 */
public class LiveClassActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private LiveClassActivity target;

  @UiThread
  public LiveClassActivity_ViewBinding(LiveClassActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // The rv_paper id is bound to the rvLive field.
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveClassActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.flContent = null;
    target.rvLive = null;
  }
}
