/*
 * Shows an update dialog when the two version strings differ, sized to four fifths of the screen
 * width. Its confirm action downloads the package for auto-install, and its close action forwards
 * to the listener passed to updateApp.
 */
package com.alvatix.shouhushen.util;

import android.app.Activity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.alvatix.shouhushen.ui.main.dialog.UpdateVersionDialog;

public class UpdateAppUtil {
    public  onCloseClickListener onCloseClickListener;
    public static void updateApp(Activity ctx, String versionName, String versionCode, String version, String outRename, String downLoadUrl, int force, onCloseClickListener listener){
        // This is plain string inequality, so any difference opens the dialog, not only a newer
        // version; a null versionCode throws here.
        if (!versionCode.equals(versionName)) {
            UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(ctx, () -> {
                DownloadAppUtils.downloadForAutoInstall(ctx, downLoadUrl, "shouHuShen.apk", "正在下载安装包");
            }, ()->{
                if (listener!=null){
                    listener.closeClick();
                }
            });
            WindowManager.LayoutParams layoutParams = updateVersionDialog.getWindow().getAttributes();
            // On a 1080 px wide screen this gives 864 px.
            layoutParams.width = ScreenUtils.getScreenWidth() * 4 / 5;

            updateVersionDialog.getWindow().setAttributes(layoutParams);
            updateVersionDialog.setVersion(version);
            updateVersionDialog.setContent(outRename);
            updateVersionDialog.setVisibility(force);
            // A force of 1 makes the dialog non-cancelable by back, and any other value allows it.
            // Outside touches never dismiss it.
            updateVersionDialog.setCancelable(force == 1 ? false : true);
            updateVersionDialog.setCanceledOnTouchOutside(false);
            updateVersionDialog.show();
        }
    }
    public void setOnCloseClickListener(onCloseClickListener listener){
        this.onCloseClickListener = listener;
    }

    public interface onCloseClickListener{
        void closeClick();
    }
}
