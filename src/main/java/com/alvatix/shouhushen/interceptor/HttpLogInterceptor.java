/*
 * OkHttp interceptor that times each call and logs the method, URL, status code and elapsed
 * milliseconds after the response comes back.
 */
package com.alvatix.shouhushen.interceptor;

import com.alvatix.shouhushen.common.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求地址、响应码和耗时
 */
public class HttpLogInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The clock starts before proceed, so the time includes the later interceptors and the
        // network exchange.
        long start = System.currentTimeMillis();
        // If proceed throws, nothing is logged and the exception passes to the caller.
        Response response = chain.proceed(request);
        Logger.i(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
