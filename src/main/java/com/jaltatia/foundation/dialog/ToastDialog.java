/*
 * Shows a short text message, preferring a system Toast that reuses the shared content view and
 * falling back to a popup window near the bottom of a given parent when the app's notifications
 * are disabled. The popup path schedules the base class's dismiss runnable after the requested
 * duration.
 */
package com.jaltatia.foundation.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.jaltatia.foundation.R$id;
import com.jaltatia.foundation.R$layout;
import com.jaltatia.foundation.TPUtils;
import com.jaltatia.vms.common.BaseToast;

public class ToastDialog extends BaseToast {
    private final static String TAG = ToastDialog.class.getSimpleName();
    private Toast mToast;
    private TextView mToastTv;

    public ToastDialog(Context context, boolean longDurationSoftKeyboard) {
        super(context, longDurationSoftKeyboard);
        mToastTv = mToastContentView.findViewById(R$id.dialog_toast_tv);
        // Clears the text on dismissal only while no system Toast was ever made, because the
        // system Toast shares this TextView.
        mDismissListener = new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mToast == null) {
                    mToastTv.setText("");
                }
            }
        };
    }

    @Override
    protected View getToastContentView() {
        return LayoutInflater.from(mContext).inflate(R$layout.dialog_toast, null);
    }

    public void showToast(final String text, int duration, final View parent) {
        showToast(text, duration, parent, false);
    }

    /**
     * mContext must be an Activity, since the popup is posted to its decor view. With
     * sameTextAllow true and the same text already shown, the popup stays and only its timer
     * restarts; otherwise it is dismissed and reopened 80dp above the bottom.
     */
    public void showToast(final String text, int duration, final View parent, boolean sameTextAllow) {
        if (showSysToast(text)) {
            return;
        }
        boolean isChangeText = !(text.equals(mToastTv.getText().toString()) && sameTextAllow);
        if (isChangeText) {
            dismiss();
            ((Activity) mContext).getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    mToastPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, TPUtils.dp2px(80, mContext));
                }
            });
        }

        if (!isChangeText) {
            mToastHandler.removeCallbacks(mToastDismissRunnable);
        }
        mToastTv.setText(text);
        // A fresh Handler on each call measures the delay from this call; duration is in
        // milliseconds, as postDelayed expects.
        mToastHandler = new Handler();
        mToastHandler.postDelayed(mToastDismissRunnable, duration);
    }

    /**
     * Returning true skips the popup; the duration is always LENGTH_SHORT, whatever the caller
     * asked.
     */
    public boolean showSysToast(String text) {
        if (NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            mToast = new Toast(mContext.getApplicationContext());
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(mToastContentView);
            mToastTv.setText(text);
            mToast.show();
            return true;
        }
        return false;
    }
}
