/*
 * Parses a JSON reply string into a TGSMSCode with a fresh Gson on each call, so as a Func1 it can
 * serve as an Observable map step. It stores the RegisterModel passed at construction.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;

import rx.functions.Func1;

class RegisterModelSmsCodeFunc implements Func1<String, TGSMSCode> {
    final RegisterModel registerModel;

    RegisterModelSmsCodeFunc(RegisterModel registerModel) {
        this.registerModel = registerModel;
    }

    @Override
    public TGSMSCode call(String s) {
        return new Gson().fromJson(s, TGSMSCode.class);
    }
}
