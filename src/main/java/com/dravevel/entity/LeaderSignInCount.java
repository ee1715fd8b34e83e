package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人员签到统计: 打开签到记录页时作为 "ls" 传入
 */
public class LeaderSignInCount implements Parcelable {

    private String personId;
    private String personName;
    private String department;
    private String headImg;

    public LeaderSignInCount() {
    }

    public LeaderSignInCount(String personId, String personName, String department, String headImg) {
        this.personId = personId;
        this.personName = personName;
        this.department = department;
        this.headImg = headImg;
    }

    protected LeaderSignInCount(Parcel in) {
        personId = in.readString();
        personName = in.readString();
        department = in.readString();
        headImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personId);
        dest.writeString(personName);
        dest.writeString(department);
        dest.writeString(headImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeaderSignInCount> CREATOR = new Creator<LeaderSignInCount>() {
        @Override
        public LeaderSignInCount createFromParcel(Parcel in) {
            return new LeaderSignInCount(in);
        }

        @Override
        public LeaderSignInCount[] newArray(int size) {
            return new LeaderSignInCount[size];
        }
    };

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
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

    @Override
    public String toString() {
        return "LeaderSignInCount{personId='" + personId + "', personName='" + personName + "', department='" + department + "'}";
    }
}
