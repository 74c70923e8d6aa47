/*
 * Describes one smart-detection region as an axis-aligned box (x, y, width, height) plus its four
 * corner points. It also holds sensitivity, threshold, percentage, pan, tilt and zoom strings, and
 * people and vehicle flags. One constructor builds the corners from a box, and the other takes the
 * corners and derives the box from them; setters adjust detection settings but not geometry.
 * Instances are parcelled by writeToParcel and rebuilt through CREATOR and the Parcel constructor,
 * which must read the same sequence.
 */
package com.jaltatia.vmscloudsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKSmartDetectRegionInfo implements Parcelable {

    /**
     * Geometry defaults to 0, and both constructors overwrite it.
     */
    private int mXCoor = 0;
    private int mYCoor = 0;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mLeftTopX = 0;
    private int mLeftTopY = 0;
    private int mRightTopX = 0;
    private int mRightTopY = 0;
    private int mRightBottomX = 0;
    private int mRightBottomY = 0;
    private int mLeftBottomX = 0;
    private int mLeftBottomY = 0;
    /**
     * Sensitivity starts at 1 and the position strings at "0.0". The box constructor keeps these
     * defaults, along with threshold 0, percentage 0 and the vehicle flag false.
     */
    private int mSensitivity = 1;
    private int mThreshold = 0;
    private int mPercentage = 0;
    private String mPositionPan = "0.0";
    private String mPositionTilt = "0.0";
    private String mPositionZoom = "0.0";
    private boolean mPeopleEnhanceEnabled = false; //enhanced person detection enabled
    private boolean mVehicleEnabled = false; //enhanced vehicle detection enabled

    /**
     * Builds the corners starting at the top-left and going clockwise: x 10, y 20, width 100 and
     * height 60 give corners (10,20), (110,20), (110,80) and (10,80).
     */
    public VMSSDKSmartDetectRegionInfo(int x, int y, int width, int height, boolean isEnhanceEnabled) {
        mXCoor = x;
        mYCoor = y;
        mWidth = width;
        mHeight = height;
        mLeftTopX = x;
        mLeftTopY = y;
        mRightTopX = x + width;
        mRightTopY = y;
        mRightBottomX = x + width;
        mRightBottomY = y + height;
        mLeftBottomX = x;
        mLeftBottomY = y + height;
        mPeopleEnhanceEnabled = isEnhanceEnabled;
    }

    /**
     * Stores all eight corner values as given but uses only top-left, top-right and bottom-left to
     * derive the box; the bottom-right corner is not compared with them.
     */
    public VMSSDKSmartDetectRegionInfo(int leftTopX, int leftTopY, int rightTopX, int rightTopY, int rightBottomX, int rightBottomY, int leftBottomX, int leftBottomY, int sensitivity, int threshold, int percentage, String pan, String tilt, String zoom, boolean isEnhanceEnabled, boolean isVehicleDetectEnable) {
        mLeftTopX = leftTopX;
        mLeftTopY = leftTopY;
        mRightTopX = rightTopX;
        mRightTopY = rightTopY;
        mRightBottomX = rightBottomX;
        mRightBottomY = rightBottomY;
        mLeftBottomX = leftBottomX;
        mLeftBottomY = leftBottomY;
        mPeopleEnhanceEnabled = isEnhanceEnabled;
        mXCoor = leftTopX;
        mYCoor = leftTopY;
        // Width and height are plain differences, not absolute values. Top-left (10,20), top-right
        // (110,20) and bottom-left (10,80) give width 100 and height 60, while a top-right left of
        // the top-left would give a negative width.
        mWidth = rightTopX - leftTopX;
        mHeight = leftBottomY - leftTopY;
        mSensitivity = sensitivity;
        mThreshold = threshold;
        mPercentage = percentage;
        mPositionPan = pan;
        mPositionTilt = tilt;
        mPositionZoom = zoom;
        mVehicleEnabled = isVehicleDetectEnable;
    }

    /**
     * Restores the box, the people flag, the corners and the other settings, in the order
     * writeToParcel writes them.
     */
    public VMSSDKSmartDetectRegionInfo(Parcel in) {
        mXCoor = in.readInt();
        mYCoor = in.readInt();
        mWidth = in.readInt();
        mHeight = in.readInt();
        // The people flag sits between the box and the corners in the stream, matching its place
        // in writeToParcel.
        mPeopleEnhanceEnabled = in.readByte() !=0;
        mLeftTopX = in.readInt();
        mLeftTopY = in.readInt();
        mRightTopX = in.readInt();
        mRightTopY = in.readInt();
        mRightBottomX = in.readInt();
        mRightBottomY = in.readInt();
        mLeftBottomX = in.readInt();
        mLeftBottomY = in.readInt();
        mSensitivity = in.readInt();
        mThreshold = in.readInt();
        mPercentage = in.readInt();
        mPositionPan = in.readString();
        mPositionTilt = in.readString();
        mPositionZoom = in.readString();
        // Any nonzero byte means true, and writeToParcel writes only 1 or 0.
        mVehicleEnabled = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, and newArray allocates an
     * array of nulls.
     */
    public static final Creator<VMSSDKSmartDetectRegionInfo> CREATOR = new Creator<VMSSDKSmartDetectRegionInfo>() {
        @Override
        public VMSSDKSmartDetectRegionInfo createFromParcel(Parcel in) {
            return new VMSSDKSmartDetectRegionInfo(in);
        }

        @Override
        public VMSSDKSmartDetectRegionInfo[] newArray(int size) {
            return new VMSSDKSmartDetectRegionInfo[size];
        }
    };

    public int getXCoor() {
        return mXCoor;
    }

    public int getYCoor() {
        return mYCoor;
    }

    /**
     * Comes from the constructor or the parcel. It is not recomputed from the corner getters, and
     * only the box constructor guarantees the two agree.
     */
    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Returns the same field as ismPeopleEnhanceEnabled.
     */
    public boolean isPeopleEnhanceEnabled() {
        return mPeopleEnhanceEnabled;
    }

    public int getmLeftBottomX() {
        return mLeftBottomX;
    }

    public int getmLeftBottomY() {
        return mLeftBottomY;
    }

    public int getmLeftTopX() {
        return mLeftTopX;
    }

    public int getmRightBottomX() {
        return mRightBottomX;
    }

    public int getmLeftTopY() {
        return mLeftTopY;
    }

    public int getmRightBottomY() {
        return mRightBottomY;
    }

    public int getmRightTopX() {
        return mRightTopX;
    }

    public int getmRightTopY() {
        return mRightTopY;
    }

    public String getmPositionZoom() {
        return mPositionZoom;
    }

    public String getmPositionTilt() {
        return mPositionTilt;
    }

    public String getmPositionPan() {
        return mPositionPan;
    }

    public int getmSensitivity() {
        return mSensitivity;
    }

    public int getmPercentage() {
        return mPercentage;
    }

    public int getmThreshold() {
        return mThreshold;
    }

    public boolean ismVehicleEnabled() {
        return mVehicleEnabled;
    }

    public boolean ismPeopleEnhanceEnabled() {
        return mPeopleEnhanceEnabled;
    }

    /**
     * These setters change detection settings only, and none of them touches the box or corner
     * fields.
     */
    public void setmSensitivity(int mSensitivity) {
        this.mSensitivity = mSensitivity;
    }

    public void setmVehicleEnabled(boolean mVehicleEnabled) {
        this.mVehicleEnabled = mVehicleEnabled;
    }

    public void setmPeopleEnhanceEnabled(boolean mPeopleEnhanceEnabled) {
        this.mPeopleEnhanceEnabled = mPeopleEnhanceEnabled;
    }

    public void setmPositionZoom(String mPositionZoom) {
        this.mPositionZoom = mPositionZoom;
    }

    public void setmPositionTilt(String mPositionTilt) {
        this.mPositionTilt = mPositionTilt;
    }

    public void setmPositionPan(String mPositionPan) {
        this.mPositionPan = mPositionPan;
    }

    public void setmPercentage(int mPercentage) {
        this.mPercentage = mPercentage;
    }

    public void setmThreshold(int mThreshold) {
        this.mThreshold = mThreshold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes x, y, width, height and the people flag, then the corners, sensitivity, threshold,
     * percentage, PTZ and the vehicle flag, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mXCoor);
        dest.writeInt(mYCoor);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        // Flags are written as a single byte holding 1 or 0.
        dest.writeByte((byte) (mPeopleEnhanceEnabled ? 1 : 0));
        dest.writeInt(mLeftTopX);
        dest.writeInt(mLeftTopY);
        dest.writeInt(mRightTopX);
        dest.writeInt(mRightTopY);
        dest.writeInt(mRightBottomX);
        dest.writeInt(mRightBottomY);
        dest.writeInt(mLeftBottomX);
        dest.writeInt(mLeftBottomY);
        dest.writeInt(mSensitivity);
        dest.writeInt(mThreshold);
        dest.writeInt(mPercentage);
        dest.writeString(mPositionPan);
        dest.writeString(mPositionTilt);
        dest.writeString(mPositionZoom);
        // The vehicle flag goes last, after the three position strings, and is the final value the
        // Parcel constructor reads.
        dest.writeByte((byte) (mVehicleEnabled ? 1 : 0));
    }
}
