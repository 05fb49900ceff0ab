/*
 * Runs a question-bank test session. It loads questions either as smart practice or from a paper,
 * submits answers either to finish or to save progress, and toggles a question's collection. Both
 * question loads use the subscriber built by questions, and every request uses the inner CallBack,
 * which closes the progress dialog before routing the reply. Errors go to showErrorMessage and
 * expired logins to exitLogin, not to onError.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.bean.result.TiKuTiJiaoResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.TiKuKaoShiModel;
import com.zalvetra.jzsqtk.mvp.view.TiKuKaoShiView;

public class TiKuKaoShiPresenter extends BasePresenter<TiKuKaoShiView> {
    private TiKuKaoShiModel model = new TiKuKaoShiModel();

    /** 智能练习：按设备、用户和科目抽题 */
    public void getBrushProblem(String deviceId, int userId, int directoryId) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getBrushProblem(deviceId, userId, directoryId).subscribe(questions()));
    }

    /** 试卷的题目；isContinue 为 1 时带回保存的答案 */
    public void getPaperProblem(int userId, int paperId, int isContinue) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getPaperProblem(userId, paperId, isContinue).subscribe(questions()));
    }

    /**
     * A fresh subscriber is returned on each call, so the two loads never share one. A missing
     * info or an empty or null subjects list shows the blank view instead of the list.
     */
    private TGSubscriber<TiKuKaoShiBean> questions() {
        return new TGSubscriber<>(new CallBack<TiKuKaoShiBean>() {
            @Override
            void ok(TiKuKaoShiBean bean) {
                if (bean.getInfo() == null || bean.getInfo().getSubjects() == null || bean.getInfo().getSubjects().isEmpty()) {
                    view.showBlankView();
                } else {
                    view.showList(bean);
                }
            }
        });
    }

    /** finish 为 true 时交卷（回报告 id），否则只保存进度后关闭页面 */
    public void tikuSubmit(TiKuTiJiao request, final boolean finish) {
        // finish picks both the progress text and the success path: true passes the result to
        // showRecordInfo, while false calls closePage and ignores the result.
        view.showProgress(finish ? "交卷中..." : "保存中...", false);
        addSubscribe(model.tikuSubmit(request).subscribe(new TGSubscriber<>(new CallBack<TiKuTiJiaoResult>() {
            @Override
            void ok(TiKuTiJiaoResult result) {
                if (finish) {
                    view.showRecordInfo(result);
                } else {
                    view.closePage();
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

    /** "001" 交给 ok；登录失效和其他错误告诉界面 */
    private abstract class CallBack<T extends BaseResult> extends TGOnHttpCallBack<T> {
        abstract void ok(T t);

        /**
         * This routing is written out here rather than inherited from ResultCallBack, and view is
         * read from the presenter each time a callback runs, not captured at construction.
         */
        @Override
        public void onSuccessful(T t) {
            view.cancleProgress();
            // For example, msgCode "100" calls exitLogin with errMsg, while a null msgCode matches
            // neither string and goes to showErrorMessage.
            if ("001".equals(t.getMsgCode())) {
                ok(t);
            } else if ("100".equals(t.getMsgCode())) {
                view.exitLogin(t.getErrMsg());
            } else {
                view.showErrorMessage(t.getErrMsg());
            }
        }

        @Override
        public void onFaild(String msg) {
            view.cancleProgress();
            view.showErrorMessage(msg);
        }
    }
}
