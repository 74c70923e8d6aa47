/*
 * Builds the app's single HTTP service from Retrofit and OkHttp, and keeps it in a static field
 * for the other classes to share. Every request passes through two interceptors, then Gson
 * converts the bodies and RxJava2 wraps the calls. init must run first: until then getWebService
 * returns null, and each later init call replaces the stored service.
 */
package com.alvatix.shouhushen.repository;

import android.content.Context;

import com.alvatix.shouhushen.interceptor.HttpLogInterceptor;
import com.alvatix.shouhushen.interceptor.TokenAddInterceptor;
import com.alvatix.shouhushen.iservice.WebService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebRepository {
    /**
     * All three timeouts are in seconds, applied through TimeUnit.SECONDS below, so uploads get
     * twice as long as connects and reads.
     */
    private static final long CONNECT_TIMEOUT = 60;//超时连接
    private static final long READ_TIMEOUT = 60;//超时读
    private static final long WRITE_TIMEOUT = 120;//写操作 超时时间

    /**
     * Stays null until init runs, and is overwritten by every later init call.
     */
    private static WebService webService;

    public static void init(Context context) {
        final OkHttpClient client = getOkHttpClient(context);
        final Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("shouhushen.base.url", "http://api.service.example/app/"))
                .build();
        webService = retrofit.create(WebService.class);
    }

    private static OkHttpClient getOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new TokenAddInterceptor(context))
                .retryOnConnectionFailure(true)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)//设置连接超时
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)//设置读取超时
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);//设置写入超时

        // Added after TokenAddInterceptor, so it runs later in the application interceptor chain
        // and sees the request that interceptor passes on.
        builder.addInterceptor(new HttpLogInterceptor());
        return builder.build();
    }

    /**
     * Returns null if init has not been called yet.
     */
    public static WebService getWebService() {
        return webService;
    }

}
