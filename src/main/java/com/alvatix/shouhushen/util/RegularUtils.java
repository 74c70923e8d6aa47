/*
 * Checks for a mainland China mobile number with one precompiled pattern; null fails, and
 * surrounding whitespace is trimmed before matching.
 */
package com.alvatix.shouhushen.util;

import java.util.regex.Pattern;

public class RegularUtils {

    // 中国大陆手机号：1 开头，第二位 3-9，共 11 位
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkIsPhoneNumber(String phone) {
        return phone != null && PHONE_NUMBER.matcher(phone.trim()).matches();
    }
}
