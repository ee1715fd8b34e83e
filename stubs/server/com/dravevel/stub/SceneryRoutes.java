package com.dravevel.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The scenery demo API (api/scenery/), from "scenery": each row is a resource (scenery, hotel, ...)
 * of one site, with its position. An unknown site answers 2 (not signed in), an unknown resource
 * 1 (failed), a distance that is no positive number 3.
 */
final class SceneryRoutes {

    private SceneryRoutes() {
    }

    static void register(StandInServer s) {
        s.on("api/scenery/detailById", req -> timed(detail(s, req)));
        s.on("api/scenery/pageAround", req -> timed(around(s, req)));
    }

    /** The answer with the time it was made, as the module reads it. */
    private static JSONObject timed(JSONObject answer) {
        answer.put("responseTime", System.currentTimeMillis());
        return answer;
    }

    private static JSONObject detail(StandInServer s, StandInServer.Req req) {
        if (s.find("scenery", "siteCode", req.param("siteCode")) == null) {
            return StandInServer.answer(2, "站点未登录");
        }
        JSONObject row = s.find("scenery", "id", req.param("sceneryId"));
        if (row == null || !row.getString("siteCode").equals(req.param("siteCode"))) {
            return StandInServer.answer(1, "景点不存在");
        }
        JSONObject info = new JSONObject(true);
        for (String key : Arrays.asList("id", "name", "img", "describe", "audioPath", "panoramaPath", "panoramaPathApp", "monitorPath", "introduce")) {
            info.put(key, row.getString(key));
        }
        return StandInServer.ok(info);
    }

    /** Resources of the given types within distance km of the point, nearest first, paged. */
    private static JSONObject around(StandInServer s, StandInServer.Req req) {
        if (s.find("scenery", "siteCode", req.param("siteCode")) == null) {
            return StandInServer.answer(2, "站点未登录");
        }
        double lat, lon, distance;
        try {
            lat = Double.parseDouble(req.param("latitude", "0"));
            lon = Double.parseDouble(req.param("longitude", "0"));
            distance = Double.parseDouble(req.param("distance", ""));
        } catch (NumberFormatException e) {
            distance = -1;
            lat = lon = 0;
        }
        if (!(distance > 0)) {
            return StandInServer.answer(3, "参数错误: distance");
        }
        List<String> types = Arrays.asList(req.param("sourceType", "").split(","));
        List<JSONObject> found = new ArrayList<>();
        for (Object o : s.table("scenery")) {
            JSONObject row = (JSONObject) o;
            if (!row.getString("siteCode").equals(req.param("siteCode"))
                    || (!types.get(0).isEmpty() && !types.contains(row.getString("resourceType")))) {
                continue;
            }
            double km = km(lat, lon, row.getDoubleValue("latitude"), row.getDoubleValue("longitude"));
            if (km <= distance) {
                JSONObject r = new JSONObject(true);
                for (String key : Arrays.asList("id", "name", "resourceType", "address", "img", "latitude", "longitude")) {
                    r.put("img".equals(key) ? "picture" : key, row.getString(key));
                }
                r.put("distance", String.format(Locale.US, "%.2f", km));
                found.add(r);
            }
        }
        found.sort((a, b) -> Double.compare(a.getDoubleValue("distance"), b.getDoubleValue("distance")));
        int currPage = req.intParam("currPage", 1);
        int pageSize = req.intParam("pageSize", 10);
        JSONObject page = new JSONObject(true);
        page.put("currPage", currPage);
        page.put("pageSize", pageSize);
        page.put("total", found.size());
        page.put("totalPage", (found.size() + pageSize - 1) / pageSize);
        JSONObject out = StandInServer.answer(0, "success");
        out.put("page", page);
        out.put("datas", StandInServer.pageOf(found, currPage, pageSize));
        return out;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
