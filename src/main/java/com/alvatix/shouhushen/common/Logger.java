/*
 * Wraps android.util.Log; String.valueOf turns a null message into the text "null" before it is
 * logged.
 */
package com.alvatix.shouhushen.common;

import android.util.Log;

public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
