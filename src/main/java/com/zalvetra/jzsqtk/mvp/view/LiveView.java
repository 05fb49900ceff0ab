/*
 * Two callbacks hand an implementing view a MultipleResult and, separately, a BaseResult for its
 * feedback display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.MultipleResult;

/**
 * Describe: 直播倍速次数
 */

public interface LiveView extends IView {
    void showLiveMultiple(MultipleResult multipleResult);

    void showFeedBackResult(BaseResult result);
}
