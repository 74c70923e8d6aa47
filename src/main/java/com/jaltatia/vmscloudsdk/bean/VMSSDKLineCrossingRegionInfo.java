/*
 * Describes a line-crossing detection setting: a line from point 1 to point 2, its bounding width
 * and height, sensitivity, direction, pan, tilt and zoom kept as strings, and people and vehicle
 * flags. The full constructor derives width and height from the two points, and setters change
 * single values afterwards. Instances are parcelled by writeToParcel and rebuilt through CREATOR
 * and the Parcel constructor, which read the same sequence of ints, strings and bytes.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKLineCrossingRegionInfo implements Parcelable {

    /**
     * Starts at 0, and only the full constructor assigns another value.
     */
    private int  mId = 0;
    private int mPt1_x;
    private int mPt1_y;
    private int mPt2_x;
    private int mPt2_y;
    /**
     * Width and height hold the absolute span between the two points, so they are never negative
     * whatever order the points come in.
     */
    private int mWidth;
    private int mHeight;

    private int mSensity;
    private int mDirection;
    private String mPositionPan;
    private String mPositionTilt;
    private String mPositionZoom;

    private boolean mPeopleEnabled;
    private boolean mVehicleEnabled;

    public VMSSDKLineCrossingRegionInfo(int id, int pt1_x, int pt1_y, int pt2_x, int pt2_y, int sensity, int direction, String positionPan, String positionTilt, String positionZoom, boolean isPeopleEnabled, boolean isVehicleEnabled) {
        this.mId = id;
        this.mPt1_x = pt1_x;
        this.mPt1_y = pt1_y;
        this.mPt2_x = pt2_x;
        this.mPt2_y = pt2_y;
        // Math.abs makes the span independent of point order: pt1 (100, 50) and pt2 (40, 90) give
        // width 60 and height 40.
        this.mWidth = Math.abs(pt2_x - pt1_x);
        this.mHeight = Math.abs(pt2_y - pt1_y);
        this.mSensity = sensity;
        this.mDirection = direction;
        this.mPositionPan = positionPan;
        this.mPositionTilt = positionTilt;
        this.mPositionZoom = positionZoom;
        this.mPeopleEnabled = isPeopleEnabled;
        this.mVehicleEnabled = isVehicleEnabled;
    }

    /**
     * Reads eight ints, three strings and two flag bytes in the order writeToParcel writes them,
     * so the two methods must change together. Width and height are read back as stored, not
     * recomputed from the points.
     */
    public VMSSDKLineCrossingRegionInfo(Parcel in) {
        // The id is not among the parcelled values, so an instance rebuilt from a parcel has id 0.
        this.mId = 0;
        this.mPt1_x = in.readInt();
        this.mPt1_y = in.readInt();
        this.mPt2_x = in.readInt();
        this.mPt2_y = in.readInt();
        this.mWidth = in.readInt();
        this.mHeight = in.readInt();
        this.mSensity = in.readInt();
        this.mDirection = in.readInt();
        this.mPositionPan = in.readString();
        this.mPositionTilt = in.readString();
        this.mPositionZoom = in.readString();
        // Any nonzero byte restores true, and writeToParcel writes only 1 or 0.
        this.mPeopleEnabled = (in.readByte() !=0);
        this.mVehicleEnabled = (in.readByte() !=0);

    }

    public int getmDirection() {
        return mDirection;
    }

    public int getmSensity() {
        return mSensity;
    }

    public int getmId() {
        return mId;
    }

    public int getmPt1_x() {
        return mPt1_x;
    }

    public int getmPt1_y() {
        return mPt1_y;
    }

    public int getmPt2_x() {
        return mPt2_x;
    }

    public int getmPt2_y() {
        return mPt2_y;
    }

    public String getmPositionPan() {
        return mPositionPan;
    }

    public String getmPositionTilt() {
        return mPositionTilt;
    }

    public String getmPositionZoom() {
        return mPositionZoom;
    }

    public int getmHeight() {
        return mHeight;
    }

    public int getmWidth() {
        return mWidth;
    }

    /**
     * Changing a point through these setters leaves mWidth and mHeight as they were, because those
     * two are computed only in the full constructor.
     */
    public void setmPt1_x(int mPt1_x) {
        this.mPt1_x = mPt1_x;
    }

    public void setmPt1_y(int mPt1_y) {
        this.mPt1_y = mPt1_y;
    }

    public void setmPt2_x(int mPt2_x) {
        this.mPt2_x = mPt2_x;
    }

    public void setmPt2_y(int mPt2_y) {
        this.mPt2_y = mPt2_y;
    }

    public void setmPeopleEnabled(boolean mPeopleEnabled) {
        this.mPeopleEnabled = mPeopleEnabled;
    }

    public void setmVehicleEnabled(boolean mVehicleEnabled) {
        this.mVehicleEnabled = mVehicleEnabled;
    }

    public void setmPositionPan(String mPositionPan) {
        this.mPositionPan = mPositionPan;
    }

    public void setmPositionTilt(String mPositionTilt) {
        this.mPositionTilt = mPositionTilt;
    }

    public void setmPositionZoom(String mPositionZoom) {
        this.mPositionZoom = mPositionZoom;
    }

    public void setmSensity(int mSensity) {
        this.mSensity = mSensity;
    }

    public void setmDirection(int mDirection) {
        this.mDirection = mDirection;
    }

    public boolean ismPeopleEnabled() {
        return mPeopleEnabled;
    }

    public boolean ismVehicleEnabled() {
        return mVehicleEnabled;
    }

    /**
     * Android finds this static field by name when unparcelling, and newArray returns an array of
     * nulls.
     */
    public static final Creator<VMSSDKLineCrossingRegionInfo> CREATOR = new Creator<VMSSDKLineCrossingRegionInfo>() {
        @Override
        public VMSSDKLineCrossingRegionInfo createFromParcel(Parcel in) {
            return new VMSSDKLineCrossingRegionInfo(in);
        }

        @Override
        public VMSSDKLineCrossingRegionInfo[] newArray(int size) {
            return new VMSSDKLineCrossingRegionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stream begins with the first point's coordinates, and the id is not written.
        dest.writeInt(mPt1_x);
        dest.writeInt(mPt1_y);
        dest.writeInt(mPt2_x);
        dest.writeInt(mPt2_y);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(mSensity);
        dest.writeInt(mDirection);
        dest.writeString(mPositionPan);
        dest.writeString(mPositionTilt);
        dest.writeString(mPositionZoom);
        // Each flag takes one byte, written as 1 or 0, after the three position strings.
        dest.writeByte((byte) (mPeopleEnabled ? 1 : 0));
        dest.writeByte((byte) (mVehicleEnabled ? 1 : 0));
    }
}
