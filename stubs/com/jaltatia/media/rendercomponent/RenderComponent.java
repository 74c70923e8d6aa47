/*
 * Stand-in for the camera SDK's media class com.jaltatia.media.rendercomponent.RenderComponent,
 * which can't be had here. It keeps the player's listener, renders nothing, and has no native
 * render adapter (getRenderAdapter() is 0). A program (video stream) shows up only when
 * notifyProgramAdd is called.
 */
package com.jaltatia.media.rendercomponent;

import android.content.Context;

import com.jaltatia.applibs.util.TPMessageQueueJNI;
import com.jaltatia.media.common.TPTextureVideoView;

public class RenderComponent {

    public interface OnProgramChangeListener {
        void onProgramAdd(TPTextureVideoView textureVideoView, int index, RenderComponent provider);
    }

    private final Context mContext;
    private OnProgramChangeListener mListener;
    private boolean mRunning;

    public RenderComponent(TPMessageQueueJNI toRC4RE, TPMessageQueueJNI fromRC4RE, TPMessageQueueJNI toRC4PE,
                           TPMessageQueueJNI fromRC4PE, OnProgramChangeListener listener, Context context) {
        mListener = listener;
        mContext = context;
    }

    public long getRenderAdapter() {
        return 0;
    }

    public void startThread() {
        mRunning = true;
    }

    /**
     * Tells the listener that program index was added, with a new view for it. Does nothing
     * unless started and not yet released.
     */
    public void notifyProgramAdd(int index) {
        if (mRunning && mListener != null) {
            mListener.onProgramAdd(new TPTextureVideoView(mContext), index, this);
        }
    }

    public void release() {
        mRunning = false;
        mListener = null;
    }
}
