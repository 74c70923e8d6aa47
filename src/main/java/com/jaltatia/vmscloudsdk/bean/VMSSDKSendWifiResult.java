package com.jaltatia.vmscloudsdk.bean;

/**
 * Result of sending Wi-Fi parameters to a device.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKSendWifiResult {
}
