/*
 * Presenter for MineView that holds a MineModel and declares no request methods.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.mvp.model.MineModel;
import com.zalvetra.jzsqtk.mvp.view.MineView;

public class MinePresenter extends BasePresenter<MineView> {
    MineModel model =new MineModel();
}
