/*
 * Resolves the image Uri in a picker's result Intent to a file path, using utilcode's uri2File.
 */
package com.alvatix.shouhushen.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 相册选图返回的 Uri 转成可读的文件路径
 */
public class UriUtils {

    /**
     * file:// 直接取路径；content:// 先查媒体库的文件路径，查不到就把内容复制到缓存目录（utilcode 的 UriUtils.uri2File）
     */
    public static String getImagePath(Activity activity, Intent data) {
        Uri uri = data.getData();
        // Returns null when the Intent carries no Uri or when the Uri can't be turned into a file.
        File file = uri == null ? null : com.blankj.utilcode.util.UriUtils.uri2File(uri);
        return file == null ? null : file.getPath();
    }
}
