package com.jaltatia.vmscloudsdk.bean;

/**
 * Detailed information of one device.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKDeviceInfo {
}
