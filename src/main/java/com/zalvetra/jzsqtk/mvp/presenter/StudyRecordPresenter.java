package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.StudyRecordListBean;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.StudyRecordModel;
import com.zalvetra.jzsqtk.mvp.view.StudyRecordView;

public class StudyRecordPresenter extends BasePresenter<StudyRecordView> {
   StudyRecordModel model =new StudyRecordModel();
    /**
     * Loads the study records of one bank type for this device, with deviceId passed unchanged. A
     * failure only dismisses the progress and shows no error message.
     */
    public void getStudyRecord(String deviceId, int typeId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getStudyRecord(deviceId,typeId).subscribe(new TGSubscriber<StudyRecordListBean>(new TGOnHttpCallBack<StudyRecordListBean>() {
            @Override
            public void onSuccessful(StudyRecordListBean bean) {
                view.cancleProgress();
                view.showStudyRecord(bean);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
            }
        })));
    }
}
