/*
 * Requests one page of red-envelope entries for a type and user from the new Retrofit client, with
 * a fixed 20 placed after the page index, and returns the typed result.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.RedEnvelopesBean;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import rx.Observable;

public class RedEnvelopesModel {
    public Observable<RedEnvelopesBean> getRedEnvelopesList(int type, int userId, int pageIndex) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getRedEnvelopesList(type, userId, pageIndex, 20)
                .compose(RxSchedulers.<RedEnvelopesBean>switchThread());
    }
}
