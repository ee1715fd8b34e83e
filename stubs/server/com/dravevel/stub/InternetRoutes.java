package com.dravevel.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The stand-in server's endpoints for the internet review module (rest/commentTypeManage and
 * rest/commentProcess). Comments live in the "internet" table; each has a state: "dzp" waiting to
 * be assigned, "zxz" being processed, "dsp" reported and waiting for approval, "yjs" finished
 * (closed or approved). People come from "users" (personId, name, duty, department, phone,
 * headImg, personType: 1 manager, 2 processor). An unknown comment or person answers code 1.
 */
final class InternetRoutes {

    private static final String[] TYPES = {"wpgldzp", "wpglzxz", "wpgldsp", "wpglyjs"};
    private static final String[] STATES = {"dzp", "zxz", "dsp", "yjs"};
    private static final String[] NAMES = {"待指派", "处理中", "待审批", "已结束"};

    private InternetRoutes() {
    }

    static void register(StandInServer s) {
        s.on("rest/commentTypeManage/dataList", req -> dataList(s, req));
        s.on("rest/commentProcess/processPersonList", req -> {
            String key = req.param("keyword", "");
            JSONArray out = new JSONArray();
            for (Object o : s.table("users")) {
                JSONObject u = (JSONObject) o;
                if (u.getIntValue("personType") == 2 && same(u.getString("vcode"), req.param("vcode"))
                        && (u.getString("name") + u.getString("department") + u.getString("duty")).contains(key)) {
                    JSONObject m = new JSONObject(true);
                    m.put("id", u.getString("personId"));
                    m.put("name", u.getString("name"));
                    m.put("department", u.getString("department"));
                    m.put("headImg", u.getString("headImg"));
                    out.add(m);
                }
            }
            JSONObject a = StandInServer.answer(0, "success");
            a.put("datas", out);
            return a;
        });
        s.on("rest/commentProcess/adminUnconfirmedDetail", req -> withComment(s, req, c -> {
            JSONObject d = comment(c);
            d.put("confirmTimes", span(c.getString("addTime"), now()));
            return StandInServer.ok(d);
        }));
        s.on("rest/commentProcess/selectAssignResult", req -> withComment(s, req, c -> {
            JSONObject d = detail(s, c);
            d.put("assignExplain", c.getString("assignExplain"));
            d.put("urgeMsg", c.getString("urgeMsg"));
            d.put("processResult", result(c.getString("processStatus")));
            d.put("processSpendTime", span(c.getString("assignTime"), now()));
            d.put("assignSpendTime", span(c.getString("assignTime"), now()));
            return StandInServer.ok(d);
        }));
        s.on("rest/commentProcess/selectResetAssignResult", req -> withComment(s, req, c -> {
            JSONObject d = detail(s, c);
            d.put("auditResult", c.getString("lastAuditExplain"));
            d.put("resetProcessStatus", records(c).isEmpty() ? 0 : 1);
            d.put("urgeMsg", c.getString("urgeMsg"));
            d.put("resetSpendTime", span(c.getString("returnTime"), now()));
            return StandInServer.ok(d);
        }));
        s.on("rest/commentProcess/selectProcessResult", req -> withComment(s, req, c -> {
            JSONObject d = detail(s, c);
            d.put("resetProcessStatus", records(c).isEmpty() ? "0" : "1");
            d.put("processData", process(c, c.getString("auditTime")));
            return StandInServer.ok(d);
        }));
        s.on("rest/commentProcess/selectAuditResult", req -> withComment(s, req, c -> {
            JSONObject d = detail(s, c);
            JSONObject p = process(c, c.getString("auditTime"));
            p.put("addTime", c.getString("addTime"));
            p.put("closedExplain", c.getString("closedExplain"));
            p.put("closedSpendTime", span(c.getString("addTime"), c.getString("closedTime")));
            p.put("auditTime", c.containsKey("closedTime") ? c.getString("closedTime") : c.getString("auditTime"));
            p.put("auditResult", "1".equals(c.getString("auditStatus")) ? "同意" : null);
            p.put("auditExplain", c.getString("auditExplain"));
            p.put("resetProcessStatus", records(c).isEmpty() ? 0 : 1);
            d.put("processData", p);
            return StandInServer.ok(d);
        }));
        s.on("rest/commentProcess/selectResetRecordList", req -> withComment(s, req, c -> {
            JSONArray out = new JSONArray();
            for (Object o : records(c)) {
                JSONObject r = (JSONObject) ((JSONObject) o).clone();
                person(s, r, "process", r.getString("processPersonId"));
                person(s, r, "audit", r.getString("auditPersonId"));
                out.add(r);
            }
            JSONObject a = StandInServer.answer(0, "success");
            a.put("datas", out);
            return a;
        }));
        s.on("rest/commentProcess/saveUnconfirmedData", req -> withComment(s, req, c -> {
            if (!"dzp".equals(c.getString("state"))) {
                return StandInServer.answer(1, "该评论已处理");
            }
            String type = req.param("type", "");
            if ("1".equals(type) && s.find("users", "personId", req.param("processPersonId")) == null) {
                return StandInServer.answer(1, "处理人员不存在");
            } else if (!"1".equals(type) && !"2".equals(type)) {
                return StandInServer.answer(1, "处理方式有误");
            }
            c.put("assignPersonId", req.param("assignPersonId"));
            c.put("processPersonId", req.param("processPersonId"));
            if ("1".equals(type)) {
                c.put("state", "zxz");
                c.put("assignExplain", req.param("assignExplain"));
                c.put("assignTime", now());
            } else {
                c.put("state", "yjs");
                c.put("closedExplain", req.param("closedExplain"));
                c.put("closedTime", now());
            }
            return StandInServer.answer(0, "success");
        }));
        s.on("rest/commentProcess/saveProcessResult", req -> withComment(s, req, c -> {
            String status = req.param("processStatus", "");
            if (!"zxz".equals(c.getString("state"))) {
                return StandInServer.answer(1, "该评论不在处理中");
            } else if (!"2".equals(status) && !"3".equals(status)) {
                return StandInServer.answer(1, "处理结果有误");
            }
            c.put("state", "dsp");
            c.put("processStatus", status);
            c.put("processExplain", req.param("processExplain"));
            String imgs = req.param("processImgUrl", "");
            c.put("processImgUrl", imgs.isEmpty() ? new JSONArray() : new JSONArray(new ArrayList<>(Arrays.asList(imgs.split(",")))));
            c.put("processTime", now());
            return StandInServer.answer(0, "success");
        }));
        s.on("rest/commentProcess/saveAuditResult", req -> withComment(s, req, c -> {
            String status = req.param("auditStatus", "");
            if (!"dsp".equals(c.getString("state"))) {
                return StandInServer.answer(1, "该评论不在待审批");
            } else if ("1".equals(status)) {
                c.put("state", "yjs");
                c.put("auditStatus", status);
                c.put("auditExplain", req.param("auditExplain"));
                c.put("auditPersonId", req.param("auditPersonId"));
                c.put("auditTime", now());
            } else if ("2".equals(status)) {
                // Returned: the report and the opinion become a rework record, the comment goes back
                // to its processor.
                JSONObject r = new JSONObject(true);
                r.put("processPersonId", c.getString("processPersonId"));
                r.put("processTime", c.getString("processTime"));
                r.put("processStatus", result(c.getString("processStatus")));
                r.put("processExplain", c.getString("processExplain"));
                r.put("processImgUrl", c.getJSONArray("processImgUrl"));
                r.put("auditPersonId", req.param("auditPersonId"));
                r.put("auditTime", now());
                r.put("auditStatus", "退回");
                r.put("auditExplain", req.param("auditExplain"));
                records(c).add(r);
                c.put("state", "zxz");
                c.put("returnTime", now());
                c.put("lastAuditExplain", "退回" + (req.param("auditExplain", "").isEmpty() ? "" : "：" + req.param("auditExplain")));
                for (String k : new String[]{"processStatus", "processExplain", "processImgUrl", "processTime"}) {
                    c.remove(k);
                }
            } else {
                return StandInServer.answer(1, "审批状态有误");
            }
            return StandInServer.answer(0, "success");
        }));
        s.on("rest/commentProcess/urgeProcessPerson", req -> withComment(s, req, c -> {
            if (!"zxz".equals(c.getString("state"))) {
                return StandInServer.answer(1, "该评论不在处理中");
            }
            c.put("urgeMsg", req.param("urgeMsg"));
            c.put("urgeTime", now());
            return StandInServer.answer(0, "success");
        }));
    }

