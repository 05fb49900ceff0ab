/*
 * Wraps three gift calls on the new Retrofit client: checking whether a coupon was taken, claiming
 * one with a GetRedPacketBean, and reading third-gift details. The state check builds a map of
 * query values, while the other two calls pass a bean or nothing.
 */
package com.zalvetra.jzsqtk.mvp.model;

import android.text.TextUtils;

import com.zalvetra.jzsqtk.bean.request.GetRedPacketBean;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.PrizeStateBean;
import com.zalvetra.jzsqtk.bean.result.ThirdGiftResult;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class TripleGiftsModel {
    /**
     * 查询是否领取优惠券
     *
     * @param Mobile
     * @return
     */
    public Observable<PrizeStateBean> getPrizeState(String Mobile) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty Mobile is left out, so the map always carries appId and carries Mobile
        // only when one is given. PaperListModel.getPrizeState builds the same map.
        if (!TextUtils.isEmpty(Mobile)) map.put("Mobile", Mobile);
        map.put("appId", 8);
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getPrizeState(map)
                .compose(RxSchedulers.<PrizeStateBean>switchThread());
    }

    /**
     * 领取优惠券
     *
     * @param bean
     * @return
     */
    public Observable<BaseResult> postPrizeState(GetRedPacketBean bean) {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .postPrizeState(bean)
                .compose(RxSchedulers.<BaseResult>switchThread());
    }
    /**
     * 获取第三礼包信息
     *
     * @return
     */
    public Observable<ThirdGiftResult> getThirdGift() {
        return HttpManager.getInstance()
                .initRetrofitNew()
                .getThirdGift()
                .compose(RxSchedulers.<ThirdGiftResult>switchThread());
    }
}
