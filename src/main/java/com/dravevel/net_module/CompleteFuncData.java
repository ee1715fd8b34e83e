package com.dravevel.net_module;

/**
 * Callback taking the result string when an operation succeeds.
 */
public interface CompleteFuncData{
    /**
     * 返回成功
     * @param result 返回参数
     */
    void success(String result);
 }
