/*
 * Stand-in for the camera SDK's media class com.jaltatia.media.jni.JNITPAVFrameQueue, which can't
 * be had here. The recorder stand-in writes no frames, so it wraps nothing.
 */
package com.jaltatia.media.jni;

public class JNITPAVFrameQueue {

    public JNITPAVFrameQueue(long nativeQueue) {
    }
}
