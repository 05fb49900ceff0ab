/*
 * Four callbacks for an implementing view: a PrizeStateBean, a PaperListBean, a TiKuResult through
 * showJiaoJuan, and a message string through exitLogin.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.PaperListBean;
import com.zalvetra.jzsqtk.bean.result.PrizeStateBean;
import com.zalvetra.jzsqtk.bean.result.TiKuResult;

public interface PaperListView extends IView {
    void showPrizeState(PrizeStateBean prizeStateBean);

    void showPaperList(PaperListBean paperListBean);

    void showJiaoJuan(TiKuResult tiKuResult);

    void exitLogin(String msg);
}
