package com.alvatix.shouhushen.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 全局共用的加载对话框
 */
public class LoadingFragment extends DialogFragment {

    private static LoadingFragment instance;

    public static LoadingFragment getInstance() {
        if (instance == null) {
            instance = new LoadingFragment();
        }
        return instance;
    }

    /**
     * Screens hide the shared dialog a moment after an answer, when the screen may already have
     * saved its state (the user left it); the dialog is not part of that state.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }
}
