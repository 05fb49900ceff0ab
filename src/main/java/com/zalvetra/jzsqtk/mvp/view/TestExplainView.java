/*
 * Callbacks deliver a TiKuJiXiBean.InfoBean, a message string for exitLogin, and two argument-free
 * signals.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.TiKuJiXiBean;

public interface TestExplainView extends IView {
    void showWrongEmpty();

    void showjiexiList(TiKuJiXiBean.InfoBean info);

    void exitLogin(String msg);

    void showAddCollect();
}
