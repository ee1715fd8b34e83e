package com.dravevel.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for the police push module (eePush/, emerpoin/, emerEvent/)
 * and the video monitor's camera groups; see StandInServer. Data: "police" {events, pushes,
 * messages, switches} and "cameras" (one row per camera with its group and vcode).
 */
final class PoliceRoutes {

    private PoliceRoutes() {
    }

    static void register(StandInServer s) {
        // the events pushed to one user, newest first, paged
        s.on("eePush/selectByPhoneList", req -> {
            String userid = req.param("userid", "");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : police(s, "pushes")) {
                JSONObject push = (JSONObject) o;
                JSONObject event = event(s, push.getString("eventid"));
                if (userid.equals(push.getString("userid")) && event != null) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", push.getString("id"));
                    row.put("eventid", event.getString("id"));
                    row.put("name", event.getString("name"));
                    row.put("content", push.getString("content"));
                    row.put("address", event.getString("address"));
                    row.put("pushtime", push.getString("pushtime"));
                    row.put("rtmpUrl", event.getString("rtmpUrl"));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.getString("pushtime").compareTo(a.getString("pushtime")));
            JSONObject out = StandInServer.answer(0, "success");
            out.put("datas", StandInServer.pageOf(rows, req.intParam("currPage", 1), req.intParam("pageSize", 10)));
            return out;
        });
        s.on("emerEvent/getById", req -> {
            JSONObject event = event(s, req.param("id"));
            return event == null ? StandInServer.answer(1, "事件不存在") : StandInServer.ok(event);
        });
        // the chat of one event, in the order it was said
        s.on("emerpoin/messagebylist", req -> {
            String eventid = req.param("eventid");
            if (event(s, eventid) == null) {
                return StandInServer.answer(1, "事件不存在");
            }
            JSONArray rows = new JSONArray();
            for (Object o : police(s, "messages")) {
                if (eventid.equals(((JSONObject) o).getString("eventid"))) {
                    rows.add(o);
                }
            }
            JSONObject out = StandInServer.answer(0, "success");
            out.put("datas", rows);
            return out;
        });
        // a policeman opens ("0") or closes ("1") his live push for an event
        s.on("emerpoin/streamingswitch", req -> {
            JSONObject event = event(s, req.param("eventid"));
            String onoff = req.param("onoff", "");
            if (event == null) {
                return StandInServer.answer(1, "事件不存在");
            }
            if (!"0".equals(onoff) && !"1".equals(onoff)) {
                return StandInServer.answer(2, "onoff 应为 0 或 1");
            }
            event.put("onoff", onoff);
            if ("0".equals(onoff) && !req.param("rtmpUrl", "").isEmpty()) {
                event.put("rtmpUrl", req.param("rtmpUrl"));
            }
            JSONObject record = new JSONObject(true);
            record.put("eventid", event.getString("id"));
            record.put("userid", req.param("userid"));
            record.put("onoff", onoff);
            record.put("rtmpUrl", req.param("rtmpUrl"));
            police(s, "switches").add(record);
            return StandInServer.answer(0, "success");
        });
        // the cameras of a scenic area (vcode), grouped in the order their groups first appear
        s.on("rest/videoMonitor/groupList", req -> {
            String vcode = req.param("vcode", "");
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            for (Object o : s.table("cameras")) {
                JSONObject cam = (JSONObject) o;
                if (vcode.equals(cam.getString("vcode"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("name", cam.getString("name"));
                    item.put("image", cam.getString("image"));
                    item.put("url", cam.getString("url"));
                    groups.computeIfAbsent(cam.getString("group"), g -> new JSONArray()).add(item);
                }
            }
            JSONArray datas = new JSONArray();
            for (Map.Entry<String, JSONArray> g : groups.entrySet()) {
                JSONObject group = new JSONObject(true);
                group.put("name", g.getKey());
                group.put("list", g.getValue());
                datas.add(group);
            }
            JSONObject out = StandInServer.answer(0, "success");
            out.put("datas", datas);
            return out;
        });
    }

    private static JSONArray police(StandInServer s, String table) {
        JSONObject police = s.data.getJSONObject("police");
        JSONArray rows = police.getJSONArray(table);
        if (rows == null) {
            rows = new JSONArray();
            police.put(table, rows);
        }
        return rows;
    }

    private static JSONObject event(StandInServer s, String id) {
        for (Object o : police(s, "events")) {
            if (id != null && id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
