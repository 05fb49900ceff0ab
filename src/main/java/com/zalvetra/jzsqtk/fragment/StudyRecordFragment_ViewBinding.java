/*
 * Finds the pull-to-refresh layout, the record RecyclerView and the content FrameLayout of the
 * study-record fragment by id and assigns them to its fields. unbind sets all three fields to
 * null.
 */
package com.zalvetra.jzsqtk.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;

/**
 * Binds the refresh layout, the record list and the content frame to the fragment.
 */
public class StudyRecordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private StudyRecordFragment target;

    /**
     * source must be the inflated fragment view; a missing id or a view of another type throws
     * immediately, with the field name in the message.
     */
    @UiThread
    public StudyRecordFragment_ViewBinding(StudyRecordFragment target, View source) {
        this.target = target;

        target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
        target.rvPaper = Utils.findRequiredViewAsType(source, R.id.rv_paper, "field 'rvPaper'", RecyclerView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyRecordFragment target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, and later use of them in the fragment becomes a
        // NullPointerException.
        target.fragmentConsultationPtr = null;
        target.rvPaper = null;
        target.flContent = null;
    }
}
