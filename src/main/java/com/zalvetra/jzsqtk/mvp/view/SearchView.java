/*
 * Callbacks deliver a TiKuKaoShiBeanOld for display, or a message string through showErrorMessage.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBeanOld;

public interface SearchView extends IView {
    void showSearchData(TiKuKaoShiBeanOld tiKuKaoShiBeanOld);

    void showErrorMessage(String msg);
}
