/*
 * Detects a Huawei device when either the brand field or the manufacturer field matches, ignoring
 * case.
 */
package com.alvatix.shouhushen.util.message;

import android.os.Build;

/**
 * 手机品牌判断
 */
public class BrandUtil {

    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
