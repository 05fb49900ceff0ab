package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.FeedbackResult;
import com.zalvetra.jzsqtk.bean.result.FreeClassDetailBean;

public interface DianBoDetailView extends IView {
    void showDianBoDetailtData(FreeClassDetailBean freeClassDetailBean);
    /**
     * Success comes as a separate flag alongside the FeedbackResult.
     */
    void showFeedBackResult(FeedbackResult result, boolean isSuccess);
}
