/*
 * Registration screen: the user enters a phone number, asks for an SMS code, then submits the
 * code. Clicks on both buttons go to onClick, which checks the input and calls sendCode or
 * checkCode; both are protected, so a subclass can send different requests. The presenter replies
 * through showSmsCode, which starts the resend timer on success, and through showFindPassword or
 * showUnregistered. Only showUnregistered moves on to PasswordSettingActivity, with the phone
 * number added to the bundle.
 */
package com.zalvetra.jzsqtk.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.base.BaseMVPActivity;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;
import com.zalvetra.jzsqtk.customView.ClearEditText;
import com.zalvetra.jzsqtk.customView.CustomDialog;
import com.zalvetra.jzsqtk.customView.TGTitle;
import com.zalvetra.jzsqtk.mvp.presenter.RegisterPresenter;
import com.zalvetra.jzsqtk.mvp.view.RegisterView;
import com.zalvetra.jzsqtk.utils.TGCustomToast;

/**
 * 注册：验证码正确且手机号未注册时去设置密码
 */
public class RegisterActivity extends BaseMVPActivity<RegisterView, RegisterPresenter> implements RegisterView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.et_user_id)
    ClearEditText etUserId;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.btn_send)
    Button btnSend;

    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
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
        // The timer is created here, before any click can reach timer.start; it is given btnSend,
        // a 60000 ms span and a 1000 ms step.
        timer = new SMSLoginActivity.MyTimer(btnSend, 60000, 1000);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btn_send, R.id.btn_next})
    public void onClick(View view) {
        String phone = etUserId.getText().toString().trim();
        String code = etYanzhengma.getText().toString().trim();
        // Both buttons need a phone number first; only btn_next also needs a code, so sending a
        // code needs just the phone.
        if (TextUtils.isEmpty(phone)) {
            TGCustomToast.showInCenter("请输入手机号");
        } else if (view.getId() == R.id.btn_send) {
            sendCode(phone);
        } else if (TextUtils.isEmpty(code)) {
            TGCustomToast.showInCenter("请输入验证码");
        } else {
            checkCode(phone, code);
        }
    }

    protected void sendCode(String phone) {
        p.postSmsCode(phone, 1); // 注册
    }

    protected void checkCode(String phone, String code) {
        // Registration checks the code through the presenter's findPassword request.
        p.findPassword(phone, code);
    }

    @Override
    public void showSmsCode(BaseResult smsCodeResult) {
        // "001" is the success code; any other value shows the server's error text and the
        // countdown is not started.
        if ("001".equals(smsCodeResult.getMsgCode())) {
            timer.start();
        } else {
            showErroDialog(smsCodeResult.getErrMsg());
        }
    }

    public void showErroDialog(String s) {
        new CustomDialog.Builder(mContext, 1)
                .setBody(s)
                .setOKText("知道了")
                .creatDialog().show();
    }

    /** 手机号已有账号 */
    @Override
    public void showFindPassword(TGSMSCode code) {
        showErroDialog("该手机号已注册，请直接登录");
    }

    @Override
    public void showUnregistered() {
        Bundle bundle = new Bundle();
        // FromType is set to Register here, and goSetting then adds the phone number before
        // leaving.
        bundle.putString("FromType", "Register");
        goSetting(bundle);
    }

    protected void goSetting(Bundle bundle) {
        bundle.putString("RegisterPhone", etUserId.getText().toString().trim());
        readyGo(PasswordSettingActivity.class, bundle);
        // finish removes this screen, so going back from password setting does not return to the
        // code form.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a countdown that may still be running after the screen is gone.
        timer.cancel();
    }
}
