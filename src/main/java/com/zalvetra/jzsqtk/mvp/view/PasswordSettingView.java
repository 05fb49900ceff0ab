/*
 * Two callbacks share the TGSMSCode payload type, so the method called, not the type, tells them
 * apart.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;

public interface PasswordSettingView extends IView {
    void showPasswordSettingData(TGSMSCode tgsmsCode);

    void showPasswordChangeData(TGSMSCode tgsmsCode);
}
