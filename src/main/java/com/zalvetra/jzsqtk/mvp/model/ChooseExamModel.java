/*
 * Fetches the exam-type directory list with the fixed argument 8 through the new client, and
 * delivers it through switchThread.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class ChooseExamModel {

    /**
     * 获取考试类型
     */
    public Observable<DirectoryListBean> getDirectory() {
        return HttpManager.getInstance().initRetrofitNew()
                .getDirectory(8)
                .compose(RxSchedulers.<DirectoryListBean>switchThread());
    }

}
