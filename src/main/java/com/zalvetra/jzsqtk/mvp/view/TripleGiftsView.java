/*
 * Three callbacks hand an implementing view a PrizeStateBean, a ThirdGiftResult and a BaseResult,
 * each through its own method, with no order fixed by the interface.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.PrizeStateBean;
import com.zalvetra.jzsqtk.bean.result.ThirdGiftResult;

public interface TripleGiftsView extends IView {
    void showPrizeState(PrizeStateBean prizeStateBean);

    void showThirdGift(ThirdGiftResult thirdGiftResult);

    void showSucceed(BaseResult baseResult);
}
