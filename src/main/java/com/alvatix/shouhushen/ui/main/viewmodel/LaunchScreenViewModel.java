/*
 * Runs the launch-time requests: fetching version info, then registering the app. getNewVersion
 * stores a download address and a secret in preferences and keeps the response in a field.
 * registerApp reads both, so it must only be called after getNewVersion has succeeded. The
 * registration result is decrypted with that secret and parsed as JSON, and the app id and key are
 * then stored in preferences.
 */
package com.alvatix.shouhushen.ui.main.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.RegisterAppModel;
import com.alvatix.shouhushen.ui.personal.model.VersionModel;
import com.alvatix.shouhushen.util.MagicCrypt;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class LaunchScreenViewModel extends BaseViewModel {
    private VersionModel mVersionModel;

    /**
     * 获取新版本，保存下载地址和密钥
     *
     * @param context 上下文
     * @param listener 回调
     */
    public void getNewVersion(Context context, BaseSuccessListener listener) {
        setShowLoading(false);
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("version", "1.0.5");
        pMap.put("type", "1");
        loadNetData(
                context,
                WebRepository.getWebService().getNewVersion(pMap),
                model -> {
                    if (model.isSuccess()) {
                        // Kept for registerApp, which sends back the version the server reported.
                        mVersionModel = (VersionModel) model;
                        PreferencesUtils.putString(context, "app_download_website", mVersionModel.getResult().getDownloadWebsite());
                        PreferencesUtils.putString(context, "secret", mVersionModel.getResult().getSecret());

                        // The listener is optional; a failed response only shows the server
                        // message and never calls it.
                        if (listener != null) {
                            listener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                }
        );
    }

    /**
     * 注册app 获取key
     *
     * @param context 上下文
     * @param listener 回调
     */
    public void registerApp(Context context, BaseSuccessListener listener) {
        Map<String, Object> pMap = new HashMap<>();
        // Throws NullPointerException if getNewVersion has not yet succeeded, because
        // mVersionModel is only set there.
        pMap.put("version", mVersionModel.getResult().getVersion());
        pMap.put("type", "1");
        loadNetData(
                context,
                WebRepository.getWebService().registerApp(pMap),
                model -> {
                    if (model.isSuccess()) {
                        saveRegisterInfo(context, (RegisterAppModel) model);

                        if (listener != null) {
                            listener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                }
        );
    }

    /**
     * 保存返回信息
     *
     * @param info 返回体
     */
    private void saveRegisterInfo(Context context, RegisterAppModel info) {
        // Uses the secret saved by getNewVersion; the server result is decrypted text that parses
        // as a RegisterAppModel carrying app_id and key.
        MagicCrypt crypt = new MagicCrypt(PreferencesUtils.getString(context, "secret", ""));
        // 解密
        String key = crypt.decrypt(info.getResult().toString());
        RegisterAppModel register = new Gson().fromJson(key, RegisterAppModel.class);
        // 保存appId key
        PreferencesUtils.putString(context, "appId", register.getApp_id());
        PreferencesUtils.putString(context, "app_key", register.getKey());
    }
}
