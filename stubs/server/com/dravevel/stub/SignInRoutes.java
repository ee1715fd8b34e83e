package com.dravevel.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sign-in records (rest/signInfo/getSignList, from "signins": personId, signTime, address) and the
 * scenic staff lists (rest/appcommon/getAllScenicPersonByType, rest/appcommon/getScenicPerson) from
 * the "users" that have a department: their "duty" is the position, "type" the person type.
 * An unknown person answers 1.
 */
final class SignInRoutes {

    private SignInRoutes() {
    }

    static void register(StandInServer s) {
        // one person's sign-ins of one month ("yyyy-MM"), grouped by day, newest day first
        s.on("rest/signInfo/getSignList", req -> {
            JSONObject person = person(s, req.param("personId"));
            if (person == null) {
                return StandInServer.answer(1, "人员不存在");
            }
            String month = req.param("month", "");
            Map<String, JSONArray> days = new TreeMap<>(Collections.reverseOrder());
            int count = 0;
            for (Object o : s.table("signins")) {
                JSONObject row = (JSONObject) o;
                String time = row.getString("signTime");
                if (idOf(person).equals(row.getString("personId")) && time != null && time.startsWith(month)) {
                    JSONObject signIn = new JSONObject(true);
                    signIn.put("signTime", time.substring(11));
                    signIn.put("address", row.getString("address"));
                    days.computeIfAbsent(time.substring(0, 10), k -> new JSONArray()).add(signIn);
                    count++;
                }
            }
            for (JSONArray day : days.values()) {
                day.sort((a, b) -> ((JSONObject) a).getString("signTime").compareTo(((JSONObject) b).getString("signTime")));
            }
            JSONObject data = new JSONObject(true);
            data.put("signNum", count);
            data.put("name", person.getString("name"));
            data.put("headImg", person.getString("headImg"));
            JSONObject signData = new JSONObject(true);
            signData.putAll(days);
            data.put("signData", signData);
            return StandInServer.ok(data);
        });
        // staff of one type (empty type: all), by name
        s.on("rest/appcommon/getAllScenicPersonByType", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : staff(s, req.param("vcode", ""), req.param("name", ""), "")) {
                String type = req.param("type", "");
                if (type.isEmpty() || type.equals(u.getString("type"))) {
                    JSONObject m = new JSONObject(true);
                    m.put("id", idOf(u));
                    m.put("name", u.getString("name"));
                    m.put("department", u.getString("department"));
                    m.put("headImg", u.getString("headImg"));
                    out.add(m);
                }
            }
            return list(out);
        });
        // staff by name and account
        s.on("rest/appcommon/getScenicPerson", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : staff(s, req.param("vcode", ""), req.param("name", ""), req.param("account", ""))) {
                JSONObject c = new JSONObject(true);
                c.put("id", idOf(u));
                c.put("name", u.getString("name"));
                c.put("department", u.getString("department"));
                c.put("position", u.getString("duty"));
                c.put("headImg", u.getString("headImg"));
                out.add(c);
            }
            return list(out);
        });
    }

    private static JSONObject list(JSONArray datas) {
        JSONObject o = StandInServer.answer(0, "success");
        o.put("datas", datas);
        return o;
    }

    /** Users with a department (scenic staff) of the unit vcode, matching name and account. */
    private static java.util.List<JSONObject> staff(StandInServer s, String vcode, String name, String account) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (Object o : s.table("users")) {
            JSONObject u = (JSONObject) o;
            if (u.getString("department") != null
                    && (vcode.isEmpty() || u.getString("vcode") == null || vcode.equals(u.getString("vcode")))
                    && (name.isEmpty() || String.valueOf(u.getString("name")).contains(name))
                    && (account.isEmpty() || account.equals(u.getString("account")))) {
                out.add(u);
            }
        }
        return out;
    }

    private static JSONObject person(StandInServer s, String personId) {
        for (Object o : s.table("users")) {
            JSONObject u = (JSONObject) o;
            if (personId != null && personId.equals(idOf(u))) {
                return u;
            }
        }
        return null;
    }

    /** A user's person id ("personId", else "id"). */
    private static String idOf(JSONObject u) {
        return u.getString("personId") != null ? u.getString("personId") : u.getString("id");
    }
}
