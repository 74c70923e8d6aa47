package com.jaltatia.vmscloudsdk.cloudctx;

/**
 * Result of an SDK request: an error code, 0 meaning success, and the data, which may be null
 * when the request failed or returns nothing.
 */
public class VMSSDKResponse<T> {
    private int mErrCode;
    private T mData;

    public VMSSDKResponse(int errCode, T data) {
        mErrCode = errCode;
        mData = data;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public T getData() {
        return mData;
    }

    @Override
    public String toString() {
        return "VMSSDKResponse{errCode = " + mErrCode + ", data = " + mData + "}";
    }
}
