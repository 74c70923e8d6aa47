package com.jaltatia.vmscloudsdk.bean;

/**
 * Alarm linkage capability of a device channel.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKLinkageCapability {
}
