/*
 * Connects RedEnvelopesFragment's fields to views found in the given layout root and routes clicks
 * on the instructions text to the fragment's onClick. The constructor performs every lookup and
 * attaches the listener. unbind later clears those fields and the listener so the fragment holds
 * no views.
 */
package com.zalvetra.jzsqtk.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;

public class RedEnvelopesFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value means the bindings were already
   * cleared.
   */
  private RedEnvelopesFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View tvInstructionsView;

  @UiThread
  public RedEnvelopesFragment_ViewBinding(final RedEnvelopesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class fails here instead of
    // leaving a null field.
    target.red_recyclerview = Utils.findRequiredViewAsType(source, R.id.red_recyclerview, "field 'red_recyclerview'", RecyclerView.class);
    target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Instructions, "field 'tv_Instructions' and method 'onClick'");
    target.tv_Instructions = Utils.castView(view, R.id.tv_Instructions, "field 'tv_Instructions'", TextView.class);
    tvInstructionsView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_suoming = Utils.findRequiredViewAsType(source, R.id.rl_suoming, "field 'rl_suoming'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopesFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.red_recyclerview = null;
    target.fragmentConsultationPtr = null;
    target.fl_content = null;
    target.tv_Instructions = null;
    target.rl_suoming = null;

    // Removing the listener drops its reference to the fragment.
    tvInstructionsView.setOnClickListener(null);
    tvInstructionsView = null;
  }
}
