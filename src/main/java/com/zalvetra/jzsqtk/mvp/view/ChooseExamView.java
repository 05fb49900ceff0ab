/*
 * One callback hands an implementing view a DirectoryListBean to display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;

public interface ChooseExamView extends IView {
    void showDirectory(DirectoryListBean directoryListBean);
}
