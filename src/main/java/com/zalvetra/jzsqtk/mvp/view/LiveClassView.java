/*
 * One callback hands an implementing view a LiveClassResult to display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.LiveClassResult;

/**
 * Describe: 直播课列表
 */

public interface LiveClassView extends IView {
    void showLiveClass(LiveClassResult result);
}
