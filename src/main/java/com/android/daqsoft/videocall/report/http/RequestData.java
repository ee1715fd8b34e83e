/*
 * Builds and sends the app's HTTP calls through xUtils. Each public method first calls initData,
 * which replaces the shared static params with a fresh RequestParams for its endpoint URL. It then
 * adds its own fields and hands params to x.http() with the caller's callback, which receives the
 * raw response string. Because params is one static field, each call must keep the order initData,
 * add fields, send, and whatever params holds belongs to the most recent request. The version
 * check and the meeting list go out as GET; every other call is a POST.
 */
package com.android.daqsoft.videocall.report.http;

import com.android.daqsoft.videocall.report.common.Common;
import com.android.daqsoft.videocall.report.common.Constant;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RequestData {
    public static RequestParams params;

    /**
     * XUtils http　初始化
     *
     * @param url
     */
    public static void initData(String url) {
        // A new object is built each time, so fields from an earlier request never carry into the
        // next one; the client code and syscode pair is common to every request.
        params = new RequestParams(url);
        params.addBodyParameter("client", Constant.CLIENT_CODE);
        params.addBodyParameter("syscode", "yy");
    }

    /**
     * 　检查新版本信息
     */
    public static void checkVersion(String localVersion,
                                    Callback.CacheCallback<String> callback) {
        initData(Constant.VERSION_URL);
        params.addBodyParameter("AppId", Constant.APPID);
        params.addBodyParameter("Method", "AppVersion");
        params.addBodyParameter("token", "TOKEN_PLACEHOLDER");
        params.addBodyParameter("AppType", "1");
        params.addBodyParameter("VersionCode", localVersion);
        x.http().get(params, callback);
    }

    /**
     * 请求登录方法
     */
    public static void login(String account, String pwd,
                             Callback.CacheCallback<String> callback) {
        initData(Constant.LOGIN_URL);
        params.addBodyParameter("username", account);
        params.addBodyParameter("password", pwd);
        x.http().post(params, callback);
    }

    /**
     * 　获取用户信息
     **/
    public static void getUserMessage(String userId,
                                      Callback.CacheCallback<String> callback) {
        initData(Constant.USER_MESSAGE);
        params.addBodyParameter("userid", userId);
        x.http().post(params, callback);
    }

    /**
     * 　获取会议频道号
     *
     * @param meetingId
     * @param userId
     * @param callback
     */

    public static void channel(String meetingId, String userId,
                               Callback.CacheCallback<String> callback) {
        initData(Constant.CHANNEl_URL);
        // The user id is sent under the key account, here and in signKey.
        params.addBodyParameter("meetingid", meetingId);
        params.addBodyParameter("account", userId);
        x.http().post(params, callback);
    }

    /**
     * 　获取签名Key
     *
     * @param meetingId
     * @param userId
     * @param callback
     */
    public static void signKey(String meetingId, String userId,
                               Callback.CacheCallback<String> callback) {
        initData(Constant.SIGN_KEY_URL);
        params.addBodyParameter("meetingid", meetingId);
        params.addBodyParameter("account", userId);
        x.http().post(params, callback);
    }

    /**
     *   查询会议列表
     * @param id
     * @param meetingid
     * @param callback
     */
    public static void findMeetingList(String id, String meetingid, Callback.CacheCallback<String> callback) {
        initData(Constant.MEETING_LIST_URL);
        params.addBodyParameter("userid", id);
        // The meeting filter is optional and is added only when Common.isNotNull accepts
        // meetingid; MeetMainActivity passes an empty string here.
        if (Common.isNotNull(meetingid)) {
            params.addBodyParameter("meetingid", meetingid);
        }
        LogUtil.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 　修改密码
     *
     * @param userName
     * @param oldPassword
     * @param code
     * @param newPassword
     * @param callback
     */
    public static void editPwd(String userName, String oldPassword, String code,
                               String newPassword, Callback.CacheCallback<String> callback) {
        initData(Constant.EDIT_PWD_URL);
        params.addBodyParameter("username", userName);
        params.addBodyParameter("oldPassword", oldPassword);
        // The verification code travels under the key userKey, next to the old and new passwords.
        params.addBodyParameter("userKey", code);
        params.addBodyParameter("newPassword", newPassword);
        x.http().post(params, callback);
    }
}
