/*
 * Posts a new nickname for a user and reports the server's reply to the view. It uses a plain rx
 * Subscriber rather than a TGSubscriber: the progress opens in onStart, before any item arrives,
 * and errors come in as a raw Throwable.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.PostNickNameBean;
import com.zalvetra.jzsqtk.mvp.model.ModifyNickNameModel;
import com.zalvetra.jzsqtk.mvp.view.ModifyNikeNameView;

import rx.Subscriber;

public class ModifyNickNamePresenter extends BasePresenter<ModifyNikeNameView> {
    private ModifyNickNameModel model = new ModifyNickNameModel();

    public void postNickName(int userId, String nickName){
        addSubscribe(model.postNickName(userId,nickName).subscribe(new Subscriber<PostNickNameBean>() {
            @Override
            public void onStart() {
                view.showProgress("加载中...",false);
                super.onStart();
            }

            @Override
            public void onCompleted() {
                view.cancleProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.cancleProgress();
                // Throwable.toString is shown, so the text carries the exception class as well as
                // its message.
                view.onError(e.toString());
            }

            @Override
            public void onNext(PostNickNameBean bean) {
                view.cancleProgress();
                // The null check comes first, so a reply without msgCode goes to showData. msgCode
                // "100" is passed to exitLogin with errMsg.
                if(bean.getMsgCode()!=null&&bean.getMsgCode().equals("100")){
                    view.exitLogin(bean.getErrMsg());
                }else {
                    view.showData(bean);
                }

            }
        }));
    }

}
