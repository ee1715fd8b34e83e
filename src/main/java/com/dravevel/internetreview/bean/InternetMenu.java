/*
 * Holds one menu entry as three strings (name, type, value) plus a selected flag. Each field has a
 * plain getter and setter with no checks, so unset strings stay null and selected starts false.
 */
package com.dravevel.internetreview.bean;

/**
 * One state in the menu row of the review list, with its count.
 */
public class InternetMenu {

    private String name;
    private String type;
    private String value;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
