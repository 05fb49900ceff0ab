/*
 * Three independent callbacks, one per data type, let an implementing view show a LunBoBean, a
 * FreeClassListBean and a ZuoTiTongJi separately; nothing in the interface fixes an order among
 * them.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.FreeClassListBean;
import com.zalvetra.jzsqtk.bean.result.LunBoBean;
import com.zalvetra.jzsqtk.bean.result.ZuoTiTongJi;

public interface HomeView extends IView {
    void showLunBo(LunBoBean lunBoBean);

    void showFreeClass(FreeClassListBean freeClassListBean);

    void showTongJi(ZuoTiTongJi zuoTiTongJi);

}