    private interface CommentRoute {
        Object answer(JSONObject comment);
    }

    private static Object withComment(StandInServer s, StandInServer.Req req, CommentRoute route) {
        JSONObject c = s.find("internet", "commentId", req.param("commentId"));
        return c == null ? StandInServer.answer(1, "评论不存在") : route.answer(c);
    }

    /** One page of the comments the person may see, of one list and status, with each list's count. */
    private static Object dataList(StandInServer s, StandInServer.Req req) {
        JSONObject user = s.find("users", "personId", req.param("personId"));
        if (user == null) {
            return StandInServer.answer(1, "人员不存在");
        }
        int personType = user.getIntValue("personType");
        String state = "";
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(req.param("type"))) {
                state = STATES[i];
            }
        }
        int[] counts = new int[STATES.length];
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("internet")) {
            JSONObject c = (JSONObject) o;
            if (!same(c.getString("vcode"), req.param("vcode"))
                    || personType != 1 && (!same(c.getString("processPersonId"), req.param("personId")) || "dzp".equals(c.getString("state")))) {
                continue;
            }
            counts[Arrays.asList(STATES).indexOf(c.getString("state"))]++;
            if ((state.isEmpty() || state.equals(c.getString("state")))
                    && (req.param("status", "").isEmpty() || req.param("status").equals(String.valueOf(status(c))))) {
                rows.add(item(c));
            }
        }
        rows.sort((a, b) -> b.getString("commentDate").compareTo(a.getString("commentDate")));
        JSONArray extend = new JSONArray();
        for (int i = personType == 1 ? 0 : 1; i < STATES.length; i++) {
            JSONObject e = new JSONObject(true);
            e.put("name", NAMES[i]);
            e.put("type", TYPES[i]);
            e.put("value", counts[i]);
            extend.add(e);
        }
        JSONObject ext = new JSONObject(true);
        ext.put("personType", personType);
        ext.put("extend", extend);
        JSONObject a = StandInServer.answer(0, "success");
        a.put("datas", StandInServer.pageOf(rows, req.intParam("currPage", 1), req.intParam("pageSize", 15)));
        a.put("_extend", ext);
        return a;
    }

    /** The status a list filters by: in progress 1 assigned / 2 returned, waiting 1 done / 2 not solvable, finished 1 closed / 2 approved. */
    private static int status(JSONObject c) {
        switch (c.getString("state")) {
            case "zxz":
                return records(c).isEmpty() ? 1 : 2;
            case "dsp":
                return "2".equals(c.getString("processStatus")) ? 1 : 2;
            case "yjs":
                return c.containsKey("closedTime") ? 1 : 2;
            default:
                return 0;
        }
    }

    private static final String[][] MSG = {{"待指派"}, {"处理中", "已退回"}, {"已处理", "不能解决"}, {"已关闭", "已完成"}};

    private static JSONObject item(JSONObject c) {
        JSONObject d = comment(c);
        d.put("commentId", c.getString("commentId"));
        d.put("imgUrl", c.getString("sourceImgUrl"));
        d.put("executionStatus", status(c));
        int st = Arrays.asList(STATES).indexOf(c.getString("state"));
        d.put("processMsg", MSG[st][Math.max(0, status(c) - 1)]);
        return d;
    }

    private static JSONObject comment(JSONObject c) {
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"source", "sourceImgUrl", "score", "comment", "auther", "commentDate", "addTime"}) {
            d.put(k, c.getString(k));
        }
        return d;
    }

    private static JSONObject detail(StandInServer s, JSONObject c) {
        JSONObject d = new JSONObject(true);
        d.put("commentData", comment(c));
        JSONObject p = new JSONObject(true);
        JSONObject u = s.find("users", "personId", c.getString("processPersonId"));
        if (u != null) {
            p.put("personId", u.getIntValue("personId"));
            p.put("name", u.getString("name"));
            p.put("dutyName", u.getString("duty"));
            p.put("headImg", u.getString("headImg"));
            p.put("phone", u.getString("phone"));
        }
        d.put("personData", p);
        return d;
    }

    /** The report: result, explanation, photos and its times; the processing started at the last return or the assignment. */
    private static JSONObject process(JSONObject c, String end) {
        JSONObject p = new JSONObject(true);
        String start = c.containsKey("returnTime") ? c.getString("returnTime") : c.getString("assignTime");
        p.put("processResult", result(c.getString("processStatus")));
        p.put("processExplain", c.getString("processExplain"));
        p.put("processTimeStr", c.getString("processTime"));
        p.put("processSpendTime", span(start, c.getString("processTime")));
        p.put("resetSpendTime", c.containsKey("returnTime") ? span(c.getString("returnTime"), c.getString("processTime")) : null);
        p.put("auditSpendTime", span(c.getString("processTime"), end == null ? now() : end));
        p.put("processImgUrl", c.getJSONArray("processImgUrl"));
        return p;
    }

    private static void person(StandInServer s, JSONObject r, String role, String personId) {
        JSONObject u = s.find("users", "personId", personId);
        if (u != null) {
            r.put(role + "Name", u.getString("name"));
            r.put(role + "Department", u.getString("department"));
            r.put(role + "Duty", u.getString("duty"));
            r.put(role + "Phone", u.getString("phone"));
            r.put(role + "HeadImg", u.getString("headImg"));
        }
    }

    private static JSONArray records(JSONObject c) {
        JSONArray r = c.getJSONArray("records");
        if (r == null) {
            r = new JSONArray();
            c.put("records", r);
        }
        return r;
    }

    private static String result(String processStatus) {
        return "2".equals(processStatus) ? "已处理" : "3".equals(processStatus) ? "不能解决" : null;
    }

    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The time between two "yyyy-MM-dd HH:mm" times, as 1天2小时3分钟; null when either is missing. */
    private static String span(String from, String to) {
        if (from == null || to == null) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long min = Math.max(0, (f.parse(to).getTime() - f.parse(from).getTime()) / 60000);
            return (min >= 1440 ? min / 1440 + "天" : "") + (min % 1440 >= 60 ? min % 1440 / 60 + "小时" : "") + min % 60 + "分钟";
        } catch (ParseException e) {
            return null;
        }
    }
}
