/*
 * Carries one UserInfoBean result and makes the model Parcelable so Android components can pass it
 * between them. Only result is written to the parcel and read back, as a nested Parcelable.
 */
package com.alvatix.shouhushen.ui.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvatix.shouhushen.base.BaseModel;

public class PersonalInfoMode extends BaseModel implements Parcelable {

    private UserInfoBean result;

    public UserInfoBean getResult() {
        return result;
    }

    public void setResult(UserInfoBean result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.result, flags);
    }

    public PersonalInfoMode() {
    }

    protected PersonalInfoMode(Parcel in) {
        // Reads in the same order that writeToParcel writes; UserInfoBean's class loader is needed
        // to rebuild the nested object.
        this.result = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Creator<PersonalInfoMode> CREATOR = new Creator<PersonalInfoMode>() {
        @Override
        public PersonalInfoMode createFromParcel(Parcel source) {
            return new PersonalInfoMode(source);
        }

        @Override
        public PersonalInfoMode[] newArray(int size) {
            return new PersonalInfoMode[size];
        }
    };
}
