/*
 * Stand-in for the camera SDK's media class com.jaltatia.media.common.TPTextureVideoView, which
 * can't be had here. It is a plain View that renders nothing but can be added to and removed from
 * the player's holder.
 */
package com.jaltatia.media.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TPTextureVideoView extends View {

    private View mBackgroundView;
    private int mScaleMode;
    private boolean mStarted;

    public TPTextureVideoView(Context context) {
        super(context);
    }

    public void setBackgroundView(View backgroundView) {
        mBackgroundView = backgroundView;
    }

    public void setScaleMode(int scaleMode) {
        mScaleMode = scaleMode;
    }

    public void start() {
        mStarted = true;
    }

    /**
     * Stops showing and leaves the holder; a null holder only stops.
     */
    public void release(ViewGroup holder) {
        mStarted = false;
        if (holder != null) {
            holder.removeView(this);
        }
    }
}
