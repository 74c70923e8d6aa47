/*
 * Checks the version check at the main screen's start. A row put in the backend's appVersion table
 * makes the update dialog appear. For a forced update the cancel button becomes an exit that
 * finishes the screen. Confirming queues one download of the package address through the system
 * download manager.
 */
package com.alvatix.shouhushen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.main.dialog.UpdateVersionDialog;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** A newer version on the server shows the update dialog; a forced one exits on cancel. */
public class UpdateVersionTest extends AccountSupport {

    /**
     * Opens the main screen by route and returns only once an update dialog is the latest dialog
     * and is showing.
     */
    private static Activity startMain() {
        Activity main = open("/main/mainActivity");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog && ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    @Test
    public void forcedUpdateExitsOnCancelAndDownloadsOnOk() {
        String apk = "http://download.example/shouHuShen-1.0.6.apk";
        // isForced "1" is the forced case, so the cancel label and its exit behaviour are what get
        // checked.
        server.store().insert("appVersion", Map.of("version", "1.0.6", "isForced", "1",
                "description", "修复已知问题", "downloadUrl", apk));
        Activity main = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本1.0.6", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        TextView cancel = dialog.findViewById(R.id.mCancel);
        assertEquals("退出系统", cancel.getText().toString());
        cancel.performClick();
        assertTrue(main.isFinishing());

        // A fresh main screen shows a second dialog; storage permissions are granted before the
        // confirm click, the state of a user who allowed them.
        startMain();
        Dialog again = ShadowDialog.getLatestDialog();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        again.findViewById(R.id.custom_button).performClick();
        waitForToast("正在后台下载安装包，下载进度可在任务栏查看");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request is expected, and its URI must be the downloadUrl from the version
        // row.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(apk, shadowOf(downloads.getRequest(0)).getUri().toString());
    }
}
