/*
 * Confirmation dialog with a title, a message, a cancel button and a positive button that runs the
 * caller's listener. The text and the listener live only in fields that the four-argument
 * constructor sets. An instance built any other way has nothing to show or run.
 */
package com.alvatix.shouhushen.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 权限被拒后引导去设置页的确认对话框
 */
public class PermissionsConfirmDialog extends DialogFragment {

    private String title;
    private String message;
    private String buttonText;
    private View.OnClickListener onClickListener;

    /**
     * 系统重建对话框时用此构造：原来字段里的文字和监听都已不在，重建出的对话框随即关闭
     */
    public PermissionsConfirmDialog() {
    }

    /**
     * The caller chooses the positive button text and the action; the cancel button text always
     * comes from the platform.
     */
    public PermissionsConfirmDialog(String title, String message, String buttonText, View.OnClickListener onClickListener) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener marks an instance created through the no-argument constructor, whose
        // fields were never filled.
        if (onClickListener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The positive button passes null instead of a View, so the listener must not use its
        // argument. The cancel button has no listener and only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(buttonText, (dialog, which) -> onClickListener.onClick(null))
                .create();
    }
}
