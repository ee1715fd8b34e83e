/*
 * Shared request constants: a language code, the server base URL, a site code and a region code.
 */
package com.dravevel.netutildemo.utils;

public class Consts {
    //指定语言
    public static final String LANG_CN = "cn";

    //基础链接
    public static final String BASE_URL = "http://192.168.0.65:12530";

    public static final String SITE_CODE = "xazxwApp";

    public static final String REGION = "522600";
}
