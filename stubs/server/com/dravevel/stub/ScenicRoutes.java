package com.dravevel.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The stand-in server's endpoints for one module; see StandInServer. */
final class ScenicRoutes {

    private ScenicRoutes() {
    }

    static void register(StandInServer s) {
        // account + password against "users": the user (without its password) and its rolePermission map
        s.on("rest/app/login", req -> {
            JSONObject user = s.find("users", "account", req.param("account"));
            if (user == null || !req.param("password", "").equals(user.getString("password"))) {
                return StandInServer.answer(1, "账号或密码错误");
            }
            JSONObject data = (JSONObject) user.clone();
            data.remove("password");
            return StandInServer.ok(data);
        });
        // the home figures of one scenic area ("home" keyed by vcode)
        s.on("rest/homePageData/homeData", req -> {
            JSONObject home = s.data.getJSONObject("home").getJSONObject(req.param("vcode", ""));
            if (home == null) {
                return StandInServer.answer(1, "景区编码不存在");
            }
            return StandInServer.ok(homeData(home));
        });
        // a weather picture by its code: a plain icon, orange for 1xx (fair), light blue for 3xx (rain), else gray
        s.on("weather/icon", req -> {
            String code = req.param("code", "");
            return icon(code.startsWith("1") ? 0xFFB300 : code.startsWith("3") ? 0x90CAF9 : 0x9E9E9E);
        });
        // the web modules' pages; their script asks the app's bridge for the user
        s.on(".html", req -> "<html><body><script>var info = window.dataInfo ? dataInfo.getUserId() : '';</script>"
                + req.path.substring(req.path.lastIndexOf('/') + 1) + "</body></html>");
    }

    private static byte[] icon(int rgb) throws Exception {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static JSONObject homeData(JSONObject home) {
        JSONArray forecast = home.getJSONArray("forecast");
        JSONArray days = new JSONArray();
        for (int i = 0; i < forecast.size(); i++) {
            JSONObject day = (JSONObject) forecast.getJSONObject(i).clone();
            day.put("date", LocalDate.now().plusDays(i).format(DateTimeFormatter.ofPattern("MM-dd")));
            days.add(day);
        }
        JSONObject today = days.getJSONObject(0);
        int aqi = home.getIntValue("aqi");
        JSONObject weather = new JSONObject(true);
        for (String k : new String[]{"day", "dayPic", "night", "nightPic", "maxTmp", "minTmp"}) {
            weather.put(k, today.get(k));
        }
        weather.put("aqi", String.valueOf(aqi));
        weather.put("qlty", aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : "污染");
        weather.put("pm", home.getIntValue("pm"));
        weather.put("hum", home.getString("hum"));
        weather.put("sevenDays", days);

        JSONObject visitors = home.getJSONObject("visitors");
        int todayNum = visitors.getIntValue("today");
        int load = todayNum * 100 / home.getIntValue("capacity");
        JSONObject passenger = new JSONObject(true);
        passenger.put("todayNum", String.valueOf(todayNum));
        passenger.put("yesterDayNum", visitors.getIntValue("yesterday"));
        passenger.put("brforeYesNum", visitors.getIntValue("beforeYesterday"));
        passenger.put("lastYearNum", visitors.getIntValue("lastYear"));
        passenger.put("loadDegree", load + "%");
        passenger.put("comfort", load < 50 ? "舒适" : load < 80 ? "较舒适" : "拥挤");

        JSONObject tickets = home.getJSONObject("tickets");
        JSONObject ticket = new JSONObject(true);
        ticket.put("onNum", tickets.getIntValue("online"));
        ticket.put("offNum", tickets.getIntValue("offline"));
        ticket.put("sum", tickets.getIntValue("online") + tickets.getIntValue("offline"));

        JSONObject parking = home.getJSONObject("parking");
        JSONObject park = new JSONObject(true);
        park.put("totalPark", parking.getIntValue("total"));
        park.put("usedParking", parking.getIntValue("used"));
        park.put("surplusPaking", parking.getIntValue("total") - parking.getIntValue("used"));

        JSONObject data = new JSONObject(true);
        data.put("weather", weather);
        data.put("passenger", passenger);
        data.put("ticket", ticket);
        data.put("parkSpace", park);
        return data;
    }
}
