/*
 * Finds the title bar, player and speed label by id in the given root view, checks each against
 * its class and stores it in the activity. unbind nulls all three and throws if it is run again.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.media.view.ZPlayer;

/**
 * Binds the views of LiveActivity.
 */
public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.zPlayer = Utils.findRequiredViewAsType(source, R.id.zplayer, "field 'zPlayer'", ZPlayer.class);
    // The label must exist in the layout even though LiveActivity makes it visible only once
    // speeds arrive.
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.zPlayer = null;
    target.tvSpeed = null;
  }
}
