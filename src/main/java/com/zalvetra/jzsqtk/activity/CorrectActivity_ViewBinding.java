/*
 * Wires CorrectActivity's annotated fields to views in its layout and routes clicks on the four
 * option boxes and the submit view to its onClick method. The one-argument constructor searches
 * the window's decor view; the two-argument one searches any given root. Each required lookup
 * throws if the id is missing or the view has another type, so the layout must contain all of
 * them. unbind reverses this work exactly once, clearing the fields and click listeners; a second
 * call throws IllegalStateException.
 */
package com.zalvetra.jzsqtk.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.customView.TGTitle;

public class CorrectActivity_ViewBinding implements Unbinder {

    private CorrectActivity target;

    /**
     * Click views are kept here so unbind can detach their listeners after the target fields are
     * cleared.
     */
    private View option1ClickView;
    private View option2ClickView;
    private View option3ClickView;
    private View option4ClickView;
    private View tijiaoClickView;


    @UiThread
    public CorrectActivity_ViewBinding(CorrectActivity target) {
        // Searching the decor view means this form only works after the activity's content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CorrectActivity_ViewBinding(final CorrectActivity target, View source) {
        this.target = target;

        target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
        // Looked up once as a plain View so the same reference serves both the typed field cast
        // and the click listener.
        View view = Utils.findRequiredView(source, R.id.ckb_option1, "field 'ckb_option1' and method 'onClick'");
        target.ckb_option1 = Utils.castView(view, R.id.ckb_option1, "field 'ckb_option1'", CheckBox.class);
        option1ClickView = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the main thread
        // has finished the click in progress, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_option2, "field 'ckb_option2' and method 'onClick'");
        target.ckb_option2 = Utils.castView(view, R.id.ckb_option2, "field 'ckb_option2'", CheckBox.class);
        option2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_option3, "field 'ckb_option3' and method 'onClick'");
        target.ckb_option3 = Utils.castView(view, R.id.ckb_option3, "field 'ckb_option3'", CheckBox.class);
        option3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_option4, "field 'ckb_option4' and method 'onClick'");
        target.ckb_option4 = Utils.castView(view, R.id.ckb_option4, "field 'ckb_option4'", CheckBox.class);
        option4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_correct_content = Utils.findRequiredViewAsType(source, R.id.et_correct_content, "field 'et_correct_content'", EditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tv_num'", TextView.class);
        // Submit is bound the same way as the boxes; onClick tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao' and method 'onClick'");
        target.tv_correct_tijiao = Utils.castView(view, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao'", TextView.class);
        tijiaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_content gets no listener, so unbind only nulls it.
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {

        CorrectActivity target = this.target;
        // Clearing target right after this check is what makes a second unbind hit the guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tgTitle = null;
        target.ckb_option1 = null;
        target.ckb_option2 = null;
        target.ckb_option3 = null;
        target.ckb_option4 = null;
        target.et_correct_content = null;
        target.tv_num = null;
        target.tv_correct_tijiao = null;

        target.rl_content = null;

        // Removing the listeners lets the views drop the anonymous classes, which hold a reference
        // to the activity.
        option1ClickView.setOnClickListener(null);
        option1ClickView = null;
        option2ClickView.setOnClickListener(null);
        option2ClickView = null;
        option3ClickView.setOnClickListener(null);
        option3ClickView = null;
        option4ClickView.setOnClickListener(null);
        option4ClickView = null;
        tijiaoClickView.setOnClickListener(null);
        tijiaoClickView = null;

    }
}
