/*
 * Preview capability arrives either from the SDK through the public constructor or from a Parcel
 * through CREATOR. writeToParcel and the Parcel constructor form a pair: the eleven fields go out
 * and come back in exactly the same order and types, because the parcel holds only values, not
 * names, and a mismatch shifts every later field.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable preview capability of a device: encryption and push flags, stream and play codes,
 * the download type and three lists of supported protocol versions (p2p, relay, stream). The
 * parcel layout follows the constructor's argument order.
 */
public class VMSSDKPreviewCapability implements Parcelable {

    private boolean mMediaEncrypt;
    private boolean mAuthEncrypt;
    private boolean mMsgPush;
    private int mPreview;
    private int mPlayback;
    private int mExStreamNum;
    private String mReserve;
    private int mDownloadType;
    private ArrayList<String> mP2PSupportVersionList;
    private ArrayList<String> mRelaySupportVersionList;
    private ArrayList<String> mStreamSupportVersionList;

    /**
     * Stores the three lists by reference without copying, so later changes to a caller's list
     * show through this object.
     */
    public VMSSDKPreviewCapability(boolean mediaEncrypt, boolean authEncrypt, boolean msgPush, int preview, int playback,
                                   int exStreamNum, String reserve, int downloadType, ArrayList<String> p2pSupportVersionList,
                                   ArrayList<String> relaySupportVersionList, ArrayList<String> streamSupportVersionList) {
        mMediaEncrypt = mediaEncrypt;
        mAuthEncrypt = authEncrypt;
        mMsgPush = msgPush;
        mPreview = preview;
        mPlayback = playback;
        mExStreamNum = exStreamNum;
        mReserve = reserve;
        mDownloadType = downloadType;
        mP2PSupportVersionList = p2pSupportVersionList;
        mRelaySupportVersionList = relaySupportVersionList;
        mStreamSupportVersionList = streamSupportVersionList;
    }

    protected VMSSDKPreviewCapability(Parcel in) {
        // Each boolean is one byte; any nonzero byte reads as true, e.g. the 1 written for a true
        // mMediaEncrypt.
        mMediaEncrypt = in.readByte() != 0;
        mAuthEncrypt = in.readByte() != 0;
        mMsgPush = in.readByte() != 0;
        mPreview = in.readInt();
        mPlayback = in.readInt();
        mExStreamNum = in.readInt();
        mReserve = in.readString();
        mDownloadType = in.readInt();
        // createStringArrayList is the counterpart of writeStringList; the three lists must stay
        // in p2p, relay, stream order or they come back swapped.
        mP2PSupportVersionList = in.createStringArrayList();
        mRelaySupportVersionList = in.createStringArrayList();
        mStreamSupportVersionList = in.createStringArrayList();
    }

    public static final Creator<VMSSDKPreviewCapability> CREATOR = new Creator<VMSSDKPreviewCapability>() {
        @Override
        public VMSSDKPreviewCapability createFromParcel(Parcel in) {
            return new VMSSDKPreviewCapability(in);
        }

        @Override
        public VMSSDKPreviewCapability[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new VMSSDKPreviewCapability[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mMediaEncrypt ? 1 : 0));
        dest.writeByte((byte) (mAuthEncrypt ? 1 : 0));
        dest.writeByte((byte) (mMsgPush ? 1 : 0));
        dest.writeInt(mPreview);
        dest.writeInt(mPlayback);
        dest.writeInt(mExStreamNum);
        // mReserve may be null: writeString and readString pass a null string through as null.
        dest.writeString(mReserve);
        dest.writeInt(mDownloadType);
        // Null lists travel as null and come back as null.
        dest.writeStringList(mP2PSupportVersionList);
        dest.writeStringList(mRelaySupportVersionList);
        dest.writeStringList(mStreamSupportVersionList);
    }
}
