/*
 * Holds the recording spans that a TimeRulerBar colours; the list is stored as passed.
 */
package com.alvatix.shouhushen.util.timerulerbar;

import java.util.List;

// 时间刻度尺上要着色的录像时间段
public class TimeBean {

    private List<VideoBean> videoBeans;

    public TimeBean(List<VideoBean> videoBeans) {
        this.videoBeans = videoBeans;
    }

    public List<VideoBean> getVideoBeans() {
        return videoBeans;
    }
}
