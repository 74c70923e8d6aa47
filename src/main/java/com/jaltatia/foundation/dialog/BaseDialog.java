package com.jaltatia.foundation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Untitled dialog fragment whose content and cancel behaviour come from the subclass. The
 * subclass hooks are asked once, when the fragment and its dialog are created.
 */
public abstract class BaseDialog extends DialogFragment {

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract boolean getCancelable();

    protected abstract boolean getCanceledOnTouchOutside();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(getCancelable());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only applied when cancelable: Dialog.setCanceledOnTouchOutside(true) would also make
        // a non-cancelable dialog cancelable.
        dialog.setCanceledOnTouchOutside(getCancelable() && getCanceledOnTouchOutside());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }
}
