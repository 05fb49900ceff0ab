/*
 * Keeps the login, user and chosen-exam state in one private SharedPreferences file named
 * tg_config, reached through TGApplication's instance. Every setter goes through put, which picks
 * the typed editor call from the value's runtime class and writes with apply, so a read right
 * after a set already sees the new value while the disk write finishes later. When a key is
 * absent, each getter returns a fixed default of false, 0, an empty string or an empty list. The
 * subject list is stored as Gson JSON, and downloaded PDF paths are stored under keys built from
 * their URL.
 */
package com.zalvetra.jzsqtk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvetra.jzsqtk.TGApplication;
import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的用户和考试信息（SharedPreferences）
 */
public class TGConfig {

    /**
     * The file is looked up on every call, so the application instance must exist before any
     * getter or setter runs.
     */
    private static SharedPreferences sp() {
        return TGApplication.getInstance().getSharedPreferences("tg_config", Context.MODE_PRIVATE);
    }

    private static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Values arrive boxed: an Integer or Boolean picks the matching typed put, and anything
        // else falls to the String branch.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type is cast to String, so a Long would throw ClassCastException; null
            // also lands here, and putString with null removes the key.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static boolean getIsLogin() {
        return sp().getBoolean("IsLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        put("IsLogin", isLogin);
    }

    public static String getUserPhone() {
        return sp().getString("UserPhone", "");
    }

    public static void setUserPhone(String phone) {
        put("UserPhone", phone);
    }

    public static String getUserAuthKey() {
        return sp().getString("UserAuthKey", "");
    }

    public static void setUserAuthKey(String authKey) {
        put("UserAuthKey", authKey);
    }

    /** 用户 id，与 getUserID 是同一个值 */
    public static String getUserTableId() {
        return sp().getString("UserTableId", "");
    }

    public static void setUserTableId(String userTableId) {
        put("UserTableId", userTableId);
    }

    public static int getUserID() {
        String id = getUserTableId();
        // An empty id maps to 0 and "42" gives 42; a stored id that is not numeric throws
        // NumberFormatException.
        return id == null || id.isEmpty() ? 0 : Integer.parseInt(id);
    }

    public static String getNickName() {
        return sp().getString("NickName", "");
    }

    public static void setNickName(String nickName) {
        put("NickName", nickName);
    }

    public static String getMyHeadPortrait() {
        return sp().getString("MyHeadPortrait", "");
    }

    public static void setMyHeadPortrait(String url) {
        put("MyHeadPortrait", url);
    }

    /** 考试级别：3 一级，4 二级 */
    public static int getDirectoryID2() {
        return sp().getInt("DirectoryID2", 0);
    }

    public static void setDirectoryID2(int id) {
        put("DirectoryID2", id);
    }

    /** 科目 */
    public static int getDirectoryID3() {
        return sp().getInt("DirectoryID3", 0);
    }

    public static void setDirectoryID3(int id) {
        put("DirectoryID3", id);
    }

    public static String getDirectoryName3() {
        return sp().getString("DirectoryName3", "");
    }

    public static void setDirectoryName3(String name) {
        put("DirectoryName3", name);
    }

    /** 当前级别下的科目列表，存为 JSON；没有时为空列表 */
    public static List<DirectoryListBean.InfoBean> getDirectoryList3() {
        String json = sp().getString("DirectoryList3", null);
        // A missing key gives a fresh empty list; the TypeToken carries the generic element type,
        // so Gson builds InfoBean objects rather than maps.
        return json == null ? new ArrayList<DirectoryListBean.InfoBean>() : new Gson().<List<DirectoryListBean.InfoBean>>fromJson(json,
                new TypeToken<List<DirectoryListBean.InfoBean>>() {
                }.getType());
    }

    public static void setDirectoryList3(List<DirectoryListBean.InfoBean> list) {
        // A null list is passed on as null, which removes the key, so the getter then falls back
        // to an empty list.
        put("DirectoryList3", list == null ? null : new Gson().toJson(list));
    }

    public static boolean getHasChooseExam() {
        return sp().getBoolean("HasChooseExam", false);
    }

    public static void setHasChooseExam(boolean has) {
        put("HasChooseExam", has);
    }

    public static boolean getHasTask2Completed() {
        return sp().getBoolean("HasTask2Completed", false);
    }

    public static void setHasTask2Completed(boolean completed) {
        put("HasTask2Completed", completed);
    }

    public static boolean getHasTask3Completed() {
        return sp().getBoolean("HasTask3Completed", false);
    }

    public static void setHasTask3Completed(boolean completed) {
        put("HasTask3Completed", completed);
    }

    /** 涂鸦的提示是否已显示过 */
    public static boolean getTuYaTipShown() {
        return sp().getBoolean("TuYaTipShown", false);
    }

    public static void setTuYaTipShown(boolean shown) {
        put("TuYaTipShown", shown);
    }

    /** 已下载 PDF 的本地路径，以下载地址为键；没有时为空串 */
    public static String getPdf(String url) {
        // The key is "pdf_" followed by the full URL, so each download address has its own entry;
        // an empty string means no path is recorded.
        return sp().getString("pdf_" + url, "");
    }

    public static void setDownPdf(String url, String savePath) {
        // Overwrites any path saved earlier for the same URL.
        put("pdf_" + url, savePath);
    }
}
