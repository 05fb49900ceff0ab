/*
 * Password login screen. It checks that the trimmed phone and password are not empty, passes them
 * to the presenter, and on success stores the login through SMSLoginActivity.saveLogin and closes.
 * Text links lead to SMS login, which replaces this screen, and to registration and password
 * reset, which open on top of it. showDialog shows the given message in a dialog with a single
 * "知道了" button.
 */
package com.zalvetra.jzsqtk.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.LoginResult;
import com.zalvetra.jzsqtk.customView.ClearEditText;
import com.zalvetra.jzsqtk.customView.CustomDialog;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.LoginPresenter;
import com.zalvetra.jzsqtk.mvp.view.LoginView;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 密码登录，另可去验证码登录、注册、找回密码
 */
public class LoginActivity extends BaseMVPActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.et_user_id)
    ClearEditText etUserId;
    @BindView(R.id.et_password)
    ClearEditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new BackTitleListener(this));
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler serves all four ids; the switch chooses the action from the clicked view's id.
     */
    @OnClick({R.id.btn_login, R.id.tv_sms_login, R.id.tv_register, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_sms_login:
                readyGo(SMSLoginActivity.class);
                // Finishing here makes the SMS screen replace this one, while register and forget
                // keep login underneath so back returns to it.
                finish();
                break;
            case R.id.tv_register:
                readyGo(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                readyGo(ForgetPasswordActivity.class);
                break;
        }
    }

    private void login() {
        String phone = etUserId.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in order and stop at the first gap: with both fields empty, only the
        // phone prompt appears and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            TGCustomToast.showInCenter("请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            TGCustomToast.showInCenter("请输入密码");
        } else {
            p.login(phone, password);
        }
    }

    @Override
    public void showLoginResoult(LoginResult result) {
        // The phone is read from the field again when the reply arrives rather than carried over
        // from login().
        SMSLoginActivity.saveLogin(etUserId.getText().toString().trim(), result);
        finish();
    }

    @Override
    public void showDialog(String msg) {
        new CustomDialog.Builder(mContext, 1)
                .setBody(msg)
                .setOKText("知道了")
                .creatDialog().show();
    }
}
