package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable device (or device channel) as the SDK addresses it: its id, the id of the parent
 * device, a name, channel id, permission codes and online status, plus the password and preview
 * capability set afterwards. The parcel layout follows the field order below.
 */
public class VMSSDKDevice implements Parcelable {

    private String mID;
    private String mParentID;
    private String mName;
    private int mChannelID;
    private int[] mPermission;
    private int mDeviceStatus;
    private String mPassword;
    private VMSSDKPreviewCapability mPreviewCapability;

    public VMSSDKDevice() {
    }

    public VMSSDKDevice(String id, String parentID, String name, int channelID, int[] permission, int deviceStatus) {
        mID = id;
        mParentID = parentID;
        mName = name;
        mChannelID = channelID;
        mPermission = permission;
        mDeviceStatus = deviceStatus;
    }

    protected VMSSDKDevice(Parcel in) {
        mID = in.readString();
        mParentID = in.readString();
        mName = in.readString();
        mChannelID = in.readInt();
        mPermission = in.createIntArray();
        mDeviceStatus = in.readInt();
        mPassword = in.readString();
        mPreviewCapability = in.readParcelable(VMSSDKPreviewCapability.class.getClassLoader());
    }

    public static final Creator<VMSSDKDevice> CREATOR = new Creator<VMSSDKDevice>() {
        @Override
        public VMSSDKDevice createFromParcel(Parcel in) {
            return new VMSSDKDevice(in);
        }

        @Override
        public VMSSDKDevice[] newArray(int size) {
            return new VMSSDKDevice[size];
        }
    };

    public String getID() {
        return mID;
    }

    public String getParentID() {
        return mParentID;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setPreviewCapability(VMSSDKPreviewCapability previewCapability) {
        mPreviewCapability = previewCapability;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mID);
        dest.writeString(mParentID);
        dest.writeString(mName);
        dest.writeInt(mChannelID);
        // A null array is written as length -1 and read back as null.
        dest.writeIntArray(mPermission);
        dest.writeInt(mDeviceStatus);
        dest.writeString(mPassword);
        dest.writeParcelable(mPreviewCapability, flags);
    }
}
