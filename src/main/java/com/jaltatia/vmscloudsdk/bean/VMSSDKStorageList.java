/*
 * Keeps the given list reference without copying; getStorages hands back that same list, so edits
 * through either are shared.
 */
package com.jaltatia.vmscloudsdk.bean;

import java.util.List;

/**
 * The storages holding one device's recordings.
 */
public class VMSSDKStorageList {
    private List<VMSSDKStorage> mStorages;

    public VMSSDKStorageList(List<VMSSDKStorage> storages) {
        mStorages = storages;
    }

    public List<VMSSDKStorage> getStorages() {
        return mStorages;
    }
}
