/*
 * Decides for each ARouter navigation whether it may continue. A route passes if its group is
 * featured, if its path is in the fixed list, or if a non-empty token is stored. Any other route
 * is interrupted, and the NavigationCallback given to that navigation decides what happens next.
 */
package com.alvatix.shouhushen.common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 路由登录检查：没有 token 时拦下跳转（跳转带的 LoginNavCallbackImpl 再去登录页）；
 * 精选各页和下面这些页未登录也能打开
 */
@Interceptor(priority = 1, name = "login")
public class LoginInterceptor implements IInterceptor {

    private static final List<String> NO_LOGIN_PATHS = Arrays.asList("/main/mainActivity", "/personal/loginActivity",
            "/personal/AgreementWebViewActivity", "/personal/PersonalAboutActivity", "/personal/PersonalSettingActivity");

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The checks short-circuit left to right, so the stored token is read only when neither
        // the group nor the path exempts the route.
        if ("featured".equals(postcard.getGroup()) || NO_LOGIN_PATHS.contains(postcard.getPath())
                || !TextUtils.isEmpty(PreferencesUtils.getString(postcard.getContext(), "token"))) {
            callback.onContinue(postcard);
        } else {
            // The route is stopped with a null exception, so the target screen is not opened.
            callback.onInterrupt(null);
        }
    }

    @Override
    public void init(Context context) {
    }
}
