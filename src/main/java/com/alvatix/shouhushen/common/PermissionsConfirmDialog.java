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

    private final String title;
    private final String message;
    private final String buttonText;
    private final View.OnClickListener onClickListener;

    public PermissionsConfirmDialog(String title, String message, String buttonText, View.OnClickListener onClickListener) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(buttonText, (dialog, which) -> onClickListener.onClick(null))
                .create();
    }
}
