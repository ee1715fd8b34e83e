/*
 * Describes one synchronous request that NetModel runs through NetUtil's get and post on the
 * calling thread. It holds the URL, a method string matched against NetUtil.GET and POST, the
 * element class that NetModel.requestDatas parses datas into, and an optional NetErrorHandle.
 * Subclasses supply the parameters through getRequestValues, read via getRequestBody. Each on...
 * method forwards to the handle when one is set and otherwise drops the error, so a request
 * without a handle shows failures only through NetUtil's return value.
 */
package com.dravevel.net_module;

import android.content.ContentValues;

public abstract class NetRequest {
    private String url;                 //URL链接
    /**
     * Compared case-sensitively with NetUtil.GET and POST; any other value, such as "get", makes
     * NetModel send nothing.
     */
    private String method;              //方法
    private Class clazz;                //返回数据类型
    private NetErrorHandle netErrorHandle;

    public NetRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public NetRequest(String url, String method, NetErrorHandle netErrorHandle) {
        this.url = url;
        this.method = method;
        this.netErrorHandle = netErrorHandle;
    }

    public NetRequest(String url, String method, Class clazz) {
        this.url = url;
        this.method = method;
        this.clazz = clazz;
    }

    /**
     * @param url
     * @param method
     * @param clazz
     * @param netErrorHandle
     */
    public NetRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle) {
        this.url = url;
        this.method = method;
        this.clazz = clazz;
        this.netErrorHandle = netErrorHandle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public NetErrorHandle getNetErrorHandle() {
        return netErrorHandle;
    }

    public void setNetErrorHandle(NetErrorHandle netErrorHandle) {
        this.netErrorHandle = netErrorHandle;
    }

    /**
     * NetUtil's get and post call these while the request runs, on the caller's thread.
     */
    public void onRequestTimeout(String msg) {
        if(netErrorHandle!=null){
            netErrorHandle.onRequestTimeout(msg);
        }
    }

    public void onBadDataFormat(String msg) {
        if(netErrorHandle!=null){
            netErrorHandle.onBadDataFormat(msg);
        }
    }

    public void onFailed(String msg) {
        if(netErrorHandle!=null){
            netErrorHandle.onFailed(msg);
        }
    }

    public void onUnlogin(String msg) {
        if(netErrorHandle!=null){
            netErrorHandle.onUnlogin(msg);
        }
    }

    public abstract ContentValues getRequestValues();

    /**
     * Must not return null: NetUtil calls keySet() on the result.
     */
    public ContentValues getRequestBody() {
        return getRequestValues();
    }
}
