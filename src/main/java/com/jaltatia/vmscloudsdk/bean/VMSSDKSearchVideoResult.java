package com.jaltatia.vmscloudsdk.bean;

/**
 * One recorded clip found by a video search: start and end in epoch seconds and the recording
 * types it holds.
 */
public class VMSSDKSearchVideoResult {
    private long mStartTime;
    private long mEndTime;
    private int[] mVideoType;

    public VMSSDKSearchVideoResult(long startTime, long endTime, int[] videoType) {
        mStartTime = startTime;
        mEndTime = endTime;
        mVideoType = videoType;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public int[] getVideoType() {
        return mVideoType;
    }
}
