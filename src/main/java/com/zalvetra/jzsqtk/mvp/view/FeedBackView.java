/*
 * One callback hands an implementing view a BaseResult to act on.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BaseResult;

public interface FeedBackView extends IView {
    void showResult(BaseResult result);
}
