/*
 * A Contact that can travel in a Parcel: writeToParcel writes id, name, department and headImg,
 * and the Parcel constructor reads them back in that same order.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可选人员: 选人页以 "signMembers" 返回
 */
public class SignMember extends Contact implements Parcelable {

    public SignMember() {
    }

    /**
     * Goes through the inherited setters; position is not carried, so it stays null on the rebuilt
     * copy.
     */
    protected SignMember(Parcel in) {
        setId(in.readString());
        setName(in.readString());
        setDepartment(in.readString());
        setHeadImg(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getName());
        dest.writeString(getDepartment());
        dest.writeString(getHeadImg());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SignMember> CREATOR = new Creator<SignMember>() {
        @Override
        public SignMember createFromParcel(Parcel in) {
            return new SignMember(in);
        }

        @Override
        public SignMember[] newArray(int size) {
            return new SignMember[size];
        }
    };
}
