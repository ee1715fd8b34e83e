/*
 * Holds static configuration strings: the update-check address, a client code, the
 * SharedPreferences file name, and a base server address. Every API endpoint is built from the
 * base address by appending a path and a trailing "?", so callers can append query parameters
 * directly.
 */
package com.android.daqsoft.videocall.report.common;

/**
 * The fields are public and not final. The endpoint strings are concatenated from URL once, when
 * the class initialises, so reassigning URL later leaves them unchanged.
 */
public class Constant {
    /**
     * 版本更新地址
     */
    public static String VERSION_URL = "http://app.videomeet.example/appserives/Services.aspx";
    public static String APPID = "";
    public static String CLIENT_CODE = "2";


    /**
     * sp文件名
     */
    public static String SpFileName = "videocallmetting";

    public static String IMAGE_URL = "26723";

    /**
     * 项目地址
     */
    public static String URL = "http://meeting.videomeet.example";

    //获取channel
    public static String CHANNEl_URL = URL + "/agorainfo/channel?";
    //会议列表
    public static String MEETING_LIST_URL = URL + "/meetinginfo/listload?";
    //获取用户信息
    public static String USER_MESSAGE = URL + "/user/checkUser?";

    //登录
    public static String LOGIN_URL = URL + "/user/webuxLogin?";

    //修改密码
    public static String EDIT_PWD_URL = URL + "/user/editPwd?";

    //获取信令
    public static String SIGN_KEY_URL = URL + "/agorainfo/signaling?";
}
