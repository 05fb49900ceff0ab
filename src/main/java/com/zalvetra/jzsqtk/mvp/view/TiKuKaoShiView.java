/*
 * Seven callbacks: a TiKuKaoShiBean list, a TiKuTiJiaoResult record, message strings for
 * showErrorMessage and exitLogin, and three argument-free signals.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.bean.result.TiKuTiJiaoResult;

public interface TiKuKaoShiView extends IView {
    void showList(TiKuKaoShiBean tiKuKaoShiBean);

    void showErrorMessage(String msg);
    void closePage();

    void showBlankView();


    void showAddCollect();

    void exitLogin(String msg);

    void showRecordInfo(TiKuTiJiaoResult result);
}
