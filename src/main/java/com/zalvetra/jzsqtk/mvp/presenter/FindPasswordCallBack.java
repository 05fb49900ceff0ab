/*
 * Routes the reply of the code check started by RegisterPresenter.findPassword. The progress is
 * dismissed first. Then result "true" goes to showFindPassword, errCode "1" goes to
 * showUnregistered, and anything else goes to onError with the message.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import com.zalvetra.jzsqtk.bean.result.TGSMSCode;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;

class FindPasswordCallBack extends TGOnHttpCallBack<TGSMSCode> {
    final RegisterPresenter presenter;

    FindPasswordCallBack(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void onSuccessful(TGSMSCode code) {
        presenter.view.cancleProgress();
        if (code.getResult().equals("true")) {
            presenter.view.showFindPassword(code);
        } else {
            if (code.geterrCode().equals("1")) {
                presenter.view.showUnregistered();
            } else {
                presenter.view.onError(code.getMessage());
            }
        }
    }

    @Override
    public void onFaild(String msg) {
        // A transport failure only dismisses the progress and shows no error.
        presenter.view.cancleProgress();
    }
}
