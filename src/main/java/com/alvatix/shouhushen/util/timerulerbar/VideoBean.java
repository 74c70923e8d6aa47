/*
 * One immutable span on the time ruler, in epoch milliseconds, flagged for whether it holds
 * recorded video; TimeRulerBar picks the band colour from that flag.
 */
package com.alvatix.shouhushen.util.timerulerbar;

// 一段录像：起止时间（毫秒）及是否有录像
public class VideoBean {

    private long startTime;
    private long endTime;
    private boolean hasVideo;

    public VideoBean(long startTime, long endTime, boolean hasVideo) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.hasVideo = hasVideo;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }
}
