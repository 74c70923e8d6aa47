/*
 * Holds a speed rate twice, once as an int and once as a String; the two are set separately, and
 * nothing keeps them in step.
 */
package com.alvatix.shouhushen.ui.monitor.model;

import com.alvatix.shouhushen.base.BaseModel;

public class MonitorBackSpeedRateBean extends BaseModel {

    private int speedRate;
    private String speedRateStr;

    public int getSpeedRate() {
        return speedRate;
    }

    public void setSpeedRate(int speedRate) {
        this.speedRate = speedRate;
    }

    public String getSpeedRateStr() {
        return speedRateStr;
    }

    public void setSpeedRateStr(String speedRateStr) {
        this.speedRateStr = speedRateStr;
    }
}
