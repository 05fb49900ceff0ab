/*
 * Callbacks for an implementing view: a DirectoryListBean, a TgConfigBean, and an argument-free
 * onStartMain signal that carries no data.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;
import com.zalvetra.jzsqtk.bean.result.TgConfigBean;

public interface LauncherView extends IView {
    void showDirectory(DirectoryListBean directoryListBean);


    void onStartMain();


    void showConfig(TgConfigBean configBean);
}
