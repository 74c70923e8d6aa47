/*
 * Stand-in for the camera SDK's media class com.jaltatia.media.jni.JNITPAVFrameQueue, which can't
 * be had here. It only holds the native frame queue pointer it wraps.
 */
package com.jaltatia.media.jni;

public class JNITPAVFrameQueue {

    private final long mNativeQueue;

    public JNITPAVFrameQueue(long nativeQueue) {
        mNativeQueue = nativeQueue;
    }
}
