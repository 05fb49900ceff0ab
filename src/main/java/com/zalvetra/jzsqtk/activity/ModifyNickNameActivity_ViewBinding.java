/*
 * Looks up the title and nickname field by id in a root view and assigns them to
 * ModifyNickNameActivity; unbind clears both fields and can run only once.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.ClearEditText;
import com.zalvetra.jzsqtk.customView.TGTitle;

/**
 * Butter Knife unbinder for the nickname editor's two views.
 */
public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and nulled there, which lets a repeat call be detected.
   */
  private ModifyNickNameActivity target;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etNickname = null;
  }
}
