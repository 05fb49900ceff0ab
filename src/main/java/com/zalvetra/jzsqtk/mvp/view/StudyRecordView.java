/*
 * One callback hands an implementing view a StudyRecordListBean to display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.StudyRecordListBean;

/**
 * Describe: 学习记录
 */
public interface StudyRecordView extends IView {
    void showStudyRecord(StudyRecordListBean studyRecordListBean);
}
