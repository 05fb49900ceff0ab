package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BaseResult;

public interface RegisterView extends IView {
    /**
     * Only a BaseResult comes back, as in SMSLoginView.showSendResoult.
     */
    void showSmsCode(BaseResult smsCodeResult);
}
