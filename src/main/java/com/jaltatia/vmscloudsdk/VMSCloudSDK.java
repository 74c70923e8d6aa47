/*
 * Keeps one process-wide SDK object and loads the native libraries when the class is first
 * initialized. The nested holder class creates the instance on the first getInstance() call. That
 * object lazily creates one shared VMSSDKContext under its own lock, and destroySDKContext() tears
 * that context down again.
 */
package com.jaltatia.vmscloudsdk;

import android.content.Context;

public class VMSCloudSDK {
    private static final String TAG = VMSCloudSDK.class.getSimpleName();
    private volatile VMSSDKContext mSdkContext = null;

    static {
        // If any library fails to load, UnsatisfiedLinkError escapes the static initializer and
        // the class cannot be used afterwards.
        System.loadLibrary("avcodec-57");
        System.loadLibrary("swscale-4");
        System.loadLibrary("swresample-2");
        System.loadLibrary("avutil-55");
        System.loadLibrary("avformat-57");
        System.loadLibrary("vmscloudsdk");
    }

    private static class VMSCloudSDKHolder {
        private static VMSCloudSDK INSTANCE = new VMSCloudSDK();
    }

    public static VMSCloudSDK getInstance() {
        return VMSCloudSDKHolder.INSTANCE;
    }

    /**
     * Double-checked creation: the context passed on later calls is ignored once an instance
     * exists. The field is volatile.
     */
    public VMSSDKContext getSdkContext(Context context) {
        if (mSdkContext == null) {
            synchronized (this) {
                if (mSdkContext == null) {
                    mSdkContext = new VMSSDKContext(context);
                }
            }
        }
        return mSdkContext;
    }

    public void destroySDKContext() {
        if(mSdkContext != null) {
            synchronized (this){
                if(mSdkContext != null) {
                    // The field is cleared before the old context is destroyed, and both happen
                    // under the lock getSdkContext uses, so a new context cannot be created until
                    // the teardown finishes.
                    VMSSDKContext sdkContext = mSdkContext;
                    mSdkContext = null;
                    sdkContext.destroySDKContext();
                }
            }
        }
    }

}
