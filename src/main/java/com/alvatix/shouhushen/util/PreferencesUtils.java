package com.alvatix.shouhushen.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具，所有数据存在同一个文件里
 */
public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "shouhushen";

    private static SharedPreferences getPreferences(Context context) {
        // Every call opens the same private preferences file by name.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously and returns whether the write succeeded, which also applies
        // to the other put methods and remove.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // Missing keys return null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        // Missing keys return -1, so a stored -1 looks the same as no value.
        return getPreferences(context).getInt(key, -1);
    }

    public static boolean putLong(Context context, String key, long value) {
        return getPreferences(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static boolean remove(Context context, String key) {
        // Removing a key that is not there leaves the file unchanged.
        return getPreferences(context).edit().remove(key).commit();
    }
}
