/*
 * Serves three requests for the paper list screen: a page of papers, jiaojuan with a data string,
 * and prize state. The list and prize calls go through TGSubscriber and TGOnHttpCallBack. jiaojuan
 * uses a plain rx Subscriber and checks msgCode itself, routing to showJiaoJuan, exitLogin or
 * onError.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.PaperListBean;
import com.zalvetra.jzsqtk.bean.result.PrizeStateBean;
import com.zalvetra.jzsqtk.bean.result.TiKuResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.PaperListModel;
import com.zalvetra.jzsqtk.mvp.view.PaperListView;

import rx.Subscriber;

public class PaperListPresenter extends BasePresenter<PaperListView> {
    PaperListModel model = new PaperListModel();

    /**
     * All four ids go to the model unchanged. A success shows the page without any status-code
     * check, and a failure shows the message.
     */
    public void getPaperList(int specialId, int parentSpecialId, int pageIndex, int userId) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getPaperList(specialId, parentSpecialId, pageIndex, userId).subscribe(new TGSubscriber<PaperListBean>(new TGOnHttpCallBack<PaperListBean>() {
            @Override
            public void onSuccessful(PaperListBean bean) {
                view.cancleProgress();
                view.showPaperList(bean);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }
        })));
    }

    /**
     * data is handed to model.jiaojuan unchanged.
     */
    public void jiaojuan(String data) {
        view.showProgress("交卷中...",false);
        addSubscribe(model.jiaojuan(data).subscribe(new Subscriber<TiKuResult>() {
            @Override
            public void onCompleted() {
                view.cancleProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.cancleProgress();
                // Throwable.getMessage can be null, so onError may receive null here.
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(TiKuResult result) {
                view.cancleProgress();
                // Comparing against the literal first keeps a null msgCode from throwing. "001"
                // shows the result, and "100" goes to exitLogin with msgContent. Any other code,
                // null included, is shown through onError.
                if ("001".equals(result.getMsgCode())) {
                    view.showJiaoJuan(result);
                }else  if(result.getMsgCode()!=null&&result.getMsgCode().equals("100")){
                    view.exitLogin(result.getMsgContent());
                }else {
                    view.onError(result.getMsgContent());
                }
            }
        }));
    }


    /**
     * The mobile number goes to the model unchanged. A failure only dismisses the progress and
     * shows nothing.
     */
    public void getPrizeState(String mobile) {
        view.showProgress("加载中...",false);
        addSubscribe(model.getPrizeState(mobile).subscribe(new TGSubscriber<PrizeStateBean>(new TGOnHttpCallBack<PrizeStateBean>() {
            @Override
            public void onSuccessful(PrizeStateBean data) {
                view.cancleProgress();
                view.showPrizeState(data);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
            }
        })));
    }
}
