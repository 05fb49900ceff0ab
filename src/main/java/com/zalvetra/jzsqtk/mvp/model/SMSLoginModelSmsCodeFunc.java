/*
 * A Func1 that parses a JSON string into a TGSMSCode with a new Gson on each call. The
 * SMSLoginModel given at construction is stored in a final field.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;

import rx.functions.Func1;

class SMSLoginModelSmsCodeFunc implements Func1<String, TGSMSCode> {
    final SMSLoginModel smsLoginModel;

    SMSLoginModelSmsCodeFunc(SMSLoginModel smsLoginModel) {
        this.smsLoginModel = smsLoginModel;
    }

    @Override
    public TGSMSCode call(String s) {
        return new Gson().fromJson(s, TGSMSCode.class);
    }
}
