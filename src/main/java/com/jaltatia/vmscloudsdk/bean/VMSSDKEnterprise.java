/*
 * Holds one enterprise record whose values are set once in the constructor and read through
 * getters. It implements Parcelable so the record can be passed between Android components.
 * writeToParcel writes the id, five strings and the owner flag, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKEnterprise implements Parcelable {

    private int mEnterpriseId;
    private String mEnterpriseCode;
    private String mEnterpriseName;
    private String mRootProjectId;
    private String mRootProjectName;
    private String mPictureUrl;
    private boolean mIsOwner;

    public VMSSDKEnterprise(int enterpriseId, String enterpriseCode, String enterpriseName,
                            String rootProjectId, String rootProjectName, String pictureUrl, boolean isOwner) {
        mEnterpriseId = enterpriseId;
        mEnterpriseCode = enterpriseCode;
        mEnterpriseName = enterpriseName;
        mRootProjectId = rootProjectId;
        mRootProjectName = rootProjectName;
        mPictureUrl = pictureUrl;
        mIsOwner = isOwner;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change on one side must
     * be matched on the other, or every later field is read from the wrong position.
     */
    public VMSSDKEnterprise(Parcel in) {
        mEnterpriseId = in.readInt();
        mEnterpriseCode = in.readString();
        mEnterpriseName = in.readString();
        mRootProjectId = in.readString();
        mRootProjectName = in.readString();
        mPictureUrl = in.readString();
        // The owner flag travels as a single byte, and only the value 1 restores true.
        mIsOwner = in.readByte() == 1;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel. newArray only
     * allocates an array of nulls for the caller to fill.
     */
    public static final Creator<VMSSDKEnterprise> CREATOR = new Creator<VMSSDKEnterprise>() {
        @Override
        public VMSSDKEnterprise createFromParcel(Parcel in) {
            return new VMSSDKEnterprise(in);
        }

        @Override
        public VMSSDKEnterprise[] newArray(int size) {
            return new VMSSDKEnterprise[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mEnterpriseId);
        dest.writeString(mEnterpriseCode);
        dest.writeString(mEnterpriseName);
        dest.writeString(mRootProjectId);
        dest.writeString(mRootProjectName);
        dest.writeString(mPictureUrl);
        // Writes the owner flag as 1 or 0, the two values the Parcel constructor tells apart.
        dest.writeByte((byte) (mIsOwner ? 1 : 0));
    }

    public int getEnterpriseId() {
        return mEnterpriseId;
    }

    public String getEnterpriseCode() {
        return mEnterpriseCode;
    }

    public String getEnterpriseName() {
        return mEnterpriseName;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public String getRootProjectId() {
        return mRootProjectId;
    }

    public String getRootProjectName() {
        return mRootProjectName;
    }

    public boolean isIsOwner() {
        return mIsOwner;
    }
}
