package com.jaltatia.vmscloudsdk.bean;

/**
 * One storage (for example an SD card or an NVR disk), known by the id of the device holding it.
 */
public class VMSSDKStorage {
    private long mStorageDevId;

    public VMSSDKStorage(long storageDevId) {
        mStorageDevId = storageDevId;
    }

    public long getStorageDevId() {
        return mStorageDevId;
    }
}
