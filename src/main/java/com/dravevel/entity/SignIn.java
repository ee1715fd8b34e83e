/*
 * Holds one sign-in's time and address as plain strings; toString prints both in quotes for
 * logging.
 */
package com.dravevel.entity;

/**
 * 一次签到: 时间、地点
 */
public class SignIn {

    /**
     * Kept as text, so no date format is checked or parsed here.
     */
    private String signTime;
    private String address;

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "SignIn{signTime='" + signTime + "', address='" + address + "'}";
    }
}
