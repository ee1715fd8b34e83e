/*
 * Describes one asynchronous request for NetUtil's asynGet and asynPost: the URL, a method string
 * matched against NetUtil.GET and POST, a result class, an optional NetErrorHandle and the
 * NetCallback that receives the parsed result or a connection failure. Subclasses supply the
 * parameters through getRequestValues, which NetUtil reads via getRequestBody. When a Context is
 * given, start shows a loading dialog before the call is queued, and onfinish dismisses it after
 * OkHttp reports a failure or a response. The two methods share the alertDialog field. The on...
 * error methods forward to the handle only when one was set.
 */
package com.dravevel.net_module;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;

/**
 * Description:封装异步请求
 */

public abstract class NetAsynRequest {
    private String url;                 //URL链接
    private String method;              //方法
    private Class clazz;                //返回数据类型
    private NetErrorHandle netErrorHandle;

    /**
     * Null disables the loading dialog in both start and onfinish.
     */
    private Context context;

    /**
     * 仅仅得到数据，不做处理
     */
    private NetCallback netCallback;

    /**
     * Set by start and dismissed by onfinish. It stays null until start has shown a dialog, so
     * onfinish before start does nothing.
     */
    private AlertDialog alertDialog = null;

    /**
     * 没有Class参数，不做任何处理
     * @param url
     * @param method
     * @param netCallback 返回的是JSONObject
     */
    public NetAsynRequest(String url, String method, NetCallback netCallback,Context context) {
        // Without a NetErrorHandle, the on... error methods below do nothing, and failures reach
        // only the NetCallback.
        this.url = url;
        this.context=context;
        this.method = method;
        this.netCallback = netCallback;
    }

    /**
     * 没有class参数，但是处理一些错误
     * @param url
     * @param method
     * @param netErrorHandle
     * @param netCallback
     */
    public NetAsynRequest(String url, String method, NetCallback netCallback, NetErrorHandle netErrorHandle,Context context) {
        this.url = url;
        this.method = method;
        this.netErrorHandle = netErrorHandle;

        this.netCallback = netCallback;

        this.context=context;
    }

    /**没有 {@link NetErrorHandle}处理回调
     * @param url
     * @param method
     * @param clazz
     * @param netCallback {@link NetCallback}
     */
    public NetAsynRequest(String url, String method, Class clazz, NetCallback netCallback, Context context) {
        this.url = url;
        this.method = method;
        this.clazz = clazz;
        this.netCallback = netCallback;

        this.context=context;
    }

    /**请求类
     * @param url 地址
     * @param method 请求方法
     * @param clazz 返回对象类型
     * @param netErrorHandle 错误信息回调
     */
    public NetAsynRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle,Context context) {
        // No NetCallback is set here. NetModel.ascyRequestData therefore logs an error and sends
        // nothing unless setNetCallback is called first.
        this.url = url;
        this.method = method;
        this.clazz = clazz;
        this.netErrorHandle = netErrorHandle;

        this.context=context;
    }

    /**
     * @param url
     * @param method
     * @param clazz
     * @param netErrorHandle
     * @param netCallback
     */
    public NetAsynRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle, NetCallback netCallback,Context context) {
        this.url = url;
        this.method = method;

        this.clazz = clazz;
        this.netErrorHandle = netErrorHandle;
        this.netCallback = netCallback;
        this.context=context;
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

    public NetCallback getNetCallback() {
        return netCallback;
    }

    public void setNetCallback(NetCallback netCallback) {
        this.netCallback = netCallback;
    }

    /**
     * NetUtil's async methods call these on OkHttp's worker thread: onFailed for code 1, onUnlogin
     * for code 2, onBadDataFormat for unparseable bodies and onRequestTimeout when reading the
     * body fails.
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
     * NetUtil calls keySet() on the result, so getRequestValues must not return null; an empty
     * ContentValues sends no parameters.
     */
    public ContentValues getRequestBody() {
        return getRequestValues();
    }

    /**
     * The dialog is built and shown on whatever thread calls asynGet or asynPost, before the
     * request is queued.
     */
    public void start() {
        if (context != null) {
            alertDialog = ShowDialog.getDialog(context, "数据加载中").create();
            alertDialog.show();
        }
    }

    /**
     * Checks isShowing, so a second call, or a dialog the user already closed (this builder is
     * cancelable), does nothing.
     */
    public void onfinish() {
        if (context != null) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }
}
