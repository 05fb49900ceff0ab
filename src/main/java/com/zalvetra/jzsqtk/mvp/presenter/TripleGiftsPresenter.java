/*
 * Handles the prize screen: getPrizeState loads the prize state for a phone, postPrizeState claims
 * a red packet, and getThirdGift loads gift data. Each method handles replies differently, and
 * only the claim checks msgCode, through ResultCallBack.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.request.GetRedPacketBean;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.PrizeStateBean;
import com.zalvetra.jzsqtk.bean.result.ThirdGiftResult;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.TripleGiftsModel;
import com.zalvetra.jzsqtk.mvp.view.TripleGiftsView;

public class TripleGiftsPresenter extends BasePresenter<TripleGiftsView> {

    private TripleGiftsModel model = new TripleGiftsModel();

    public void getPrizeState(String mobile) {
        view.showProgress("加载中...", false);
        addSubscribe(model.getPrizeState(mobile).subscribe(new TGSubscriber<PrizeStateBean>(new TGOnHttpCallBack<PrizeStateBean>() {
            @Override
            public void onSuccessful(PrizeStateBean bean) {
                view.cancleProgress();
                view.showPrizeState(bean);
            }

            // A failed state load only closes the dialog; the view gets no error call.
            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
            }
        })));
    }

    /** 领取红包；领取失败时显示服务器的提示 */
    public void postPrizeState(GetRedPacketBean bean) {
        view.showProgress("领取中...", false);
        // ResultCallBack passes only "001" replies to showSucceed; other codes, including "100",
        // show the errMsg through onError.
        addSubscribe(model.postPrizeState(bean).subscribe(new TGSubscriber<BaseResult>(new ResultCallBack<BaseResult>(view) {
            @Override
            void ok(BaseResult result) {
                view.showSucceed(result);
            }
        })));
    }

    public void getThirdGift() {
        // No progress dialog is shown here; the result reaches showThirdGift unchecked, and
        // failures go to onError.
        addSubscribe(model.getThirdGift().subscribe(new TGSubscriber<ThirdGiftResult>(new TGOnHttpCallBack<ThirdGiftResult>() {
            @Override
            public void onSuccessful(ThirdGiftResult result) {
                view.showThirdGift(result);
            }

            @Override
            public void onFaild(String msg) {
                view.onError(msg);
            }
        })));
    }
}
