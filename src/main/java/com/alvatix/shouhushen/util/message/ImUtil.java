/*
 * Connects the app to the Tencent IM SDK. login fetches the IM app id and secret from the server
 * and initialises the SDK. When a token and a mobile number are stored, it then signs a userSig on
 * the device and logs in. initIm runs this flow with no follow-up. startChatActivity checks the
 * token first, then opens the chat screen at once if IM is logged in, or else after login
 * succeeds.
 */
package com.alvatix.shouhushen.util.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.LoginNavCallbackImpl;
import com.alvatix.shouhushen.ui.main.viewmodel.MainViewModel;
import com.alvatix.shouhushen.ui.message.activity.MessageChatActivity;
import com.alvatix.shouhushen.ui.personal.model.IMAppidVo;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 即时通讯：用服务端下发的 IM AppId（dict/getImAppId）初始化 IM SDK，已登录的用户以手机号登录 IM；发起单聊
 */
public class ImUtil {

    private static final String TAG = "ImUtil";
    /**
     * userSig 有效期（秒）
     */
    private static final long USER_SIG_EXPIRE = 7 * 24 * 60 * 60;

    /**
     * 初始化 IM，用户已登录时一并登录 IM
     */
    public static void initIm(Context context) {
        // With a null follow-up, a successful login is only logged, and a failed one shows no
        // toast.
        login(context.getApplicationContext(), null);
    }

    /**
     * 退出 IM（退出登录时）
     */
    public static void logout() {
        // The null callback means the logout result is neither awaited nor reported.
        V2TIMManager.getInstance().logout(null);
    }

    /**
     * 和 userId（商家手机号）发起单聊，nickName 为聊天页标题；未登录时去登录页，IM 未登录时先登录 IM
     */
    public static void startChatActivity(Activity activity, LoginNavCallbackImpl navCallback, String userId, String nickName) {
        // With no stored token the user is logged out, so the nav callback's interrupt routes to
        // login and no chat opens.
        if (TextUtils.isEmpty(PreferencesUtils.getString(activity, "token"))) {
            navCallback.onInterrupt(null);
            return;
        }
        // The chat launch is wrapped so it can run at once or be handed to login as the follow-up
        // on success.
        Runnable chat = () -> {
            Intent intent = new Intent(activity, MessageChatActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("nickName", nickName);
            activity.startActivity(intent);
        };
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            chat.run();
        } else {
            login(activity.getApplicationContext(), chat);
        }
    }

    private static void login(Context context, Runnable onLogin) {
        // Every login asks the server again for the app id and secret.
        new MainViewModel().getImAppId(context, model -> {
            IMAppidVo appId = model.getResult();
            // Without a successful response carrying an app id, the flow ends after a log line,
            // and any follow-up is dropped.
            if (model.getCode() != BaseViewModel.CODE_SUCCESS_DATA || appId == null) {
                ImLog.i(TAG, "no IM appId: " + model.getMessage());
                return;
            }
            V2TIMManager manager = V2TIMManager.getInstance();
            // initSDK runs before the login-state checks, so a logged-out user still gets an
            // initialised SDK.
            if (!manager.initSDK(context, appId.getImSdkAppId(), new V2TIMSDKConfig())) {
                ImLog.i(TAG, "initSDK failed, appId " + appId.getImSdkAppId());
                return;
            }
            String userId = PreferencesUtils.getString(context, "mobile");
            // The stored mobile number is the IM user id, so a missing token or number ends the
            // flow right after init.
            if (TextUtils.isEmpty(PreferencesUtils.getString(context, "token")) || TextUtils.isEmpty(userId)) {
                return;
            }
            // A signing failure returns an empty string, and login is still attempted with it.
            String userSig = genUserSig(appId.getImSdkAppId(), appId.getImSdkSecretKey(), userId);
            manager.login(userId, userSig, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    ImLog.i(TAG, "login " + userId);
                    if (onLogin != null) {
                        onLogin.run();
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    ImLog.i(TAG, "login failed " + code + " " + desc);
                    // The toast appears only for chats the user started; background logins from
                    // initIm fail with just a log line.
                    if (onLogin != null) {
                        ToastUtils.showLong("聊天登录失败，请稍后重试");
                    }
                }
            });
        });
    }

    /**
     * userSig：HMAC-SHA256 签名后 zlib 压缩的 JSON，再做 URL 安全的 base64
     */
    private static String genUserSig(int sdkAppId, String secretKey, String userId) {
        // This single reading in whole seconds goes into both the signed text and the JSON, so the
        // two always agree.
        long time = System.currentTimeMillis() / 1000;
        // Field order and the newline after each field make up the exact signed text; changing
        // either changes the sig.
        String content = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + sdkAppId + "\n"
                + "TLS.time:" + time + "\n"
                + "TLS.expire:" + USER_SIG_EXPIRE + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            JSONObject json = new JSONObject();
            json.put("TLS.ver", "2.0");
            json.put("TLS.identifier", userId);
            json.put("TLS.sdkappid", sdkAppId);
            json.put("TLS.expire", USER_SIG_EXPIRE);
            json.put("TLS.time", time);
            json.put("TLS.sig", sig);
            Deflater deflater = new Deflater();
            deflater.setInput(json.toString().getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            // The compressed JSON has to fit in 2048 bytes, because deflate is called only once.
            byte[] buffer = new byte[2048];
            int length = deflater.deflate(buffer);
            deflater.end();
            // The base64 alphabet is remapped, + to *, / to - and = to _, into the URL-safe form
            // this signature uses.
            return Base64.encodeToString(Arrays.copyOf(buffer, length), Base64.NO_WRAP)
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (GeneralSecurityException | JSONException | RuntimeException e) {
            ImLog.i(TAG, "userSig: " + e);
            // A failure is logged and gives an empty sig rather than an exception inside the
            // server callback.
            return "";
        }
    }
}
