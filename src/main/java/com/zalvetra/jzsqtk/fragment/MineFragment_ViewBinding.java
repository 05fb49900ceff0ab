/*
 * Connects four of MineFragment's fields to views in its layout and sends clicks from seven row
 * views to its onViewClicked handler, which switches on the clicked view's id. The constructor
 * must run before the fragment touches those fields. unbind reverses it once, nulling the fields
 * and removing the listeners, and throws if called again.
 */
package com.zalvetra.jzsqtk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MineFragment target;

    /**
     * The row views fill no fragment field; they are kept here only so unbind can remove their
     * listeners.
     */
    private View llPersonalDataView;
    private View llGanxingquView;
    private View llFankuiView;
    private View llStudyUtilsView;
    private View llSettingView;
    private View llRedPacketView;
    private View llFaqView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        target.ivMyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_my_photo, "field 'ivMyPhoto'", ImageView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvGanxingqu = Utils.findRequiredViewAsType(source, R.id.tv_ganxingqu, "field 'tvGanxingqu'", TextView.class);
        // Each row id needs a matching case in MineFragment.onViewClicked, otherwise its click
        // reaches the handler and does nothing.
        view = Utils.findRequiredView(source, R.id.ll_personal_data, "method 'onViewClicked'");
        llPersonalDataView = view;
        // Butter Knife's debouncing listener drops a rapid repeat click before forwarding the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ganxingqu, "method 'onViewClicked'");
        llGanxingquView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fankui, "method 'onViewClicked'");
        llFankuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_study_utils, "method 'onViewClicked'");
        llStudyUtilsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        llSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onViewClicked'");
        llRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_faq, "method 'onViewClicked'");
        llFaqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the field before any other work makes a repeated call fail at the null check.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor filled so the fragment holds no views once its
        // hierarchy is released.
        target.title = null;
        target.ivMyPhoto = null;
        target.tvMyName = null;
        target.tvGanxingqu = null;

        // Removing the listeners drops their captured reference to the fragment; each stored view
        // is then nulled so this binding keeps nothing.
        llPersonalDataView.setOnClickListener(null);
        llPersonalDataView = null;
        llGanxingquView.setOnClickListener(null);
        llGanxingquView = null;
        llFankuiView.setOnClickListener(null);
        llFankuiView = null;
        llStudyUtilsView.setOnClickListener(null);
        llStudyUtilsView = null;
        llSettingView.setOnClickListener(null);
        llSettingView = null;
        llRedPacketView.setOnClickListener(null);
        llRedPacketView = null;
        llFaqView.setOnClickListener(null);
        llFaqView = null;
    }
}
