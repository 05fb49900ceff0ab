/*
 * Packs a user id and a new nickname into a PostNickNameRequest and posts it through the new
 * Retrofit client, returning the PostNickNameBean Observable with switchThread applied.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.request.PostNickNameRequest;
import com.zalvetra.jzsqtk.bean.result.PostNickNameBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class ModifyNickNameModel {
    public Observable<PostNickNameBean>postNickName(int userId, String nickName){
        PostNickNameRequest request=new PostNickNameRequest(userId,nickName);
        return HttpManager.getInstance()
                .initRetrofitNew()
                .PostNickName(request)
                .compose(RxSchedulers.<PostNickNameBean>switchThread());
    }
}
