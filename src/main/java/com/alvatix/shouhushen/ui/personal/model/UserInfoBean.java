/*
 * Holds a user's profile and makes it Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel writes the nine fields in a fixed order and the protected Parcel constructor reads
 * them back in that same order; CREATOR is the hook Android uses to call that constructor.
 * Changing, adding or removing a field means editing both lists in step, or values land in the
 * wrong fields.
 */
package com.alvatix.shouhushen.ui.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

// 用户信息
public class UserInfoBean implements Parcelable {

    private String id;
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * Primitive int, so an unset value is 0 and cannot be told apart from a real 0.
     */
    private int sex;
    private String birthday;
    private String introduction;
    private int userType;
    private String invitationCode;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getUserType() {
        return userType;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: String, String, String, String, int, String, String, int,
        // String, and the reading constructor must match it exactly.
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        dest.writeInt(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.introduction);
        dest.writeInt(this.userType);
        dest.writeString(this.invitationCode);
    }

    /**
     * Empty constructor leaves every String null and both ints 0.
     */
    public UserInfoBean() {
    }

    /**
     * Reads back in the order writeToParcel wrote; a mismatched read type or order shifts every
     * later field.
     */
    protected UserInfoBean(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readString();
        this.introduction = in.readString();
        this.userType = in.readInt();
        this.invitationCode = in.readString();
    }

    /**
     * Android requires this public static field named CREATOR to rebuild Parcelable objects;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
