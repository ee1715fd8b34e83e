/*
 * Plain holder for one contact's id, name, department, position and head image, each a string that
 * starts null and is read and written through its getter and setter.
 */
package com.dravevel.entity;

/**
 * 联系人 (景区人员)
 */
public class Contact {

    private String id;
    private String name;
    private String department;
    /**
     * SignMember's parcel methods skip this field, so a SignMember rebuilt from a Parcel has a
     * null position.
     */
    private String position;
    private String headImg;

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
