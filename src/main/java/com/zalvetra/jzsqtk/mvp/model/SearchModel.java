/*
 * Runs a keyword search page by page on the new Retrofit client.
 */
package com.zalvetra.jzsqtk.mvp.model;

import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBeanOld;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.utils.TGConfig;

import rx.Observable;

public class SearchModel {
    /** 每次取的题数 */
    public static final int PAGE_SIZE = 20;

    public Observable<TiKuKaoShiBeanOld>getSearchDate(int page, String keyWords){


        // PAGE_SIZE goes first and the page second. The user id and the second directory id are
        // read from TGConfig at call time, and a fixed 8 sits between keyWords and the directory.
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getSearchDate(PAGE_SIZE,page, TGConfig.getUserID(), keyWords, 8,TGConfig.getDirectoryID2())
                .compose(RxSchedulers.<TiKuKaoShiBeanOld>switchThread());

    }
}
