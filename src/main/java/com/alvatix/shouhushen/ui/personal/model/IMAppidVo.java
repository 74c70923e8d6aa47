/*
 * Holds an integer app id and a secret key string for an IM SDK on a mutable BaseModel subclass;
 * they read 0 and null until their setters run.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

public class IMAppidVo extends BaseModel {

    private int imSdkAppId;
    private String imSdkSecretKey;

    public int getImSdkAppId() {
        return imSdkAppId;
    }

    public void setImSdkAppId(int imSdkAppId) {
        this.imSdkAppId = imSdkAppId;
    }

    public String getImSdkSecretKey() {
        return imSdkSecretKey;
    }

    public void setImSdkSecretKey(String imSdkSecretKey) {
        this.imSdkSecretKey = imSdkSecretKey;
    }
}
