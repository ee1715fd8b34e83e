/*
 * A participant held as id, name and job strings, built up field by field as details arrive.
 */
package com.android.daqsoft.videocall.report.entity;

/**
 * 参会人员
 */
public class User {
    /**
     * Fields default to empty strings, so a user created with only an id shows an empty name and
     * job until these are set.
     */
    private String id = "";
    private String name = "";
    private String job = "";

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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    @Override
    public String toString() {
        return "User{id='" + id + "', name='" + name + "', job='" + job + "'}";
    }
}
