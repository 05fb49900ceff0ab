/*
 * Single callback contract: an implementing view receives a BuyClassResult to display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.BuyClassResult;

public interface BuyClassView extends IView{
    void showClassListData(BuyClassResult buyClassResult);
}
