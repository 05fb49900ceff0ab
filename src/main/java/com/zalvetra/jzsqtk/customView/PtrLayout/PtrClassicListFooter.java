package com.zalvetra.jzsqtk.customView.PtrLayout;

import android.content.Context;

/** The header's text view below the list, shown while a next page loads. */
public class PtrClassicListFooter extends PtrClassicListHeader {

    public PtrClassicListFooter(Context context) {
        super(context, true, "上拉加载更多", "正在加载...");
    }
}
