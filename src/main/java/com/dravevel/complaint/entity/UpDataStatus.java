package com.dravevel.complaint.entity;

/**
 * 提交结果 {"code":0,"message":"success"}
 */
public class UpDataStatus {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
