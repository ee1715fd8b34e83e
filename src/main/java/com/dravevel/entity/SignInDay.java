/*
 * Groups the sign-ins of one date; toString prints the date and each SignIn through its own
 * toString.
 */
package com.dravevel.entity;

import java.util.Date;
import java.util.List;

/**
 * 一天的签到
 */
public class SignInDay {

    private Date signDate;
    /**
     * Null until set; toString then prints "null" instead of throwing.
     */
    private List<SignIn> signIns;

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public List<SignIn> getSignIns() {
        return signIns;
    }

    public void setSignIns(List<SignIn> signIns) {
        this.signIns = signIns;
    }

    @Override
    public String toString() {
        return "SignInDay{signDate=" + signDate + ", signIns=" + signIns + "}";
    }
}
