/*
 * Receives the outcome of an asynchronous request. NetUtil calls onSuccess with the reduced
 * JSONObject only when the server code is 0, and calls onFailure when OkHttp cannot complete the
 * call. onSuccess picks one of the two onResponse overloads from this object's own clazz, so a
 * subclass should override the overload that matches how it was built.
 */
package com.dravevel.net_module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Description: 封装异步回调
 */

public abstract class NetCallback {
    private Class clazz;

    public NetCallback(){}

    public NetCallback(Class clazz){
        this.clazz=clazz;
    }

    public void setClazz(Class clazz){
        this.clazz=clazz;
    }

    /**成功后的回调处理(当包含clazz时,回调处理封装成HttpResultBean;否则就是封装成JSONObject)
     * @param data json数据
     */
    public void onResponse(HttpResultBean data){
    }
    public void onResponse(JSONObject data){
    }

    /**
     * Example: with clazz set and datas holding two objects, the list holds two clazz instances.
     * If datas is absent or cannot be parsed, the list stays null, while code, message and
     * responseTime are still filled in.
     */
    public final void onSuccess(JSONObject data){
        if(clazz==null){
            onResponse(data);   //得到JSONObject数据回调
        }else{
            List list=null;
            try{
                list=JSON.parseArray(data.getString("datas"),clazz);
            }catch (Exception e){
                e.printStackTrace();
            }

            HttpResultBean httpResultBean=new HttpResultBean();
            httpResultBean.setCode(data.getInteger("code"));
            httpResultBean.setPage(JSON.toJavaObject(data.getJSONObject("page"), HttpResultBean.PageBean.class));
            httpResultBean.setDatas(list);
            httpResultBean.setMessage(data.getString("message"));
            httpResultBean.setResponseTime(data.getLongValue("responseTime"));
            onResponse(httpResultBean);   //得到HttpResultBean数据回调
        }
    }

    /**默认网络失败处理
     * @param call 网络Call
     * @param e IO异常
     */
    public void onFailure(Call call, IOException e){
    }
}
