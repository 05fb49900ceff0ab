/*
 * Binds the shared question-pager views into QuestionPagesActivity and clears them on unbind.
 * SearchActivity's binding extends this class to add its own field.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;

public class QuestionPagesActivity_ViewBinding implements Unbinder {
  private QuestionPagesActivity target;

  @UiThread
  public QuestionPagesActivity_ViewBinding(QuestionPagesActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tv_collect is an optional lookup, so a layout without it leaves tvCollect null, and the
    // activity checks for that before every use.
    target.tvCollect = Utils.findOptionalViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.vpQuestion = Utils.findRequiredViewAsType(source, R.id.vp_question, "field 'vpQuestion'", ViewPager.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPagesActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvNum = null;
    target.tvCollect = null;
    target.vpQuestion = null;
    target.flContent = null;
  }
}
