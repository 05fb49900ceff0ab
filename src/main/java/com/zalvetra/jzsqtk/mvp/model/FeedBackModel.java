/*
 * Sends a user suggestion through the old client's generic getData call. It builds a JSON
 * parameter set from the contact number, type, content and device details, and parses the string
 * reply into BaseResult with Gson after the thread switch.
 */
package com.zalvetra.jzsqtk.mvp.model;

import android.os.Build;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.http.TGHttpParameters;

import rx.Observable;
import rx.functions.Func1;

public class FeedBackModel {

    /**
     * 意见反馈
     */

    public Observable<BaseResult> sendYiJian( String PhoneNumber,String TypeID,String Content){

        TGHttpParameters parameters = new TGHttpParameters();
        parameters.add("UserTel", PhoneNumber);
        parameters.add("TypeID", TypeID);
        parameters.add("Content", Content);
        parameters.add("appId", 8);
        // The app edition is a fixed string, not read from the installed package, so it stays as
        // written whatever build runs.
        parameters.add("AppEdition", "1.4.3");
        // DeviceNum is filled with the device manufacturer name.
        parameters.add("DeviceNum", Build.MANUFACTURER);
        // SDK_INT is the numeric Android API level. The timestamp below is in milliseconds.
        parameters.add("SystemVersion", Build.VERSION.SDK_INT);
        parameters.add("TimeStamp", System.currentTimeMillis());

        String json = parameters.getJson(parameters);
        return HttpManager.getInstance().initRetrofitOld()
                .getData("Android.Product.SubmitCosumerSuggestion", "1", json)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, BaseResult>() {
                    @Override
                    public BaseResult call(String s) {
                        // If parsing throws, the map operator sends the error to onError.
                        return new Gson().fromJson(s, BaseResult.class);
                    }
                });

    }
}
