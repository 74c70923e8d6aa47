/*
 * Logs routes that have no registered target and, when an interceptor stops a navigation, opens
 * the login screen instead; found and arrival events are ignored.
 */
package com.alvatix.shouhushen.common;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由回调：被登录检查拦下的跳转改去登录页
 */
public class LoginNavCallbackImpl implements NavigationCallback {

    private static final String TAG = "LoginNavCallback";

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        Logger.i(TAG, "no route for " + postcard.getPath());
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        // greenChannel skips interceptors, so this jump cannot itself be stopped by the login
        // check and come back here.
        ARouter.getInstance().build("/personal/loginActivity").greenChannel().navigation();
    }
}
