/*
 * Looks up MyMessageListActivity's title, list, pull layout and content frame by id in a root view
 * and assigns them to its fields; unbind clears all four and can run only once.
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
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;
import com.zalvetra.jzsqtk.customView.TGTitle;

/**
 * Butter Knife unbinder for the message list screen.
 */
public class MyMessageListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as released.
   */
  private MyMessageListActivity target;

  @UiThread
  public MyMessageListActivity_ViewBinding(MyMessageListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    // The rv_paper id is bound to the rvMessage field.
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvMessage'", RecyclerView.class);
    // The fragment_consultation_ptr id is bound as the activity's pull layout.
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'ptrLayout'", PtrClassicRefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvMessage = null;
    target.ptrLayout = null;
    target.fl_content = null;
  }
}
