/*
 * Carries one region entry: its id, parent id, name, project id, order, level, a has-children
 * flag, and the id, name and IP of a media server. Values are set once in the constructor and read
 * through getters. For Android parcelling, writeToParcel writes the ten fields in declaration
 * order, and the protected Parcel constructor, called from CREATOR, reads them back in that order.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKRegion implements Parcelable {
    private int mID;
    private int mParentID;
    private String mName;
    private String mProjectID;

    private int mOrder;
    private int mLevel;
    private boolean mHasChildren;
    private int mMediaServerID;
    private String mMediaServerName;
    private String mMediaServerIP;

    public VMSSDKRegion(int id, int parentID, String name, String projectID, int order, int level, boolean hasChildren, int mediaServerID, String mediaServerName, String mediaServerIP) {
        this.mID = id;
        this.mParentID = parentID;
        this.mName = name;
        this.mProjectID = projectID;
        this.mOrder = order;
        this.mLevel = level;
        this.mHasChildren = hasChildren;
        this.mMediaServerID = mediaServerID;
        this.mMediaServerName = mediaServerName;
        this.mMediaServerIP = mediaServerIP;
    }

    /**
     * Protected, so code outside this package and its subclasses rebuilds instances only through
     * CREATOR.
     */
    protected VMSSDKRegion(Parcel in) {
        this.mID = in.readInt();
        this.mParentID = in.readInt();
        this.mName = in.readString();
        this.mProjectID = in.readString();
        this.mOrder = in.readInt();
        this.mLevel = in.readInt();
        // Any nonzero byte means true, and writeToParcel writes only 1 or 0.
        this.mHasChildren = in.readByte() != 0;
        this.mMediaServerID = in.readInt();
        this.mMediaServerName = in.readString();
        this.mMediaServerIP = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, and newArray returns an array
     * of nulls for the caller to fill.
     */
    public static final Creator<VMSSDKRegion> CREATOR = new Creator<VMSSDKRegion>() {
        @Override
        public VMSSDKRegion createFromParcel(Parcel in) {
            return new VMSSDKRegion(in);
        }

        @Override
        public VMSSDKRegion[] newArray(int size) {
            return new VMSSDKRegion[size];
        }
    };

    public int getID() {
        return mID;
    }

    public String getName() {
        return mName;
    }

    public int getOrder() {
        return mOrder;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getParentID() {
        return mParentID;
    }

    public String getProjectID() {
        return mProjectID;
    }

    public int getMediaServerID() {
        return mMediaServerID;
    }

    public String getMediaServerName() {
        return mMediaServerName;
    }

    public String getMediaServerIP() {
        return mMediaServerIP;
    }

    /**
     * Returns the flag exactly as it was given or parcelled; nothing here checks it against other
     * regions.
     */
    public boolean hasChildren() {
        return mHasChildren;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor exactly, because inserting or moving one write
     * shifts every later read and corrupts the rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mID);
        dest.writeInt(this.mParentID);
        dest.writeString(this.mName);
        dest.writeString(this.mProjectID);
        dest.writeInt(this.mOrder);
        dest.writeInt(this.mLevel);
        dest.writeByte(this.mHasChildren ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mMediaServerID);
        dest.writeString(this.mMediaServerName);
        dest.writeString(this.mMediaServerIP);
    }
}
