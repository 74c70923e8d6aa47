package com.jaltatia.vmscloudsdk.bean;

/**
 * Speaker and microphone volume settings of a device.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKAudioConfig {
}
