/*
 * Fills TestReportActivity's ten view fields from the inflated report layout, using a required
 * lookup with a cast for each one. On unbind it sets all ten back to null, so the activity no
 * longer holds the views.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;

/**
 * Binds the report's title bar, numbers and answer card to the activity.
 */
public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type, so a mismatched layout fails as soon as binding runs.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    // fl_content is the container the activity later adds its DefaultPage to.
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_report_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvTime'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_report_right, "field 'tvRight'", TextView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_report_wrong, "field 'tvWrong'", TextView.class);
    // rvCard gets its grid layout manager and adapter later, in the activity's initView.
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_report_card, "field 'rvCard'", RecyclerView.class);
    target.tvWrongExplain = Utils.findRequiredViewAsType(source, R.id.tv_wrong_explain, "field 'tvWrongExplain'", TextView.class);
    target.tvAllExplain = Utils.findRequiredViewAsType(source, R.id.tv_all_explain, "field 'tvAllExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportActivity target = this.target;
    // Unbinding again throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fl_content = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvTime = null;
    target.tvRight = null;
    target.tvWrong = null;
    target.rvCard = null;
    target.tvWrongExplain = null;
    target.tvAllExplain = null;
  }
}
