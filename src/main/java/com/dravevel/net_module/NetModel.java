package com.dravevel.net_module;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class NetModel {
    public static NetModel netModel;

    private NetModel(){
    };

    /**
     * synchronized so concurrent first calls create only one instance.
     */
    public static synchronized NetModel getInstance(){
        if(netModel==null){
            netModel=new NetModel();
        }
        return netModel;
    }

    /** 得到返回的数据列表
     * @param netRequest
     * @return 返回数据
     */
    public HttpResultBean requestDatas(NetRequest netRequest){
        // Stays null when netRequest is null or its method is neither GET nor POST.
        HttpResultBean httpResultBean=null;

        if(netRequest==null){
            Log.e("NetError","NetRequest can not be null!");
        }else{
            JSONObject jo=null;
            // The method is compared case-sensitively against "GET" and "POST".
            if(NetUtil.GET.equals(netRequest.getMethod())){
                jo = NetUtil.getInstance().get(netRequest);
            }else if(NetUtil.POST.equals(netRequest.getMethod())){
                jo= NetUtil.getInstance().post(netRequest);
            }
            if(jo==null){
                // Neither GET nor POST: nothing was sent, as for a null request.
                return null;
            }

            // If 'datas' is missing or does not parse into clazz, datas stays null while code,
            // page and message are still set.
            List list=null;
            try{
                list= JSON.parseArray(jo.getString("datas"),netRequest.getClazz());
            }catch (Exception e){
                e.printStackTrace();
            }

            httpResultBean=new HttpResultBean();
            httpResultBean.setCode(jo.getInteger("code"));
            httpResultBean.setPage(JSON.toJavaObject(jo.getJSONObject("page"), HttpResultBean.PageBean.class));
            httpResultBean.setDatas(list);
            httpResultBean.setMessage(jo.getString("message"));
            httpResultBean.setResponseTime(jo.getLongValue("responseTime"));
        }

        return httpResultBean;
    }

    /** 获得数据对象
     * @param netRequest 网络请求
     * @return 返回数据
     */
    public JSONObject requestData(NetRequest netRequest){
        // Null for a null request or a method other than GET and POST; otherwise NetUtil's result,
        // which carries data, page and datas only when the server code is 0.
        JSONObject jo=null;
        if(netRequest==null){
            Log.e("NetError","NetRequest can not be null!");
        }else{
            if(NetUtil.GET.equals(netRequest.getMethod())){
                jo = NetUtil.getInstance().get(netRequest);
            }else if(NetUtil.POST.equals(netRequest.getMethod())){
                jo= NetUtil.getInstance().post(netRequest);
            }
        }
        return jo;
    }

    /**
     * Nothing is sent when the request or its callback is null; results arrive only through the
     * callback.
     */
    public void ascyRequestData(NetAsynRequest netAscyRequest){
        NetCallback netCallback=netAscyRequest==null?null:netAscyRequest.getNetCallback();
        if(netAscyRequest==null||netCallback==null){
            Log.e("NetError","NetAsynRequest and NetCallback can not be null!");
        }else{
            if(NetUtil.GET.equals(netAscyRequest.getMethod())){
                NetUtil.getInstance().asynGet(netAscyRequest);
            }else if(NetUtil.POST.equals(netAscyRequest.getMethod())){
                NetUtil.getInstance().asynPost(netAscyRequest);
            }
        }
    }
}
