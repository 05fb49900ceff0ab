/*
 * Loads question explanations for the explain screen, either from a test report or from a paper's
 * collected questions, and toggles a question's collection. Both loads go through load, which
 * shows the empty view when the reply has no info or no subjects. The inner CallBack reuses
 * ResultCallBack's routing but sends the "100" code to exitLogin.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TiKuJiXiBean;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.TestExplainModel;
import com.zalvetra.jzsqtk.mvp.view.TestExplainView;

import rx.Observable;

public class TestExplainPresenter extends BasePresenter<TestExplainView> {
    private final TestExplainModel model = new TestExplainModel();

    /** 报告的解析，isWhole 1 全部、0 只看错题 */
    public void getWrongSubjectsExplain(String reportID, int userId, int typeId, int isWhole, int directoryId, String deviceId) {
        load(model.getWrongSubjectsExplain(reportID, userId, typeId, isWhole, directoryId, deviceId));
    }

    /** 一份试卷里收藏的题 */
    public void getShouCang(int paperId, int typeId) {
        load(model.getShouCang(paperId, typeId));
    }

    private void load(Observable<TiKuJiXiBean> request) {
        view.showProgress("加载中...", false);
        addSubscribe(request.subscribe(new TGSubscriber<>(new CallBack<TiKuJiXiBean>() {
            @Override
            void ok(TiKuJiXiBean bean) {
                // The checks run left to right, so a null info stops before getSubjects is called.
                // For example, an info with an empty subjects list still shows the empty view.
                if (bean.getInfo() == null || bean.getInfo().getSubjects() == null || bean.getInfo().getSubjects().isEmpty()) {
                    view.showWrongEmpty();
                } else {
                    view.showjiexiList(bean.getInfo());
                }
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
            // view is the presenter's field, read when the callback is built; ResultCallBack keeps
            // this reference for all later calls, so the view must already be set.
            super(view);
        }

        @Override
        void expired(String msg) {
            view.exitLogin(msg);
        }
    }
}
