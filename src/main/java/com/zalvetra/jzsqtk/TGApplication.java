/*
 * Keeps the running Application in a static field set in onCreate, and passes the same context to
 * ContextUtil so code outside any activity can reach it.
 */
package com.zalvetra.jzsqtk;

import android.app.Application;

import com.umeng.socialize.utils.ContextUtil;
import com.zalvetra.jzsqtk.http.Urls;

/**
 * 应用入口：保存全局 Context 供 TGConfig、提示等使用
 */
public class TGApplication extends Application {

    /** 视频 CDN 地址，课程的相对路径拼在后面；启动页按服务器配置更新 */
    public static String aliCdn = Urls.Video_URL;

    private static TGApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static TGApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextUtil.setContext(this);
    }
}
