/*
 * Callbacks deliver a TestReportBean.InfoBean, or a message string through either exitLogin or
 * showInfo.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.TestReportBean;

public interface TestReportView extends IView {
    void showReport(TestReportBean.InfoBean bean);

    void exitLogin(String msg);

    void showInfo(String msg);
}
