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

    public TPTextureVideoView(Context context) {
        super(context);
    }

    public void setBackgroundView(View backgroundView) {
    }

    public void setScaleMode(int scaleMode) {
    }

    public void start() {
    }

    /**
     * Leaves the holder; a null holder leaves it where it is.
     */
    public void release(ViewGroup holder) {
        if (holder != null) {
            holder.removeView(this);
        }
    }
}
