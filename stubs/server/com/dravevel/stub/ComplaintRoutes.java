package com.dravevel.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The stand-in server's endpoints for the complaint module; see StandInServer. Data: seed key
 * "complaints" (processingStatus 1 待确认, 2 处理中, 3 待反馈, 4 已完成; the processor is a
 * "users" row by account; records grow with every action and dataVersion counts the changes).
 */
final class ComplaintRoutes {

    static final String[] STATUS = {"", "待确认", "处理中", "待反馈", "已完成"};
    static final String[] TYPES = {"", "服务质量", "设施设备", "票务价格", "环境卫生", "其他"};

    private ComplaintRoutes() {
    }

    static void register(StandInServer s) {
        s.on("rest/complaint/management/manager", req -> list(s, req, null));
        s.on("rest/complaint/operation/list", req -> list(s, req, req.param("account", "")));
        s.on("rest/complaint/management/getProcessingRecords", req -> {
            JSONObject c = s.find("complaints", "id", req.param("id"));
            return c == null ? StandInServer.answer(1, "投诉不存在") : StandInServer.ok(detail(s, c));
        });
        s.on("rest/complaint/management/managerConfirmationType", req -> {
            JSONObject c = s.find("complaints", "id", req.param("complaintId"));
            String error = check(c, req, "1");
            if (error != null) {
                return StandInServer.answer(1, error);
            }
            int type = req.intParam("complaintType", 0);
            if (type < 1 || type >= TYPES.length) {
                return StandInServer.answer(1, "投诉类型有误");
            }
            c.put("complaintType", String.valueOf(type));
            c.put("processingStatus", "2");
            return record(s, c, req, "确认类型", TYPES[type] + " " + req.param("content", ""), new JSONArray());
        });
        s.on("rest/complaint/management/managerReassignment", req -> {
            JSONObject c = s.find("complaints", "id", req.param("complaintId"));
            String error = check(c, req, "1", "2");
            if (error != null) {
                return StandInServer.answer(1, error);
            }
            JSONObject person = s.find("users", "personId", req.param("processPersonId"));
            if (person == null) {
                return StandInServer.answer(1, "人员不存在");
            }
            c.put("processorAccount", person.getString("account"));
            return record(s, c, req, "改派", "改派给 " + person.getString("name"), new JSONArray());
        });
        s.on("rest/complaint/operation/processing", req -> process(s, req, false));
        s.on("rest/complaint/operation/reProcessing", req -> process(s, req, true));
        s.on("rest/complaint/operation/feedback", req -> {
            JSONObject c = s.find("complaints", "id", req.param("complaintId"));
            String error = check(c, req, "3");
            if (error != null) {
                return StandInServer.answer(1, error);
            }
            boolean pleased = "1".equals(req.param("feedbackStatus"));
            c.put("processingStatus", pleased ? "4" : "2");
            return record(s, c, req, "反馈", (pleased ? "游客满意" : "游客不满意") + " " + req.param("content", ""), new JSONArray());
        });
    }

    private static Object list(StandInServer s, StandInServer.Req req, String account) {
        String status = req.param("processingStatus", "");
        String type = req.param("complaintType", "");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("complaints")) {
            JSONObject c = (JSONObject) o;
            if ((status.isEmpty() || status.equals(c.getString("processingStatus")))
                    && (type.isEmpty() || type.equals(c.getString("complaintType")))
                    && (account == null || account.equals(c.getString("processorAccount")))) {
                rows.add(row(c));
            }
        }
        rows.sort((a, b) -> b.getString("complaintTime").compareTo(a.getString("complaintTime")));
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put("rows", StandInServer.pageOf(rows, req.intParam("page", 1), req.intParam("size", 15)));
        return StandInServer.ok(data);
    }

    private static JSONObject row(JSONObject c) {
        JSONObject row = new JSONObject(true);
        for (String key : Arrays.asList("id", "complaintCode", "title", "content", "complainant", "complaintTime", "processingStatus")) {
            row.put(key, c.get(key));
        }
        row.put("processingStatusName", STATUS[c.getIntValue("processingStatus")]);
        row.put("complaintTypeName", TYPES[c.getIntValue("complaintType")]);
        return row;
    }

    private static JSONObject detail(StandInServer s, JSONObject c) {
        JSONObject d = (JSONObject) c.clone();
        d.putAll(row(c));
        JSONObject processor = s.find("users", "account", c.getString("processorAccount"));
        if (processor != null) {
            d.put("processorId", processor.getString("personId"));
            d.put("processorName", processor.getString("name"));
            d.put("processorPhone", processor.getString("phone"));
            d.put("processorHead", processor.getString("headImg"));
        }
        int count = 0;
        for (Object r : c.getJSONArray("records")) {
            count += ((JSONObject) r).getString("typeName").endsWith("处理") ? 1 : 0;
        }
        d.put("processCount", count);
        return d;
    }

    /** null when the complaint exists, is in one of the states and the data version still matches; else the reason. */
    private static String check(JSONObject c, StandInServer.Req req, String... states) {
        if (c == null) {
            return "投诉不存在";
        }
        if (!Arrays.asList(states).contains(c.getString("processingStatus"))) {
            return "投诉当前为" + STATUS[c.getIntValue("processingStatus")] + ", 不能执行此操作";
        }
        String version = req.param("dataVersion", "");
        if (!version.isEmpty() && !version.equals(c.getString("dataVersion"))) {
            return "投诉已被他人更新, 请刷新后重试";
        }
        return null;
    }

    private static Object process(StandInServer s, StandInServer.Req req, boolean again) {
        JSONObject c = s.find("complaints", "id", req.param("complaintId"));
        String error = check(c, req, "2");
        if (error != null) {
            return StandInServer.answer(1, error);
        }
        if (!req.param("account", "").equals(c.getString("processorAccount"))) {
            return StandInServer.answer(1, "该投诉不是指派给您的");
        }
        if (again != detail(s, c).getIntValue("processCount") > 0) {
            return StandInServer.answer(1, again ? "该投诉还未处理过" : "该投诉已处理过, 请重新处理");
        }
        if (req.param("content", "").isEmpty()) {
            return StandInServer.answer(1, "处理结果不能为空");
        }
        c.put("processingStatus", "3");
        JSONArray images = new JSONArray();
        if (!req.param("imgUrl", "").isEmpty()) {
            images.addAll(Arrays.asList(req.param("imgUrl").split(",")));
        }
        return record(s, c, req, again ? "再次处理" : "处理", req.param("content"), images);
    }

    /** Adds an action to the complaint's records, by the user of the request's account, and counts the version up. */
    private static Object record(StandInServer s, JSONObject c, StandInServer.Req req, String typeName, String content, JSONArray images) {
        JSONObject user = s.find("users", "account", req.param("account"));
        JSONObject r = new JSONObject(true);
        r.put("typeName", typeName);
        r.put("name", user == null ? req.param("account", "") : user.getString("name"));
        r.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        r.put("content", content);
        r.put("images", images);
        c.getJSONArray("records").add(r);
        c.put("dataVersion", String.valueOf(c.getIntValue("dataVersion") + 1));
        return StandInServer.answer(0, "success");
    }
}
