/*
 * Looks up the title bar, content frame and list by id in the given root view and assigns them to
 * the activity's fields. unbind clears those fields once and throws if it is called again.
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

public class ChooseExamActivity_ViewBinding implements Unbinder {
  private ChooseExamActivity target;

  @UiThread
  public ChooseExamActivity_ViewBinding(ChooseExamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fl_content = null;
    target.recycler = null;
  }
}
