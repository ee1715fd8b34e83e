/*
 * Holds a person's id and name so they can be put in a Bundle or Intent as a Parcelable.
 * writeToParcel writes personId then personName, and the Parcel constructor reads them back in
 * that order, so the two must change together. toString prints both values for logging.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人员签到统计: 打开签到记录页时作为 "ls" 传入
 */
public class LeaderSignInCount implements Parcelable {

    private String personId;
    private String personName;

    public LeaderSignInCount() {
    }

    public LeaderSignInCount(String personId, String personName) {
        this.personId = personId;
        this.personName = personName;
    }

    /**
     * Swapping the two reads would silently store the name as the id, since both are plain
     * strings.
     */
    protected LeaderSignInCount(Parcel in) {
        personId = in.readString();
        personName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personId);
        dest.writeString(personName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the platform under the name CREATOR to rebuild single instances and arrays.
     */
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

    @Override
    public String toString() {
        return "LeaderSignInCount{personId='" + personId + "', personName='" + personName + "'}";
    }
}
