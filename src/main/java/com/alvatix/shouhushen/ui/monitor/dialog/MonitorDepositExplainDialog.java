/*
 * Dialog fragment that shows the deposit explanation layout in the CustomDialog style, without a
 * title bar and stretched to full width. Its one button dismisses it.
 */
package com.alvatix.shouhushen.ui.monitor.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alvatix.shouhushen.R;

/**
 * 押金说明
 * Explains how the device deposit is charged and returned; "我知道了" closes it.
 */
public class MonitorDepositExplainDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle takes effect only if it is called before the Dialog is created, so it runs
        // here, ahead of onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is set on the window, and the dialog
        // receives this view only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.monitor_dialog_deposit_explain, container);
        view.findViewById(R.id.monitor_deposit_know_btn).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart, once the dialog window exists, so the width and height set here
        // replace the window's defaults.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
