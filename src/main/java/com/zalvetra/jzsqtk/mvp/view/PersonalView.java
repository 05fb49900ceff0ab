/*
 * One callback hands an implementing view an UploadPictureDataResult to display.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.UploadPictureDataResult;

public interface PersonalView extends IView{
    void showData(UploadPictureDataResult result);
}
