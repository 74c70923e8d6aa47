package com.jaltatia.vmscloudsdk.bean;

/**
 * Recording days found by a year search.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKSearchYearResult {
}
