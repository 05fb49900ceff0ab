/*
 * Ready-made prompt for users who are not logged in. The positive button starts SMSLoginActivity
 * from the given context, and the negative button only closes the dialog.
 */
package com.zalvetra.jzsqtk.customView;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zalvetra.jzsqtk.activity.SMSLoginActivity;

/**
 * 未登录提示：去登录打开验证码登录页
 */
public class LoginDialog extends AlertDialog {

    public LoginDialog(Context context) {
        super(context);
        setTitle("您还没有登录");
        setMessage("登录后可以做题、听课并保存学习记录");
        setButton(BUTTON_POSITIVE, "去登录", (dialog, which) ->
                context.startActivity(new Intent(context, SMSLoginActivity.class)));
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }
}
