package com.jaltatia.vmscloudsdk.bean;

/**
 * A device discovered on the LAN through ONVIF.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKDeviceBeanFromOnvif {
}
