/*
 * Builds a popup-based toast whose content view and width and height come from subclass hooks, and
 * which cannot be dismissed by touching outside it. The constructor calls these hooks and also
 * creates a Handler bound to the main looper. mToastDismissRunnable closes the popup and then
 * notifies the listener. dismiss() cancels that runnable on the Handler before closing the popup.
 */
package com.jaltatia.vms.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BaseToast {
    protected PopupWindow mToastPopupWindow;
    protected Context mContext;
    protected View mToastContentView;
    /**
     * When run, it calls dismiss() and then notifies the listener, but only while a popup exists.
     */
    protected Runnable mToastDismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (mToastPopupWindow != null) {
                dismiss();
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }
            }
        }
    };
    protected Handler mToastHandler;
    public static final int DEFAULT_DURATION = 2000;
    protected OnDismissListener mDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }


    public BaseToast(Context context, boolean focusable) {
        mContext = context;
        // This hook runs inside the base constructor, before the subclass constructor body, so
        // subclass fields it reads are still unset.
        mToastContentView = getToastContentView();
        mToastPopupWindow = new PopupWindow(mToastContentView, getLayoutWidthParam(), getLayoutHeightParam(), focusable);
        mToastPopupWindow.setOutsideTouchable(false);
        mToastHandler = new Handler(Looper.getMainLooper());
    }

    public void dismiss() {
        // Removing the pending runnable first keeps an earlier timed dismiss from firing later and
        // calling the listener a second time.
        mToastHandler.removeCallbacks(mToastDismissRunnable);
        mToastPopupWindow.dismiss();
    }

    protected int getLayoutWidthParam() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getLayoutHeightParam() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected abstract View getToastContentView();
}
