/*
 * Uploads a profile picture part for the given id through the new Retrofit client's
 * postUploadPicture, always passing 0 as the middle argument, and returns the typed result with
 * switchThread applied.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.UploadPictureDataResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

public class PersonalModel {

    public Observable<UploadPictureDataResult> uploadPicture(int id, MultipartBody.Part head) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .postUploadPicture(id, 0, head)
                .compose(RxSchedulers.<UploadPictureDataResult>switchThread());

    }
}
