package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.MessageBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class MessageModel {
     /**
      * userId and pageIndex pass through; the fixed 8 and 10 sit between them in the call.
      */
     public Observable<MessageBean> getMessageList(int userId, int pageIndex ){
         return HttpManager.getInstance()
                 .initRetrofitNew()
                 .getMessageList(userId, 8, 10, pageIndex)
                .compose(RxSchedulers.<MessageBean>switchThread());
     }
}
