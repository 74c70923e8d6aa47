/*
 * Saves and clears the signed-in user's fields in the shared preferences file. saveUserInfo writes
 * profile fields under fixed keys, and removeUserInfo deletes those keys plus the token and other
 * account keys, then signs out of messaging.
 */
package com.alvatix.shouhushen.util;

import android.content.Context;

import com.alvatix.shouhushen.ui.personal.model.UserInfoBean;
import com.alvatix.shouhushen.util.message.ImUtil;

/**
 * 用户信息本地缓存：登录和获取用户信息后保存，退出登录时清除并退出 IM
 */
public class PersonalInfoSaveUtil {

    public static void saveUserInfo(Context context, UserInfoBean userInfo) {
        // A null profile is ignored, so previously stored values stay.
        if (userInfo == null) {
            return;
        }
        // Keys here must match the removal list below, or stale values survive logout.
        PreferencesUtils.putString(context, "user_id", userInfo.getId());
        PreferencesUtils.putString(context, "name", userInfo.getNickname());
        PreferencesUtils.putString(context, "mobile", userInfo.getMobile());
        PreferencesUtils.putString(context, "avatar", userInfo.getAvatar());
        // Stored as an int; PreferencesUtils.getInt returns -1 when it is absent.
        PreferencesUtils.putInt(context, "userType", userInfo.getUserType());
        PreferencesUtils.putString(context, "invitationCode", userInfo.getInvitationCode());
    }

    public static void removeUserInfo(Context context) {
        // Removing token is what makes LoginUtils treat the user as signed out.
        String[] keys = {"token", "tp_user_name", "tp_password", "tp_account_type",
                "user_id", "name", "mobile", "avatar", "userType", "invitationCode"};
        for (String key : keys) {
            PreferencesUtils.remove(context, key);
        }
        ImUtil.logout();
    }
}
