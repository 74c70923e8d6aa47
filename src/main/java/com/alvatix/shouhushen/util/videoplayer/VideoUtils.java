/*
 * Detaches a view from its parent so it can be added elsewhere; a null view, or one whose parent
 * isn't a ViewGroup, is left as it is.
 */
package com.alvatix.shouhushen.util.videoplayer;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 播放器相关的 View 工具
 */
public class VideoUtils {

    /**
     * 把 View 从它的父布局中移除
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
