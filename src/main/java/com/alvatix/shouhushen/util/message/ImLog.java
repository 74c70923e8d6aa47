/*
 * Sends IM log lines to the app Logger at info level, under prefixed tags.
 */
package com.alvatix.shouhushen.util.message;

import com.alvatix.shouhushen.common.Logger;

/**
 * 即时通讯日志
 */
public class ImLog {

    private static final String PREFIX = "IM-";

    public static void i(String tag, String msg) {
        Logger.i(PREFIX + tag, msg);
    }
}
