/*
 * Plain holder for the signed-in user's userId, personId, vcode, name and duty, all strings that
 * start null until set.
 */
package com.dravevel.entity;

/**
 * 登录用户
 */
public class User {

    private String userId;
    /**
     * Kept apart from userId; the two are set independently and nothing here keeps them in step.
     */
    private String personId;
    private String vcode;
    private String name;
    private String duty;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }
}
