/* Stand-in for the Tencent IM SDK's V2TIMSDKConfig (the SDK is not served): the SDK's settings, of which the app sets none. */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
