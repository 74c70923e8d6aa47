/*
 * One-method interface, so callers can pass a lambda or method reference.
 */
package com.alvatix.shouhushen.util;

/**
 * 更新弹框：用户同意下载后的回调
 */
public interface AppCallback {
    void DownloadCallback();
}
