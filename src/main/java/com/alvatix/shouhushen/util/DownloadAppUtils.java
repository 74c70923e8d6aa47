/*
 * Queues an APK download with the system DownloadManager and registers a one-shot receiver for
 * download-complete broadcasts. The receiver ignores broadcasts for other downloads, unregisters
 * itself on the matching one, checks the stored status, and only on success opens the installer
 * view for the downloaded file.
 */
package com.alvatix.shouhushen.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统下载管理器下载安装包，下载完成后打开安装界面
 */
public class DownloadAppUtils {

    public static void downloadForAutoInstall(Activity ctx, String url, String fileName, String title) {
        // The application context is used for the service and the receiver so neither is tied to
        // the calling Activity's lifetime.
        Context app = ctx.getApplicationContext();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved under the app-specific external Downloads folder with the given name.
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, fileName);
        // enqueue returns the id used below to recognise this download's broadcast and to query
        // its result.
        long downloadId = manager.enqueue(request);

        // A new receiver is registered on every call, each waiting for its own download id.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to -1 when the extra is missing; any other download's completion is
                // ignored and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistered before checking the status, so a failed download also ends the wait
                // and no install prompt follows later.
                context.unregisterReceiver(this);
                // try-with-resources closes the cursor on every path; a null cursor, no row, or
                // any status other than successful returns without installing.
                try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
                    if (cursor == null || !cursor.moveToFirst()
                            || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL) {
                        return;
                    }
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                // getUriForDownloadedFile gives a URI for the finished file, paired with the APK
                // MIME type so the installer handles it.
                install.setDataAndType(manager.getUriForDownloadedFile(downloadId), "application/vnd.android.package-archive");
                // NEW_TASK is needed because the context here is not an Activity, and read
                // permission lets the installer open the URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
