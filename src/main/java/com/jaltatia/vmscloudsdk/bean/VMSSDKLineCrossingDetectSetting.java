package com.jaltatia.vmscloudsdk.bean;

/**
 * Line-crossing detection settings of a device channel.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKLineCrossingDetectSetting {
}
