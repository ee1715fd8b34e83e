package com.dravevel.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The stand-in server's endpoints for the video-meeting module (meetinginfo/, agorainfo/, user/, appserives/);
 * see StandInServer. Meetings are the seed's "meetings" (members: userId + operation, "1" may broadcast),
 * people are the shared "users" (userId, name, duty, account, password), app settings "meetingApp".
 */
final class MeetingRoutes {

    private MeetingRoutes() {
    }

    static void register(StandInServer s) {
        // the meetings of a user (optionally one meeting), with the user's operation in each
        s.on("meetinginfo/listload", req -> {
            String userId = req.param("userid");
            String meetingId = req.param("meetingid", "");
            JSONArray datas = new JSONArray();
            for (Object o : s.table("meetings")) {
                JSONObject m = (JSONObject) o;
                JSONObject member = member(m, userId);
                if (member == null || (!meetingId.isEmpty() && !meetingId.equals(m.getString("id")))) {
                    continue;
                }
                JSONObject meeting = new JSONObject(true);
                for (String f : new String[]{"id", "name", "btime", "etime", "type", "status", "agoraType"}) {
                    meeting.put(f, m.getString(f));
                }
                JSONObject host = s.find("users", "userId", m.getString("hostId"));
                JSONObject row = new JSONObject(true);
                row.put("hostname", host == null ? "" : host.getString("name"));
                row.put("operation", member.getString("operation"));
                row.put("meeting", meeting);
                datas.add(row);
            }
            JSONObject out = StandInServer.answer(datas.isEmpty() ? 1 : 0, datas.isEmpty() ? "暂无会议" : "success");
            out.put("datas", datas.isEmpty() ? "" : datas);
            return out;
        });
        // the media channel key of a running meeting, for one of its members
        s.on("agorainfo/channel", req -> {
            JSONObject m = runningMeetingOf(s, req);
            if (m == null) {
                return StandInServer.answer(1, "会议未开始或不是参会人员");
            }
            JSONObject data = new JSONObject(true);
            data.put("mediaKey", key("media", appId(s), m.getString("id"), req.param("account")));
            return StandInServer.ok(data);
        });
        // the signalling token of a member of a running meeting
        s.on("agorainfo/signaling", req -> {
            JSONObject m = runningMeetingOf(s, req);
            if (m == null) {
                return StandInServer.answer(1, "会议未开始或不是参会人员");
            }
            JSONObject data = new JSONObject(true);
            data.put("appid", appId(s));
            data.put("token", key("signal", appId(s), req.param("account"), m.getString("id")));
            return StandInServer.ok(data);
        });
        s.on("user/checkUser", req -> {
            JSONObject u = s.find("users", "userId", req.param("userid"));
            return u == null ? StandInServer.answer(1, "用户不存在") : StandInServer.ok(person(u));
        });
        s.on("user/webuxLogin", req -> {
            JSONObject u = s.find("users", "account", req.param("username"));
            if (!knows(u, req.param("password"))) {
                return StandInServer.answer(1, "用户名或密码错误");
            }
            return StandInServer.ok(person(u));
        });
        // a new password for a user who gives the old one
        s.on("user/editPwd", req -> {
            JSONObject u = s.find("users", "account", req.param("username"));
            if (!knows(u, req.param("oldPassword"))) {
                return StandInServer.answer(1, "用户名或原密码错误");
            }
            u.put("password", req.param("newPassword"));
            return StandInServer.answer(0, "success");
        });
        // the version service: the newest version and whether the caller's is older
        s.on("appserives/Services.aspx", req -> {
            if (!"AppVersion".equals(req.param("Method"))) {
                return StandInServer.answer(1, "未知方法");
            }
            JSONObject v = (JSONObject) app(s).getJSONObject("version").clone();
            v.put("NeedUpdate", v.getIntValue("VersionCode") > req.intParam("VersionCode", 0));
            return StandInServer.ok(v);
        });
    }

    private static JSONObject member(JSONObject meeting, String userId) {
        for (Object o : meeting.getJSONArray("members")) {
            JSONObject member = (JSONObject) o;
            if (member.getString("userId").equals(userId)) {
                return member;
            }
        }
        return null;
    }

    private static boolean knows(JSONObject user, String password) {
        return user != null && user.getString("password") != null && user.getString("password").equals(password);
    }

    private static JSONObject runningMeetingOf(StandInServer s, StandInServer.Req req) {
        JSONObject m = s.find("meetings", "id", req.param("meetingid"));
        return m != null && "1".equals(m.getString("status")) && member(m, req.param("account")) != null ? m : null;
    }

    private static JSONObject person(JSONObject u) {
        JSONObject p = new JSONObject(true);
        p.put("id", u.getString("userId"));
        p.put("name", u.getString("name"));
        p.put("job", u.getString("duty"));
        return p;
    }

    private static JSONObject app(StandInServer s) {
        JSONObject app = s.data.getJSONObject("meetingApp");
        return app == null ? new JSONObject() : app;
    }

    private static String appId(StandInServer s) {
        return app(s).getString("appid");
    }

    private static String key(String kind, String... parts) {
        return kind + "-" + Integer.toHexString(String.join(":", parts).hashCode());
    }
}
