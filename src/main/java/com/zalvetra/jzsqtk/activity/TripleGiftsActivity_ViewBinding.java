/*
 * Connects TripleGiftsActivity's bound fields and its onViewClicked handler to the views of a
 * layout, and removes them again in unbind. The constructor looks up each required id under a root
 * view and stores the typed view on the activity. It also attaches a debouncing click listener to
 * each of the three gift buttons, all forwarding to onViewClicked. unbind may run only once; it
 * nulls the fields and detaches those listeners.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;

public class TripleGiftsActivity_ViewBinding implements Unbinder {
    private TripleGiftsActivity target;
    /**
     * Kept so unbind can detach the listeners; each holds the same view as the matching button
     * field.
     */
    private View firstGiftsClickView;
    private View secondGiftsClickView;
    private View thirdGiftsClickView;

    @UiThread
    public TripleGiftsActivity_ViewBinding(TripleGiftsActivity activity) {
        // The decor view is the search root, so ids anywhere in the window are found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TripleGiftsActivity_ViewBinding(final TripleGiftsActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        // A missing or wrongly typed view here stops binding with an exception that names this
        // field and method.
        view = Utils.findRequiredView(source, R.id.btn_first_gifts, "field 'btnFirstGifts' and method 'onViewClicked'");
        target.btnFirstGifts = Utils.castView(view, R.id.btn_first_gifts, "field 'btnFirstGifts'", TextView.class);
        firstGiftsClickView = view;
        // All three buttons forward to onViewClicked, which branches on the view id; the
        // debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_second_gifts, "field 'btnSecondGifts' and method 'onViewClicked'");
        target.btnSecondGifts = Utils.castView(view, R.id.btn_second_gifts, "field 'btnSecondGifts'", TextView.class);
        secondGiftsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_third_gifts, "field 'btnThirdGifts' and method 'onViewClicked'");
        target.btnThirdGifts = Utils.castView(view, R.id.btn_third_gifts, "field 'btnThirdGifts'", TextView.class);
        thirdGiftsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGiftsFirstContent = Utils.findRequiredViewAsType(source, R.id.tv_gifts_first_content, "field 'tvGiftsFirstContent'", TextView.class);
        target.tvGiftsSecondContent = Utils.findRequiredViewAsType(source, R.id.tv_gifts_second_content, "field 'tvGiftsSecondContent'", TextView.class);
        target.tvGiftsThirdContent = Utils.findRequiredViewAsType(source, R.id.tv_gifts_third_content, "field 'tvGiftsThirdContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripleGiftsActivity target = this.target;
        // target is nulled first, so a second call fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be freed while the activity object lives on.
        target.title = null;
        target.btnFirstGifts = null;
        target.btnSecondGifts = null;
        target.btnThirdGifts = null;
        target.tvGiftsFirstContent = null;
        target.tvGiftsSecondContent = null;
        target.tvGiftsThirdContent = null;

        // Each listener captures target, so removing it stops the buttons from holding the
        // activity.
        firstGiftsClickView.setOnClickListener(null);
        firstGiftsClickView = null;
        secondGiftsClickView.setOnClickListener(null);
        secondGiftsClickView = null;
        thirdGiftsClickView.setOnClickListener(null);
        thirdGiftsClickView = null;
    }
}
