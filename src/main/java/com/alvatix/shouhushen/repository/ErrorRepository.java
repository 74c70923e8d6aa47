/*
 * Turns a request failure into a fixed user-facing message by checking the exception type in a set
 * order. Anything that no check matches gets the generic server error text.
 */
package com.alvatix.shouhushen.repository;

import android.content.Context;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把网络请求的异常转换成给用户看的提示
 */
public class ErrorRepository {

    public static String getErrorMessage(Context context, Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试！";
        }
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return "网络连接失败，请检查网络！";
        }
        // Only HTTP 401 gets its own text; other codes, such as 500, fall through to the generic
        // message.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            return "登录已失效，请重新登录！";
        }
        if (throwable instanceof JsonParseException) {
            return "数据解析出错！";
        }
        // A null throwable also ends here, because instanceof is false for null.
        return "服务器出错了，请稍后重试！";
    }
}
