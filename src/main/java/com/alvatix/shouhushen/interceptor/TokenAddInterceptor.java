/*
 * OkHttp interceptor that reads the saved token for every request and, when the token is
 * non-empty, sets it as the X-Access-Token header; without a token the request goes out unchanged.
 */
package com.alvatix.shouhushen.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.alvatix.shouhushen.util.PreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录后给每个请求加上 token 请求头
 */
public class TokenAddInterceptor implements Interceptor {

    private final Context context;

    public TokenAddInterceptor(Context context) {
        // Only the application context is kept, so the interceptor holds no reference to an
        // activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read on each request instead of being cached, so a login or logout takes
        // effect on the next call.
        String token = PreferencesUtils.getString(context, "token");
        Request request = chain.request();
        if (!TextUtils.isEmpty(token)) {
            // header replaces any existing X-Access-Token value instead of adding a second one.
            request = request.newBuilder().header("X-Access-Token", token).build();
        }
        return chain.proceed(request);
    }
}
