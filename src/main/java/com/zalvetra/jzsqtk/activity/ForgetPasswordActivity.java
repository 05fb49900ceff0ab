/*
 * Reuses the registration screen to recover a password. Sending and checking the SMS code go
 * through a second presenter. The parent's own checkCode runs only after that check passes, and
 * its callbacks either open the next screen or report an unregistered phone.
 */
package com.zalvetra.jzsqtk.activity;

import android.os.Bundle;

import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;
import com.zalvetra.jzsqtk.mvp.presenter.CheckSmsCodePresenter;
import com.zalvetra.jzsqtk.mvp.view.CheckSmsCodeView;

/**
 * 忘记密码：用注册页的界面
 */
public class ForgetPasswordActivity extends RegisterActivity implements CheckSmsCodeView {

    /**
     * Attached in initView and detached in onDestroy, so its callbacks reach this activity only
     * while it is alive.
     */
    private CheckSmsCodePresenter checkPresenter = new CheckSmsCodePresenter();

    @Override
    protected void initView() {
        title.setTitle("找回密码");
        checkPresenter.attachView(this);
    }

    @Override
    protected void sendCode(String phone) {
        checkPresenter.sendAgain(phone);
    }

    @Override
    protected void checkCode(String phone, String code) {
        checkPresenter.checkCode(phone, code);
    }

    @Override
    public void showSendResoult(BaseResult result) {
        showSmsCode(result);
    }

    /** 验证码正确时再查手机号有没有账号 */
    @Override
    public void showCheckResoult(TGSMSCode result) {
        // Only error code "2" stops here with the server's message. Any other code goes on to the
        // parent's checkCode with the current inputs.
        if ("2".equals(result.geterrCode())) {
            showErroDialog(result.getMessage());
        } else {
            super.checkCode(etUserId.getText().toString().trim(), etYanzhengma.getText().toString().trim());
        }
    }

    @Override
    public void showFindPassword(TGSMSCode code) {
        // An empty Bundle is passed, so nothing from the check is handed to the next screen.
        goSetting(new Bundle());
    }

    @Override
    public void showUnregistered() {
        showErroDialog("该手机号未注册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        checkPresenter.detachView();
    }
}
