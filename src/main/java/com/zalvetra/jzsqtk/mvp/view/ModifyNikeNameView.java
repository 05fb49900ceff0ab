/*
 * Callbacks hand an implementing view a PostNickNameBean, or a message string through exitLogin.
 */
package com.zalvetra.jzsqtk.mvp.view;

import com.zalvetra.jzsqtk.base.IView;
import com.zalvetra.jzsqtk.bean.result.PostNickNameBean;

public interface ModifyNikeNameView extends IView {
    void showData(PostNickNameBean postNickNameBean);


    void exitLogin(String msg);
}
