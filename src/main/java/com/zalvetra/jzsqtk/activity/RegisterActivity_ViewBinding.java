/*
 * Connects the registration layout to RegisterActivity. It fills the title, phone, code and
 * send-button fields and sends clicks on btn_send and btn_next to the activity's single onClick.
 * The two clickable views are also kept in this class, so unbind can remove their listeners as
 * well as clear the activity's fields.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.ClearEditText;
import com.zalvetra.jzsqtk.customView.TGTitle;

/** Also binds ForgetPasswordActivity, which has no binding of its own. */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnSendView;
  private View btnNextView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", ClearEditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    // btn_send is looked up once and used twice: it is cast to Button for the field, and it also
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // ButterKnife's debouncing listener ignores repeat taps that arrive before it re-enables
    // clicks on the next main-thread pass. It hands the clicked view to onClick, which tells the
    // two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_next has no field in the activity; this reference is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etUserId = null;
    target.etYanzhengma = null;
    target.btnSend = null;

    // Removing the listeners drops their hold on the activity, which the anonymous classes
    // capture.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
