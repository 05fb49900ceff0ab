/*
 * Does the same parsing as RegisterModelSmsCodeFunc: each call builds a new Gson and turns the
 * JSON string into a TGSMSCode, and the constructor stores the given RegisterModel.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;

import rx.functions.Func1;

class RegisterModelSmsCodeFunc2 implements Func1<String, TGSMSCode> {
    final RegisterModel registerModel;

    RegisterModelSmsCodeFunc2(RegisterModel registerModel) {
        this.registerModel = registerModel;
    }

    @Override
    public TGSMSCode call(String s) {
        return new Gson().fromJson(s, TGSMSCode.class);
    }
}
