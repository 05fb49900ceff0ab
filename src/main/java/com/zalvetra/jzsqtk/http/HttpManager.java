/*
 * Builds two Retrofit services, one per base URL, each created lazily on first request and then
 * cached in the shared singleton. Both use the same converters and the RxJava call adapter.
 */
package com.zalvetra.jzsqtk.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 入口：新接口在 Urls.SERVER_URL_NEW，旧接口 (api/APIService.aspx) 在 Urls.SERVER_URL_OLD。
 * 系统属性 tg.server（如 http://127.0.0.1:8080/）让两者都指向这台机器上的服务器。
 */
public class HttpManager {

    /**
     * Created eagerly when the class loads.
     */
    private static final HttpManager instance = new HttpManager();
    private TGservice serviceNew;
    private TGservice serviceOld;

    public static HttpManager getInstance() {
        return instance;
    }

    /**
     * synchronized so that concurrent first calls build only one service.
     */
    public synchronized TGservice initRetrofitNew() {
        if (serviceNew == null) {
            serviceNew = create(Urls.SERVER_URL_NEW);
        }
        return serviceNew;
    }

    public synchronized TGservice initRetrofitOld() {
        if (serviceOld == null) {
            serviceOld = create(Urls.SERVER_URL_OLD);
        }
        return serviceOld;
    }

    private static TGservice create(String baseUrl) {
        // Read each time a service is built, so it must be set before the first initRetrofit call
        // to take effect.
        baseUrl = System.getProperty("tg.server", baseUrl);
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(TGservice.class);
    }
}
