/* Stand-in for the Tencent IM SDK's V2TIMCallback (the SDK is not served): the answer to a call without a value. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
