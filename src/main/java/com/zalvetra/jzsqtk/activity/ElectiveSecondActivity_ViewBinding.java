/*
 * Binds ElectiveSecondActivity's title, list, content frame and refresh layout fields to views
 * found under the decor view or a given root; each lookup throws if the view is missing or has
 * another type. No click listeners are set up, so unbind only clears the four fields. It works
 * once and throws IllegalStateException if called again.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.PtrLayout.PtrClassicRefreshLayout;
import com.zalvetra.jzsqtk.customView.TGTitle;

public class ElectiveSecondActivity_ViewBinding implements Unbinder {

    private ElectiveSecondActivity target;

    @UiThread
    public ElectiveSecondActivity_ViewBinding(ElectiveSecondActivity target) {
        // The one-argument form searches the whole window, so it only works after the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectiveSecondActivity_ViewBinding(ElectiveSecondActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {

        ElectiveSecondActivity target = this.target;
        // Nulling target right after this check is what lets the guard catch a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerview = null;
        target.fl_content = null;
        target.fragmentConsultationPtr = null;

    }
}
