/*
 * Stand-in for the camera SDK's media class com.jaltatia.media.TPAudioRecorder, which can't be had
 * here. It records nothing: start and stop only change its state, without touching a microphone.
 */
package com.jaltatia.media;

import com.jaltatia.media.jni.JNITPAVFrameQueue;

public class TPAudioRecorder {

    private final JNITPAVFrameQueue mFrameQueue;
    private final int mSampleRate;
    private boolean mRecording;

    private TPAudioRecorder(JNITPAVFrameQueue frameQueue, int sampleRate) {
        mFrameQueue = frameQueue;
        mSampleRate = sampleRate;
    }

    /**
     * @throws IllegalArgumentException when the sample rate is not positive
     */
    public static TPAudioRecorder newInstanse(JNITPAVFrameQueue frameQueue, int sampleRate) {
        if (sampleRate <= 0) {
            throw new IllegalArgumentException("invalid sample rate " + sampleRate);
        }
        return new TPAudioRecorder(frameQueue, sampleRate);
    }

    public void start() {
        mRecording = true;
    }

    public void stop() {
        mRecording = false;
    }
}
