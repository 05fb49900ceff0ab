/*
 * Parses a JSON string into FreeClassDetailBean, with a new Gson for each call. The stored
 * DianBoDetailModel is never read by call.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.FreeClassDetailBean;

import rx.functions.Func1;

class FreeClassDetailParser implements Func1<String, FreeClassDetailBean> {
    final DianBoDetailModel model;

    FreeClassDetailParser(DianBoDetailModel model) {
        this.model = model;
    }

    @Override
    public FreeClassDetailBean call(String s) {
        return new Gson().fromJson(s, FreeClassDetailBean.class);
    }
}
