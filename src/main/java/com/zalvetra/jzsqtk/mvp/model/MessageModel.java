package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.MessageBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class MessageModel {
     /**
      * PageIndex and category pass through; the fixed 8 and 10 sit between them in the call.
      */
     public Observable<MessageBean> getMessageList(int PageIndex, int category ){
         return HttpManager.getInstance()
                 .initRetrofitNew()
                 .getMessageList(PageIndex, 8, 10, category)
                .compose(RxSchedulers.<MessageBean>switchThread());
     }
}
