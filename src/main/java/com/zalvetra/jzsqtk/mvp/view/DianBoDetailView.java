package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.FeedbackResult;
import com.zalvetra.jzsqtk.bean.result.FreeClassDetailBean;

public interface DianBoDetailView extends IView {
    void showDianBoDetailtData(FreeClassDetailBean freeClassDetailBean);
    /**
     * isExternal comes back as it was given to DianBoDetailPresenter.getFeedbackResult.
     */
    void showFeedBackResult(FeedbackResult result, boolean isExternal);
}
