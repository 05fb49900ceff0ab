/*
 * Shows a short toast centred on screen through the application context; null or empty text shows
 * nothing.
 */
package com.zalvetra.jzsqtk.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.zalvetra.jzsqtk.TGApplication;

/**
 * 居中显示的提示
 */
public class TGCustomToast {

    public static void showInCenter(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(TGApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        // The offsets are zero, so the toast sits exactly at the centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
