/*
 * Gathers three exam-related calls: a paged paper list and a prize-state query on the new Retrofit
 * client, and a paper submission sent through the old client's postData endpoint. The submission
 * is built as key-value JSON and reads the user's auth key and table id from TGConfig at call
 * time. Its text reply is parsed with Gson, while the other two calls return typed results
 * directly.
 */
package com.zalvetra.jzsqtk.mvp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalvetra.jzsqtk.bean.result.PaperListBean;
import com.zalvetra.jzsqtk.bean.result.PrizeStateBean;
import com.zalvetra.jzsqtk.bean.result.TiKuResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;
import com.zalvetra.jzsqtk.http.TGHttpParameters;
import com.zalvetra.jzsqtk.utils.TGConfig;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PaperListModel {
    /**
     * Arguments are reordered for the call: the fixed 20 goes after parentSpecialId, and 8 goes
     * last.
     */
    public Observable<PaperListBean> getPaperList(int specialId, int parentSpecialId, int pageIndex, int userId ){
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getPaperList(specialId, parentSpecialId, 20, pageIndex, userId, 8)
                .compose(RxSchedulers.<PaperListBean>switchThread());
    }

    public Observable<TiKuResult> jiaojuan(String testId) {
        TGHttpParameters para = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        // TextUtils.isEmpty is true for null and for a zero-length string, so a missing auth key
        // is sent as an empty string rather than left out or passed as null; the user id below is
        // handled the same way.
        userAuthKey = TextUtils.isEmpty(userAuthKey) ? "" : userAuthKey;
        String userID = TGConfig.getUserTableId();
        userID = TextUtils.isEmpty(userID) ? "" : userID;
        para.add("UserAuthKey", userAuthKey);
        para.add("PaperID", testId);
        para.add("UserID", userID);
        String json = para.getJson(para);
        return HttpManager.getInstance()
                .initRetrofitOld()
                .postData("Android.SpecialExam.SubmitExamPaperExercise", "1", json)
                .compose(RxSchedulers.<String>switchThread())
                .map(new Func1<String, TiKuResult>() {
                    @Override
                    public TiKuResult call(String s) {
                        // A Gson syntax error thrown here inside map is delivered to subscribers
                        // as onError rather than thrown to the caller of jiaojuan.
                        return new Gson().fromJson(s, TiKuResult.class);
                    }
                });

    }

    /**
     * 查询是否领取优惠券
     *
     * @param Mobile
     * @return
     */
    public Observable<PrizeStateBean> getPrizeState(String Mobile) {
        Map<String, Object> map = new HashMap<>();
        // Mobile is left out entirely when it is null or empty, so a call with "" sends a map
        // holding only appId.
        if (!TextUtils.isEmpty(Mobile)) map.put("Mobile", Mobile);
        map.put("appId", 8);
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getPrizeState(map)
                .compose(RxSchedulers.<PrizeStateBean>switchThread());
    }
}
