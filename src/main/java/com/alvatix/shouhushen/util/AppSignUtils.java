/*
 * Builds a request signature from a parameter map and an app key, using the encoding described on
 * the class.
 */
package com.alvatix.shouhushen.util;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按 key 排序拼成 k1=v1&k2=v2&key=appKey，再取 MD5（大写）
 */
public class AppSignUtils {

    public static String getSignCode(Map<String, Object> params, String key) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts keys in natural String order regardless of the input map's
        // order.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            // Entries whose value is null or prints as an empty string are left out; for example
            // {b=2, a=1, c=null} with key K gives a=1&b=2&key=K before hashing.
            if (entry.getValue() != null && !"".equals(entry.getValue().toString())) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // A null key is treated like an empty one instead of appending the text null.
        sb.append("key=").append(key == null ? "" : key);
        return EncryptUtils.encryptMD5ToString(sb.toString());
    }
}
