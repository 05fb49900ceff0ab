/*
 * Requests paged lists of the user's wrong questions and collected questions. Both use the same
 * parameters and both parse into ErrorListBean, so the two lists share one result shape.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.ErrorListBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class ErrorListModel {

    /**
     * 我的错题集
     */
    public Observable<ErrorListBean> getMyWrongList(int pageIndex, int directoryId, int userId, int typeId) {
        // The fixed 20 and 8 sit between pageIndex and directoryId. getMyCollectList sends the same
        // pair.
        return HttpManager.getInstance().initRetrofitNew().getMyWrongProblem(pageIndex, 20, 8, directoryId, userId, typeId)
                .compose(RxSchedulers.<ErrorListBean>switchThread());
    }

    /**
     * 我的收藏
     */
    public Observable<ErrorListBean> getMyCollectList(int pageIndex, int directoryId, int userId, int typeId) {
        // This uses the getMyCollectPaper endpoint with the same argument layout as
        // getMyWrongList.
        return HttpManager.getInstance().initRetrofitNew().getMyCollectPaper(pageIndex, 20, 8, directoryId, userId, typeId)
                .compose(RxSchedulers.<ErrorListBean>switchThread());
    }
}
