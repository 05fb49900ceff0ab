/*
 * One callback hands an implementing view a LiveTimeBean to display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.LiveTimeBean;

public interface FindView extends IView {
    void showLiveTime(LiveTimeBean liveTimeBean);
}
