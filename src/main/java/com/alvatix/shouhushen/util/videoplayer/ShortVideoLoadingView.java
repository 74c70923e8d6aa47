/*
 * A horizontal progress bar that stays hidden until start() makes it indeterminate and shows it.
 */
package com.alvatix.shouhushen.util.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 短视频加载动画：一条不确定进度的加载条
 */
public class ShortVideoLoadingView extends ProgressBar {

    public ShortVideoLoadingView(Context context) {
        this(context, null);
    }

    public ShortVideoLoadingView(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute as defStyleAttr gives the bar its shape without
        // any XML styling.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setVisibility(GONE);
    }

    public void start() {
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }
}
