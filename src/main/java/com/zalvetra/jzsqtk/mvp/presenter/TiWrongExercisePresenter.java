/*
 * Runs wrong-question practice for one paper: it loads the paper's wrong questions, submits the
 * answers, and toggles a question's collection. Each request shows progress and uses the inner
 * CallBack, which keeps ResultCallBack's routing but sends the "100" code to showExitLogin.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.bean.result.TiKuTiJiaoResult;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.TiWrongExerciseModel;
import com.zalvetra.jzsqtk.mvp.view.TiWrongExerciseView;

public class TiWrongExercisePresenter extends BasePresenter<TiWrongExerciseView> {
    private final TiWrongExerciseModel model = new TiWrongExerciseModel();

    /** 一份试卷里的错题 */
    public void getWrongProblem(int directoryId, int userId, int paperId, int typeId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getWrongProblem(directoryId, userId, paperId, typeId).subscribe(new TGSubscriber<>(new CallBack<TiKuKaoShiBean>() {
            @Override
            void ok(TiKuKaoShiBean bean) {
                // A missing info or an empty or null subjects list shows the blank view rather
                // than an empty exercise.
                if (bean.getInfo() == null || bean.getInfo().getSubjects() == null || bean.getInfo().getSubjects().isEmpty()) {
                    view.showBlankView();
                } else {
                    view.showWrongExerciseData(bean);
                }
            }
        })));
    }

    public void tikuSubmit(TiKuTiJiao request) {
        view.showProgress("交卷中...", false);
        // Only the reply's msgCode is used; on "001" showCommitSuccess is called and the rest of
        // the result is not read.
        addSubscribe(model.tikuSubmit(request).subscribe(new TGSubscriber<>(new CallBack<TiKuTiJiaoResult>() {
            @Override
            void ok(TiKuTiJiaoResult result) {
                view.showCommitSuccess();
            }
        })));
    }

    /** 收藏或取消收藏一道题 */
    public void addCollect(int paperId, int subjectId, int typeId) {
        view.showProgress("提交中...", false);
        addSubscribe(model.addCollect(paperId, subjectId, typeId).subscribe(new TGSubscriber<>(new CallBack<BaseResult>() {
            @Override
            void ok(BaseResult result) {
                view.showAddCollect();
            }
        })));
    }

    private abstract class CallBack<T extends BaseResult> extends ResultCallBack<T> {
        CallBack() {
            // view is read when the callback is constructed and kept by ResultCallBack, so it must
            // already be set when a request is made.
            super(view);
        }

        @Override
        void expired(String msg) {
            view.showExitLogin(msg);
        }
    }
}
