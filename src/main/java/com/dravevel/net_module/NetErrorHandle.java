package com.dravevel.net_module;

/**
 * Description: 错误处理
 */

public class NetErrorHandle {
    /**
     * All hooks default to no-ops, so subclasses override only what they need. These values are
     * the type argument of commonHandler.
     */
    public static final int REQUEST_TIMEOUT=0;
    public static final int BAD_DATA_FORMAT=1;
    public static final int FAILED=2;
    public static final int UNLOGIN=3;

    /** 请求超时后的处理
     * @param msg 超时信息
     */
    public void onRequestTimeout(String msg){
    }

    /**错误的数据格式
     * @param msg 错误信息
     */
    public void onBadDataFormat(String msg){
    }

    /**失败后的处理
     * @param msg 错误信息
     */
    public void onFailed(String msg){
    }

    /** 未登录处理
     * @param msg 失败信息
     */
    public void onUnlogin(String msg){
    }

    /**通用的共同处理
     * @param msg 错误信息
     * @param type 错误类型
     */
    public void commonHandler(String msg,int type){
    }
}
