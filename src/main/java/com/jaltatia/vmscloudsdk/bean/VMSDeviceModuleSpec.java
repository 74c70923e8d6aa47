/*
 * Holds one flag, set once by the constructor and never changed, read back through isSupportAudio.
 */
package com.jaltatia.vmscloudsdk.bean;

/**
 * Functions a device reports as supported.
 */
public class VMSDeviceModuleSpec {
    private boolean mSupportAudio;

    public VMSDeviceModuleSpec(boolean supportAudio) {
        mSupportAudio = supportAudio;
    }

    public boolean isSupportAudio() {
        return mSupportAudio;
    }
}
