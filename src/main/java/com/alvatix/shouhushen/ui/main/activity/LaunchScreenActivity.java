/*
 * Shows the launch layout with a transparent status bar drawn over it, then after two seconds
 * routes to the main activity and finishes itself so Back does not return here.
 */
package com.alvatix.shouhushen.ui.main.activity;

import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.main.viewmodel.LaunchScreenViewModel;

public class LaunchScreenActivity extends BaseActivity<LaunchScreenViewModel> {

    @Override
    protected LaunchScreenViewModel getViewModel() {
        return new ViewModelProvider(this).get(LaunchScreenViewModel.class);
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        final View decorView = window.getDecorView();
        // Keeps the system's inset handling but zeroes the top inset, so content is laid out under
        // the status bar.
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.getSystemWindowInsetLeft(),
                    0,
                    defaultInsets.getSystemWindowInsetRight(),
                    defaultInsets.getSystemWindowInsetBottom());
        });
        // Asks for the insets to be dispatched again so the listener applies right away.
        ViewCompat.requestApplyInsets(decorView);
        window.setStatusBarColor(ContextCompat.getColor(this,
                android.R.color.transparent));

        setNavigationVisibility(false);
        // Handler() binds to the current thread's looper, here the main thread, so the navigation
        // runs on the UI thread 2000 ms later.
        new Handler().postDelayed(() -> {
            ARouter.getInstance().
                    build("/main/mainActivity").
                    navigation(LaunchScreenActivity.this);
            finish();
        }, 2000);
    }

    @Override
    protected int getContentView() {
        return R.layout.launch_activity;
    }
}
