/*
 * Connects FreeClassDetailActivity to its layout. The one-argument constructor uses the window's
 * decor view as the root. The main constructor assigns typed fields by id and gives each clickable
 * view a listener that forwards to the activity's single onClick. unbind clears the fields and
 * detaches every listener it set.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.media.view.ZPlayer;

/**
 * Binds FreeClassDetailActivity's fields to views by id and routes the five clickable views to
 * onClick through debouncing listeners.
 */
public class FreeClassDetailActivity_ViewBinding implements Unbinder {
  private FreeClassDetailActivity target;

  /**
   * The clicked views are kept here, not only on the activity, so unbind can remove listeners even
   * from views that have no activity field.
   */
  private View ivPlayView;
  private View tvJiangyiView;
  private View freeBackImageView;
  private View btnFeedbackView;
  private View btnShareView;

  @UiThread
  public FreeClassDetailActivity_ViewBinding(FreeClassDetailActivity target) {
    // The decor view is the window's top view, so every id from setContentView can be found below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClassDetailActivity_ViewBinding(final FreeClassDetailActivity target, View source) {
    this.target = target;

    View view;
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", LinearLayout.class);
    target.freeRelative = Utils.findRequiredViewAsType(source, R.id.free_relative, "field 'freeRelative'", RelativeLayout.class);
    target.videoItemView = Utils.findRequiredViewAsType(source, R.id.view_m3u8_player, "field 'videoItemView'", ZPlayer.class);
    // The lookup and the cast are split because the same view is needed both for the field and for
    // the listener. castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share onClick, which must tell them apart by the id of v.
        target.onClick(v);
      }
    });
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.listViewVedio = Utils.findRequiredViewAsType(source, R.id.list_view_vedio, "field 'listViewVedio'", ListView.class);
    // The download button's id differs from the field name tv_jiangyi. The field still receives
    // that view, cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_jiangyi_download, "field 'tv_jiangyi' and method 'onClick'");
    target.tv_jiangyi = Utils.castView(view, R.id.btn_jiangyi_download, "field 'tv_jiangyi'", TextView.class);
    tvJiangyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three only take clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.free_backImage, "method 'onClick'");
    freeBackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareView = view;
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
    FreeClassDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeLayout = null;
    target.freeRelative = null;
    target.videoItemView = null;
    target.ivPlay = null;
    target.tvTeachers = null;
    target.tvName = null;
    target.listViewVedio = null;
    target.tv_jiangyi = null;

    // Listeners are set to null so the views stop holding anonymous classes that reference the
    // activity.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvJiangyiView.setOnClickListener(null);
    tvJiangyiView = null;
    freeBackImageView.setOnClickListener(null);
    freeBackImageView = null;
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
