/*
 * Binds views from HomeFragment's layout to the fragment's fields, and sends clicks from nine of
 * those views to the fragment's single onViewClicked handler, which receives the clicked view. The
 * constructor finds each required view in the source hierarchy and fails at once if one is missing
 * or of the wrong type. It keeps the clickable views so unbind can detach their listeners later.
 * unbind clears the fragment's view fields and every listener, and can run only once per binding;
 * a second call throws.
 */
package com.zalvetra.jzsqtk.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.jzsqtk.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the bindings; it is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private HomeFragment target;

    /**
     * Each view that gets a listener is kept here so unbind can detach it.
     */
    private View tvTitleView;
    private View ivXialaView;
    private View tvZhinengView;
    private View tvZhangjieView;
    private View tvZhentiView;
    private View tvCuotiView;
    private View tvShoucangView;
    private View tvJiluView;
    private View ivGiftsView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_title is absent, and the quoted text names the field and
        // method so the error says what needed the view; because this view both fills a field and
        // takes clicks, it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // Butter Knife's debouncing listener drops a rapid repeat click, then passes the clicked
        // view on so the fragment's one handler can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xiala, "field 'ivXiala' and method 'onViewClicked'");
        target.ivXiala = Utils.castView(view, R.id.iv_xiala, "field 'ivXiala'", ImageView.class);
        ivXialaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These seven views are only stored on the fragment and get no listener, so lookup and
        // type check happen in one call and nothing is kept here for unbind.
        target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
        target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rv_classes, "field 'rvClasses'", RecyclerView.class);
        target.tv_shipinke = Utils.findRequiredViewAsType(source, R.id.tv_shipinke, "field 'tv_shipinke'", TextView.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        // From here on the views only take clicks and fill no fragment field, yet each reference
        // is still kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_zhineng, "method 'onViewClicked'");
        tvZhinengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhangjie, "method 'onViewClicked'");
        tvZhangjieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhenti, "method 'onViewClicked'");
        tvZhentiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cuoti, "method 'onViewClicked'");
        tvCuotiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shoucang, "method 'onViewClicked'");
        tvShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jilu, "method 'onViewClicked'");
        tvJiluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gifts, "method 'onViewClicked'");
        ivGiftsView = view;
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
        // The target is copied to a local and the field is cleared before anything else, so a
        // later call finds null and throws.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor assigned, so the fragment no longer holds views after
        // its view hierarchy is gone.
        target.tvTitle = null;
        target.ivXiala = null;
        target.tvAccuracy = null;
        target.tvSum = null;
        target.tvRight = null;
        target.banner = null;
        target.rvClasses = null;
        target.tv_shipinke = null;
        target.fl_content = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // fragment; these calls rely on the constructor having set every stored view.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        ivXialaView.setOnClickListener(null);
        ivXialaView = null;
        tvZhinengView.setOnClickListener(null);
        tvZhinengView = null;
        tvZhangjieView.setOnClickListener(null);
        tvZhangjieView = null;
        tvZhentiView.setOnClickListener(null);
        tvZhentiView = null;
        tvCuotiView.setOnClickListener(null);
        tvCuotiView = null;
        tvShoucangView.setOnClickListener(null);
        tvShoucangView = null;
        tvJiluView.setOnClickListener(null);
        tvJiluView = null;
        ivGiftsView.setOnClickListener(null);
        ivGiftsView = null;
    }
}
