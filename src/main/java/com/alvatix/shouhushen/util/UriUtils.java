package com.alvatix.shouhushen.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alvatix.shouhushen.common.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册选图返回的 Uri 转成可读的文件路径
 */
public class UriUtils {

    private static final String TAG = "UriUtils";

    /**
     * file:// 直接取路径；content:// 先查媒体库的文件路径，查不到（如 Android 10 以上）就把内容复制到缓存目录
     */
    public static String getImagePath(Activity activity, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = activity.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            Logger.e(TAG, "query " + uri + " failed", e);
        }
        File copy = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".img");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            Logger.e(TAG, "read " + uri + " failed", e);
            return null;
        }
    }
}
