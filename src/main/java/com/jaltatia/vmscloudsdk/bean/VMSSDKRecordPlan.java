package com.jaltatia.vmscloudsdk.bean;

/**
 * One entry of a recording or alarm schedule.
 * Only passed through the SDK interface; the app reads none of its members.
 */
public class VMSSDKRecordPlan {
}
