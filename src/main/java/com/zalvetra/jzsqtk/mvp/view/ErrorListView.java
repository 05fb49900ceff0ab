/*
 * One callback hands an implementing view an ErrorListBean to display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.ErrorListBean;

public interface ErrorListView extends IView {
    void showMyWrongList(ErrorListBean errorListBean);

}
