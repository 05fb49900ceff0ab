/*
 * Two argument-free callbacks tell an implementing view about success or failure.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;

public interface CorrectView extends IView {

    void showSuccess();

    void showError();
}
