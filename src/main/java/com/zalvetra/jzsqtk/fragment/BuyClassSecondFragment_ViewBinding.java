/*
 * Connects a BuyClassSecondFragment to its list, refresh layout and content frame by resource id,
 * and sets those fields back to null on unbind. This binding must run before the fragment's
 * initView, which uses all three views.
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

public class BuyClassSecondFragment_ViewBinding implements Unbinder {
    private BuyClassSecondFragment target;

    @UiThread
    public BuyClassSecondFragment_ViewBinding(BuyClassSecondFragment target, View source) {
        this.target = target;

        // If a view is absent or of an unexpected type, the lookup throws with the quoted field
        // name. Binding therefore fails at once instead of leaving a null field.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
        target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyClassSecondFragment target = this.target;
        // unbind may be called only once. The first call clears target, and any later call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.fragmentConsultationPtr = null;
        target.fl_content = null;
    }
}
