/*
 * A debounced click listener that keeps a binding and a target activity and forwards each click to
 * the target's onClick.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TargetClickListener extends DebouncingOnClickListener {
  final SMSLoginActivity_ViewBinding binding;
  final SMSLoginActivity target;

  TargetClickListener(SMSLoginActivity_ViewBinding binding, SMSLoginActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View v) {
    target.onClick(v);
  }
}
