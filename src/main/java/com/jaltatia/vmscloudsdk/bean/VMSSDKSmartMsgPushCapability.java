package com.jaltatia.vmscloudsdk.bean;

/**
 * Smart message push capability of a device channel.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKSmartMsgPushCapability {
}
