/*
 * Copies a named asset from the APK into the app's internal files directory.
 */
package com.alvatix.shouhushen.util;

import android.content.Context;

import com.alvatix.shouhushen.common.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * 把 assets 里的文件复制到应用的 files 目录（同名覆盖）
     */
    public static void copyAssetsToData(String assetName, Context context) {
        // The target file keeps the asset name, so an existing file there is overwritten.
        File out = new File(context.getFilesDir(), assetName);
        try (InputStream in = context.getAssets().open(assetName); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Failures are only logged; the caller gets no error, and a partly written file may
            // remain.
            Logger.e(TAG, "copy " + assetName + " failed", e);
        }
    }
}
