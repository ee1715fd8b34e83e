package com.dravevel.activity.police.bean;

/**
 * 提交结果:code 0 为成功
 */
public class SaveReponse {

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
