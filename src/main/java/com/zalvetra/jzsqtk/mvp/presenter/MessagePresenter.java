/*
 * Loads one page of messages for a user and hands it to the view. The request wraps a
 * TGOnHttpCallBack in a TGSubscriber registered through addSubscribe, so the progress shown at the
 * start is closed by the callbacks.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.MessageBean;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.MessageModel;
import com.zalvetra.jzsqtk.mvp.view.MessageView;

public class MessagePresenter extends BasePresenter<MessageView> {
    private MessageModel model = new MessageModel();

    /**
     * userId and pageIndex go to the model unchanged. After a list arrives, onCompleted
     * dismisses the progress; onFaild dismisses it and reports the message.
     */
    public void getMessageList(int userId,int pageIndex){
        view.showProgress("加载中...",false);
        addSubscribe(model.getMessageList(userId,pageIndex).subscribe(new TGSubscriber<MessageBean>(new TGOnHttpCallBack<MessageBean>() {
            @Override
            public void onSuccessful(MessageBean bean) {
                // The bean is passed on as is; no msgCode or other status field is checked here.
                view.showMessageList(bean);
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }

            @Override
            public void onCompleted() {
                view.cancleProgress();
            }
        })));
    }
}
