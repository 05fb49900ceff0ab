/*
 * One callback hands an implementing view a BaseResult to act on.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BaseResult;

/**
 * Describe: 注销账号
 */
public interface CloseAccountView extends IView {
    void showResult(BaseResult result);
}
