package com.jaltatia.vmscloudsdk.bean;

/**
 * One Wi-Fi network found by a device scan.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class CPEWifiScanResult {
}
