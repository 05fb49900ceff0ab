/*
 * Fills SMSLoginActivity's view fields from a source view. Clicks on the send button, interest row
 * and login button go through DebouncingOnClickListener to target.onClick. The three clickable
 * views are also kept here so unbind() can remove their listeners. unbind() clears every field and
 * may run only once; a second call throws IllegalStateException.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class SMSLoginActivity_ViewBinding implements Unbinder {
  private SMSLoginActivity target;

  private View btnSendView;
  private View rlGanxingquView;
  private View btnLoginView;

  @UiThread
  public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", ClearEditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    // Find and cast are separate here because the same view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGanxingqu = Utils.findRequiredViewAsType(source, R.id.tv_ganxingqu, "field 'tvGanxingqu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ganxingqu, "field 'rlGanxingqu' and method 'onClick'");
    target.rlGanxingqu = Utils.castView(view, R.id.rl_ganxingqu, "field 'rlGanxingqu'", RelativeLayout.class);
    rlGanxingquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    target.cb_yinsi = Utils.findRequiredViewAsType(source, R.id.cb_yinsi, "field 'cb_yinsi'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSLoginActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgTitle = null;
    target.etUserId = null;
    target.etYanzhengma = null;
    target.btnSend = null;
    target.tvGanxingqu = null;
    target.rlGanxingqu = null;
    target.btnLogin = null;
    target.tv_yinsi = null;
    target.cb_yinsi = null;

    // Removing the listeners stops these views from holding references back to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    rlGanxingquView.setOnClickListener(null);
    rlGanxingquView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
