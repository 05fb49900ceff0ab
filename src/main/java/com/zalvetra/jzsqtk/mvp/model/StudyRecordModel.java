package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.StudyRecordListBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.utils.TGConfig;

import rx.Observable;

public class StudyRecordModel {
    public Observable<StudyRecordListBean> getStudyRecord(String Hao_duration, int PageIndex) {
        // The directory and user ID come from TGConfig at call time; the caller supplies only the
        // duration string and page.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getStudyRecord(Hao_duration, 8, TGConfig.getDirectoryID3(), TGConfig.getUserID(), PageIndex)
                .compose(RxSchedulers.<StudyRecordListBean>switchThread());
    }
}
