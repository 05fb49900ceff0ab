/*
 * Loads the first page of papers holding the user's wrong or collected questions for one directory
 * and type. The collect flag only picks which model request to build, and both requests share the
 * same ResultCallBack handling.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.ErrorListBean;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.ErrorListModel;
import com.zalvetra.jzsqtk.mvp.view.ErrorListView;

import rx.Observable;

public class ErrorListPresenter extends BasePresenter<ErrorListView> {
    private final ErrorListModel model = new ErrorListModel();

    /** 有错题（collect 为 false）或收藏题的试卷的第一页 */
    public void getList(boolean collect, int directoryId, int userId, int typeId) {
        view.showProgress("加载中...", false);
        // The page index is fixed at 1, so this presenter never loads later pages; both branches
        // end in showMyWrongList.
        Observable<ErrorListBean> request = collect ? model.getMyCollectList(1, directoryId, userId, typeId)
                : model.getMyWrongList(1, directoryId, userId, typeId);
        addSubscribe(request.subscribe(new TGSubscriber<>(new ResultCallBack<ErrorListBean>(view) {
            @Override
            void ok(ErrorListBean bean) {
                view.showMyWrongList(bean);
            }
        })));
    }
}
