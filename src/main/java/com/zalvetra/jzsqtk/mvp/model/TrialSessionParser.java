/*
 * Parses a JSON string into TrialSessionBean, with a new Gson for each call. The stored HomeModel
 * is never read by call.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.TrialSessionBean;

import rx.functions.Func1;

class TrialSessionParser implements Func1<String, TrialSessionBean> {
    final HomeModel model;

    TrialSessionParser(HomeModel model) {
        this.model = model;
    }

    @Override
    public TrialSessionBean call(String s) {
        return new Gson().fromJson(s, TrialSessionBean.class);
    }
}
