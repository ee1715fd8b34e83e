package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可选人员: 选人页以 "signMembers" 返回
 */
public class SignMember implements Parcelable {

    private String id;
    private String name;
    private String department;
    private String headImg;

    public SignMember() {
    }

    protected SignMember(Parcel in) {
        id = in.readString();
        name = in.readString();
        department = in.readString();
        headImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(department);
        dest.writeString(headImg);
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
