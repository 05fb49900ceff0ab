/*
 * Wires TiKuKaoShiActivity's annotated view fields and its onClick handler to the views of a
 * layout using ButterKnife's Utils lookups, and later undoes that wiring. The constructor finds
 * each required view by id under a root view, casts it to the field's type and stores it on the
 * activity. Five of these views also get a debouncing click listener that forwards to the
 * activity's single onClick. unbind may run only once; after it the activity's view fields are
 * null and those five listeners are detached.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;

public class TiKuKaoShiActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private TiKuKaoShiActivity target;
    /**
     * The five views below are kept only so unbind can remove their click listeners; tvTijiaoView
     * has no matching activity field.
     */
    private View btnDatikaBackView;
    private View ivDatikaView;
    private View ivTuyaView;
    private View ivMoreView;
    private View tvTijiaoView;

    @UiThread
    public TiKuKaoShiActivity_ViewBinding(TiKuKaoShiActivity target) {
        // Uses the window's decor view as the search root, so a view anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TiKuKaoShiActivity_ViewBinding(final TiKuKaoShiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the id is absent under
        // source. A layout missing any of these ids therefore stops binding at that point.
        view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
        btnDatikaBackView = view;
        // All five listeners call the same target.onClick, so the activity tells them apart by the
        // clicked view's id. The debouncing base class drops a rapid repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
        target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        // Kept as a plain View, so no cast check is made for this field.
        target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        target.mVpTikukaoshiContent = Utils.findRequiredViewAsType(source, R.id.vp_tikukaoshi_content, "field 'mVpTikukaoshiContent'", ViewPager.class);
        target.layoutDatika = Utils.findRequiredViewAsType(source, R.id.layout_datika, "field 'layoutDatika'", RelativeLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.rlc_datika = Utils.findRequiredViewAsType(source, R.id.rlc_datika, "field 'rlc_datika'", RecyclerView.class);
        target.tv_datika_des = Utils.findRequiredViewAsType(source, R.id.tv_datika_des, "field 'tv_datika_des'", TextView.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        target.kaoshi_title = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshi_title'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_datika, "field 'iv_datika' and method 'onClick'");
        target.iv_datika = Utils.castView(view, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
        ivDatikaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tuya, "field 'iv_tuya' and method 'onClick'");
        target.iv_tuya = Utils.castView(view, R.id.iv_tuya, "field 'iv_tuya'", ImageView.class);
        ivTuyaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
        target.iv_question_mask = Utils.findRequiredViewAsType(source, R.id.iv_question_mask, "field 'iv_question_mask'", ImageView.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        // Only the click method is bound here. The submit view gets no activity field, so this
        // stored reference is its only handle.
        view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'onClick'");
        tvTijiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TiKuKaoShiActivity target = this.target;
        // Nulling target before any other clearing makes a second unbind call throw here instead
        // of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the view hierarchy be freed while the activity object
        // lives on.
        target.mBtnBack = null;
        target.mTvTitle = null;
        target.mTvCurrentNum = null;
        target.mTvTotalNum = null;
        target.mBottomLine = null;
        target.mVpTikukaoshiContent = null;
        target.layoutDatika = null;
        target.ll_content = null;
        target.rlc_datika = null;
        target.tv_datika_des = null;
        target.tv_total_time = null;
        target.kaoshi_title = null;
        target.iv_datika = null;
        target.tv_special_titile = null;
        target.iv_tuya = null;
        target.iv_more = null;
        target.ll_top = null;
        target.iv_question_mask = null;
        target.fl_content = null;

        // Each listener captures target, so removing it stops the views from holding the activity.
        btnDatikaBackView.setOnClickListener(null);
        btnDatikaBackView = null;
        ivDatikaView.setOnClickListener(null);
        ivDatikaView = null;
        ivTuyaView.setOnClickListener(null);
        ivTuyaView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvTijiaoView.setOnClickListener(null);
        tvTijiaoView = null;
    }
}
