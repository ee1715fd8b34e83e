/*
 * Pairs a display name with a code string; both start null and change only through their setters.
 */
package com.dravevel.entity;

/**
 * 角色权限: 一个菜单或状态项
 */
public class RolePermission {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
