/*
 * Small static helpers for network state, a PDF folder under the app's external files directory,
 * file names from URLs, the top activity as tracked by AppManager, the ANDROID_ID and
 * minute:second text.
 */
package com.zalvetra.jzsqtk.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.zalvetra.jzsqtk.app.AppManager;

import java.io.File;
import java.util.Locale;

public class TGCommonUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 应用文件目录下的 PDF 保存目录 */
    public static File createPdfDir(Context context, String dirName) {
        File dir = new File(context.getExternalFilesDir(null), dirName);
        dir.mkdirs();
        return dir;
    }

    public static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** 最上层的页面是否为该类名 */
    public static boolean isForeground(Context context, String className) {
        Activity top = AppManager.getInstance().currentActivity();
        // Compares simple class names only, so two activities of the same name in different
        // packages match alike.
        return top != null && top.getClass().getSimpleName().equals(className);
    }

    /** 设备标识（ANDROID_ID） */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 秒数显示为 分:秒 */
    public static String formatSeconds(int seconds) {
        // Minutes are not capped at 59: 3725 seconds gives 62 minutes and 5 seconds, shown as
        // "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
