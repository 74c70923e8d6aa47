/*
 * Logs the name of the concrete screen class on creation and then styles the status bar. Each
 * subclass gets this by calling super.onCreate.
 */
package com.alvatix.shouhushen.ui.message.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.message.ImLog;

/**
 * 即时通讯页面基类：白色状态栏、深色状态栏文字
 */
public class ImBaseActivity extends AppCompatActivity {

    private static final String TAG = "ImBaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass returns the runtime subclass, so the log names the screen that was actually
        // opened.
        ImLog.i(TAG, getClass().getSimpleName() + " onCreate");
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Light mode makes the status bar icons dark so they stay visible on the white bar.
        BarUtils.setStatusBarLightMode(this, true);
    }
}
