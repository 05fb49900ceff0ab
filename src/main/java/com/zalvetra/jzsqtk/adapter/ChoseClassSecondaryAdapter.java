/*
 * Reuses ChoseClassAdapter's rows and click handling unchanged for the list of courses inside an
 * elective class.
 */
package com.zalvetra.jzsqtk.adapter;

import android.content.Context;

import com.zalvetra.jzsqtk.bean.result.BuyClassResult;

import java.util.List;

/**
 * 选修班里的课程包列表，行样式和点击同选课列表
 */
public class ChoseClassSecondaryAdapter extends ChoseClassAdapter {

    public ChoseClassSecondaryAdapter(List<BuyClassResult.InfoBean> list, Context context) {
        super(list, context);
    }
}
