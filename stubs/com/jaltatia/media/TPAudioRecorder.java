/*
 * Stand-in for the camera SDK's media class com.jaltatia.media.TPAudioRecorder, which can't be had
 * here. It records nothing: start and stop touch no microphone.
 */
package com.jaltatia.media;

import com.jaltatia.media.jni.JNITPAVFrameQueue;

public class TPAudioRecorder {

    private TPAudioRecorder() {
    }

    /**
     * @throws IllegalArgumentException when the sample rate is not positive
     */
    public static TPAudioRecorder newInstanse(JNITPAVFrameQueue frameQueue, int sampleRate) {
        if (sampleRate <= 0) {
            throw new IllegalArgumentException("invalid sample rate " + sampleRate);
        }
        return new TPAudioRecorder();
    }

    public void start() {
    }

    public void stop() {
    }
}
