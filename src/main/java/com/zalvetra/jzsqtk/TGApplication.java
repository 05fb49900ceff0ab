package com.zalvetra.jzsqtk;

import android.app.Application;

import com.umeng.socialize.utils.ContextUtil;
import com.zalvetra.jzsqtk.http.Urls;

/**
 * 应用入口：保存全局 Context 供 TGConfig、提示等使用
 */
public class TGApplication extends Application {

    /** 视频 CDN 地址，课程的相对路径拼在后面；系统属性 tg.server 指向本机的替身服务器 */
    public static String aliCdn = System.getProperty("tg.server", Urls.Video_URL);

    private static TGApplication instance;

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
