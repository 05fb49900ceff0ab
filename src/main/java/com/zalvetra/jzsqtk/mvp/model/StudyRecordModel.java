package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.StudyRecordListBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.utils.TGConfig;

import rx.Observable;

public class StudyRecordModel {
    public Observable<StudyRecordListBean> getStudyRecord(String deviceId, int typeId) {
        // The directory and user ID come from TGConfig at call time; the caller supplies only the
        // device id and type id.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getStudyRecord(deviceId, 8, TGConfig.getDirectoryID3(), TGConfig.getUserID(), typeId)
                .compose(RxSchedulers.<StudyRecordListBean>switchThread());
    }
}
