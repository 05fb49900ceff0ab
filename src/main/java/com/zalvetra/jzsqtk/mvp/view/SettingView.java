/*
 * One callback hands an implementing view a VersionBeen to display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.VersionBeen;

public interface SettingView extends IView {
    void showVersion(VersionBeen versionBeen);
}
