/*
 * Callbacks deliver a TiKuKaoShiBean, a message string for showExitLogin, and three argument-free
 * signals that carry no payload.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;

public interface TiWrongExerciseView extends IView {
    void showWrongExerciseData(TiKuKaoShiBean tiKuKaoShiBean);

    void showBlankView();

    void showExitLogin(String msg);

    void showCommitSuccess();

    void showAddCollect();
}
