/*
 * Requests permission groups through the utility library and shows dialogs that send the user to
 * the app settings.
 */
package com.alvatix.shouhushen.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alvatix.shouhushen.common.DialogUtil;
import com.blankj.utilcode.util.PermissionUtils;

public class PermissionHelper {

    /**
     * @param groups 权限组，如 "STORAGE"（PermissionConstants）
     */
    public static void request(PermissionUtils.FullCallback callback, String... groups) {
        // Groups are passed through unchanged, and the outcome arrives through the given callback.
        PermissionUtils.permission(groups).callback(callback).request();
    }

    public static void showStoragePermissionsDialog(FragmentActivity activity) {
        DialogUtil.showOpenAppSettingDialog(activity, "当前应用缺少存储权限，无法下载安装包，请点击【打开】按钮去设置中授权");
    }

    public static void showOpenAppSettingDialog(Activity activity) {
        // The cast fails with ClassCastException unless the Activity is a FragmentActivity; no
        // message text is passed.
        DialogUtil.showOpenAppSettingDialog((FragmentActivity) activity, null);
    }
}
