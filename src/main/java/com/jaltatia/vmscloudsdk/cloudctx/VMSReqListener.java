package com.jaltatia.vmscloudsdk.cloudctx;

/**
 * Callback of the asynchronous "req" calls; it receives the response the matching synchronous
 * call would have returned. The return value is a result code for the caller of the callback.
 */
public interface VMSReqListener<T> {
    int callBack(VMSSDKResponse<T> response);
}
