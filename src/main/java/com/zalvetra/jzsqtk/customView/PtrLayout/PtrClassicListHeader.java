/*
 * Pull-to-refresh text indicator driven by PtrFrameLayout callbacks. An instance is either the
 * refresh header or, through the package-private constructor, the load-more footer. It switches to
 * its busy text only when the frame's loading mode matches its own. When its busy phase completes,
 * it saves the current time in SharedPreferences under the key set by
 * setLastUpdateTimeRelateObject, and showIdle appends that saved time to the idle text.
 */
package com.zalvetra.jzsqtk.customView.PtrLayout;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import com.zalvetra.jzsqtk.utils.DensityUtil;

/**
 * Text shown above the list while it refreshes, with the time of the last finished refresh of
 * the screen given to setLastUpdateTimeRelateObject.
 */
public class PtrClassicListHeader extends TextView implements PtrUIHandler {
    private final boolean forLoadMore;
    private final String idleText;
    private final String busyText;
    private String timeKey;
    private boolean busy;

    public PtrClassicListHeader(Context context) {
        this(context, false, "下拉刷新", "正在刷新...");
    }

    PtrClassicListHeader(Context context, boolean forLoadMore, String idleText, String busyText) {
        super(context);
        this.forLoadMore = forLoadMore;
        this.idleText = idleText;
        this.busyText = busyText;
        int pad = DensityUtil.dip2px(context, 12);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        showIdle();
    }

    /** The last update time is kept per class of the given screen. */
    public void setLastUpdateTimeRelateObject(Object object) {
        // The key is the class name, so every instance of the same screen class shares one saved
        // time. Without this call timeKey stays null and no time is ever saved.
        timeKey = object.getClass().getName();
        showIdle();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Header and footer both receive every refresh callback. Comparing isLoadingMore with
        // forLoadMore keeps the non-matching one idle.
        if (frame.isLoadingMore() == forLoadMore) {
            busy = true;
            setText(busyText);
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // A time is saved only by a view that went busy and has a key, so the idle view of the
        // pair writes nothing.
        if (busy && timeKey != null) {
            prefs().edit().putLong(timeKey, System.currentTimeMillis()).apply();
        }
        busy = false;
        showIdle();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("ptr_last_update", Context.MODE_PRIVATE);
    }

    private void showIdle() {
        // Zero means no time has been saved, so only the idle text shows. Otherwise a second line
        // shows the saved time as month-day hour:minute.
        long time = timeKey == null ? 0 : prefs().getLong(timeKey, 0);
        setText(time == 0 ? idleText : idleText + "\n上次更新："
                + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
    }
}
