package com.dravevel.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The stand-in server's endpoints for one module; see StandInServer.
 * "upload" keeps each file of the multipart body in memory and answers the addresses in upload
 * order ({"code":0,"data":[{"url":...}]}); a GET of such an address serves the file's bytes.
 * A request without files is refused with code 1.
 */
final class FileRoutes {

    private static int count;

    private FileRoutes() {
    }

    static void register(StandInServer s) {
        s.on("upload", req -> {
            if (req.files.isEmpty()) {
                return StandInServer.answer(1, "没有文件");
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, byte[]> file : req.files.entrySet()) {
                String name = req.fileNames.get(file.getKey());
                int dot = name.lastIndexOf('.');
                String path = "files/" + (++count) + (dot < 0 ? "" : name.substring(dot));
                byte[] bytes = file.getValue();
                s.on(path, get -> bytes);
                JSONObject row = new JSONObject();
                row.put("url", "http://" + req.host + "/" + path);
                list.add(row);
            }
            return StandInServer.ok(list);
        });
    }
}
