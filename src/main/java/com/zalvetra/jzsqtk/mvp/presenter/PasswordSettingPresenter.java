/*
 * Sends two password requests, getPasswordSetting and changePassword, and routes each reply to the
 * view. Both wrap a TGOnHttpCallBack in a TGSubscriber registered through addSubscribe. Both
 * dismiss the progress on every outcome and pass a transport failure's message to onError. They
 * differ only in how they judge a successful reply.
 */
package com.zalvetra.jzsqtk.mvp.presenter;

import android.text.TextUtils;

import com.zalvetra.jzsqtk.base.BasePresenter;
import com.zalvetra.jzsqtk.bean.result.TGSMSCode;
import com.zalvetra.jzsqtk.http.TGOnHttpCallBack;
import com.zalvetra.jzsqtk.http.TGSubscriber;
import com.zalvetra.jzsqtk.mvp.model.PasswordSettingModel;
import com.zalvetra.jzsqtk.mvp.view.PasswordSettingView;

public class PasswordSettingPresenter extends BasePresenter<PasswordSettingView> {
    private PasswordSettingModel model = new PasswordSettingModel();

    /**
     * phoneNum, smsCode, password and userId go to the model unchanged.
     */
    public void getPasswordSetting(String phoneNum, String smsCode, String password, String userId) {
        view.showProgress("注册中...", false);
        addSubscribe(model.getPasswordSetting(phoneNum, smsCode, password, userId).subscribe(new TGSubscriber<TGSMSCode>(new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode bean) {
                view.cancleProgress();
                // The reply is judged by its message alone. Any non-empty message goes to onError;
                // only a null or empty message lets the bean reach showPasswordSettingData.
                if (bean.getMessage() != null && !TextUtils.isEmpty(bean.getMessage())) {
                    view.onError(bean.getMessage());
                } else {
                    view.showPasswordSettingData(bean);
                }
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }
        })));
    }

    /**
     * Sends the new password through model.changePassword. Success is decided by errCode, not by
     * the message.
     */
    public void changePassword(String phoneNum, String newPassword, String confirmPassword) {
        view.showProgress("修改中...",false);
        addSubscribe(model.changePassword(phoneNum,newPassword,confirmPassword).subscribe(new TGSubscriber<TGSMSCode>(new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode bean) {
                view.cancleProgress();
                // Only errCode "0" counts as success. A null errCode or any other code sends the
                // message to onError; for example, errCode "1" with message "x" shows "x".
                if(bean.geterrCode()!=null&& TextUtils.equals("0",bean.geterrCode())){
                    view.showPasswordChangeData(bean);
                }else{
                    view.onError(bean.getMessage());
                }
            }

            @Override
            public void onFaild(String msg) {
                view.cancleProgress();
                view.onError(msg);
            }
        })));
    }
}
