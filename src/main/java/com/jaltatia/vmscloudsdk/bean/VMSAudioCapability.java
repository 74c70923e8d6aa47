package com.jaltatia.vmscloudsdk.bean;

/**
 * Audio capability of a device: what its speaker and its microphone support.
 */
public class VMSAudioCapability {
    private SpeakerInfo mSpeakerInfo;
    private MicrophoneInfo mMicrophoneInfo;

    public VMSAudioCapability(SpeakerInfo speakerInfo, MicrophoneInfo microphoneInfo) {
        mSpeakerInfo = speakerInfo;
        mMicrophoneInfo = microphoneInfo;
    }

    public SpeakerInfo getSpeakerInfo() {
        return mSpeakerInfo;
    }

    public MicrophoneInfo getMicrophoneInfo() {
        return mMicrophoneInfo;
    }

    public static class SpeakerInfo {
        /** Supported sampling rates in Hz; the first one is the preferred rate. */
        public int[] piSamplingRate;

        public SpeakerInfo(int[] samplingRate) {
            piSamplingRate = samplingRate;
        }
    }

    public static class MicrophoneInfo {
        /** Echo cancellation, greater than 0 when supported. */
        public int bAEC;
        /** Voice activity detection, greater than 0 when supported. */
        public int bVad;

        public MicrophoneInfo(int aec, int vad) {
            bAEC = aec;
            bVad = vad;
        }
    }
}
