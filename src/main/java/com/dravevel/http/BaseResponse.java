/*
 * Generic envelope for an API reply: an int code, a message, and either one T in data or a list of
 * T in datas.
 */
package com.dravevel.http;

import java.util.List;

/**
 * 接口的通用应答: code 为 0 表示成功, data 为单个对象, datas 为列表
 */
public class BaseResponse<T> {

    /**
     * An int field starts at 0, so an envelope whose code is never set reads the same as a
     * success.
     */
    private int code;
    private String message;
    private T data;
    private List<T> datas;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }
}
