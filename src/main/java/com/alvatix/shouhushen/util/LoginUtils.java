/*
 * Runs an action only when a login token is stored, otherwise opens the login screen.
 */
package com.alvatix.shouhushen.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 需要登录的操作：已登录直接执行，未登录去登录页
 */
public class LoginUtils {

    public static void isLogin(Context context, CallbackListener listener) {
        // Login is judged only by a non-empty stored token; its validity is not checked here.
        if (TextUtils.isEmpty(PreferencesUtils.getString(context, "token"))) {
            // greenChannel skips ARouter interceptors for this route, and the listener is not
            // called on this path.
            ARouter.getInstance().build("/personal/loginActivity").greenChannel().navigation(context);
        } else {
            listener.logged();
        }
    }

    public interface CallbackListener {
        void logged();
    }
}
