/*
 * One callback hands an implementing view a MessageBean to display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.MessageBean;

public interface MessageView extends IView {
    void showMessageList(MessageBean messageBean);
}
