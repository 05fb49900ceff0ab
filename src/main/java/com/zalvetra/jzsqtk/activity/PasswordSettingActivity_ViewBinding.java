/*
 * Binds PasswordSettingActivity's six view fields either against the window's decor view or
 * against a root view passed in. unbind undoes this once: it clears the fields, detaches both
 * listeners and drops the kept views, and a second call throws.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.ClearEditText;
import com.zalvetra.jzsqtk.customView.TGTitle;

/**
 * Binds the activity's fields to views by id and routes the next button and the interest row to
 * onViewClicked through debouncing listeners.
 */
public class PasswordSettingActivity_ViewBinding implements Unbinder {
  private PasswordSettingActivity target;

  /**
   * The clickable views are kept here because the activity's own fields are cleared before their
   * listeners are removed.
   */
  private View btnNextView;
  private View rlGanxingquView;

  @UiThread
  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // The decor view spans the whole window, so any id set through setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'etPassword2'", ClearEditText.class);
    // One lookup serves both the field and the click listener; the description names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    // castView throws if the view found is not a Button.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the view so onViewClicked can tell the two sources apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ganxingqu, "field 'rlGanxingqu' and method 'onViewClicked'");
    target.rlGanxingqu = Utils.castView(view, R.id.rl_ganxingqu, "field 'rlGanxingqu'", RelativeLayout.class);
    rlGanxingquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_ganxingqu is bound as a field only, with no click listener.
    target.tvGanxingqu = Utils.findRequiredViewAsType(source, R.id.tv_ganxingqu, "field 'tvGanxingqu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordSettingActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.btnNext = null;
    target.rlGanxingqu = null;
    target.tvGanxingqu = null;

    // Removing the listeners keeps these views from calling into the activity after unbind.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlGanxingquView.setOnClickListener(null);
    rlGanxingquView = null;
  }
}
