/*
 * Parses a JSON string into TiKuResult, with a new Gson for each call. The stored CorrectModel is
 * never read by call.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.TiKuResult;

import rx.functions.Func1;

/**
 *  解析题库结果
 */
class CorrectResultParser implements Func1<String, TiKuResult> {
    final CorrectModel model;

    CorrectResultParser(CorrectModel model) {
        this.model = model;
    }

    @Override
    public TiKuResult call(String s) {
        return new Gson().fromJson(s, TiKuResult.class);
    }
}
