package com.jaltatia.vmscloudsdk.bean;

/**
 * One PTZ preset position of a device channel.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKPreset {
}
