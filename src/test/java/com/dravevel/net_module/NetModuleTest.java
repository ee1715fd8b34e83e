package com.dravevel.net_module;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.netutildemo.activities.DaqApplication;
import com.dravevel.netutildemo.activities.MainActivity;
import com.dravevel.netutildemo.entities.AroundResource;
import com.dravevel.netutildemo.utils.Consts;
import com.dravevel.stub.StandInServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The demo's three requests, and the module's rules on codes, bad bodies, failures, files. */
@RunWith(RobolectricTestRunner.class)
public class NetModuleTest {

    /**
     * Endpoints under the module's base URL; HOLD only answers through the handler that cut
     * installs.
     */
    private static final String AROUND = Consts.BASE_URL + "/api/scenery/pageAround";
    private static final String DETAIL = Consts.BASE_URL + "/api/scenery/detailById";
    private static final String HOLD = Consts.BASE_URL + "/netmodule/hold";

    @Test
    public void demoRunsItsThreeRequests() {
        StandInServer s = server();
        // Clearing the log first means the netdemo entries counted below come only from this
        // activity.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(DaqApplication.getInstance() instanceof SmartApplication);
        waitFor("three results", () -> ShadowLog.getLogsForTag("netdemo").size() == 3);
        // The three results can be logged before the loading dialog is dismissed, so its closing
        // is awaited separately.
        waitFor("loading dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("netdemo")) {
            logs.add(item.msg);
        }
        // Sorting makes the check independent of which response arrives first; the test expects
        // the detail line in the last slot.
        Collections.sort(logs);
        assertTrue(logs.get(2), logs.get(2).startsWith("detail == ") && logs.get(2).contains("城墙南门景区"));
        for (String around : logs.subList(0, 2)) {
            // Both around results must report code 0 and three items, exclude one named place, and
            // list the three names in this fixed order.
            assertTrue(around, around.contains("code=0") && around.contains("total=3") && !around.contains("回民街餐厅")
                    && around.indexOf("北院门酒店") < around.indexOf("城墙南门景区") && around.indexOf("城墙南门景区") < around.indexOf("碑林博物馆"));
        }
        assertEquals(3, count(s, "192.168.0.65/api/scenery/"));
    }

    @Test
    public void codesBadBodiesAndFailures() throws Exception {
        StandInServer s = server();
        List<String> seen = new ArrayList<>();
        HttpResultBean ok = NetModel.getInstance().requestDatas(request(AROUND, "POST", seen, "siteCode", "xazxwApp", "distance", "2", "sourceType", "SCENERY"));
        assertEquals(0, ok.getCode());
        assertEquals(1, ok.getPage().getTotal());
        assertEquals("城墙南门景区", ((AroundResource) ok.getDatas().get(0)).getName());
        NetModel.getInstance().requestData(request(DETAIL, "GET", seen, "siteCode", "xazxwApp", "sceneryId", "1"));
        NetModel.getInstance().requestData(request(DETAIL, "GET", seen, "siteCode", "nobody", "sceneryId", "1"));
        JSONObject other = NetModel.getInstance().requestData(request(AROUND, "POST", seen, "siteCode", "xazxwApp", "distance", "0"));
        // A code of 3 still comes back as the parsed body, with neither datas nor page.
        assertEquals(3, (int) other.getInteger("code"));
        assertFalse(other.containsKey("datas") || other.containsKey("page"));
        NetModel.getInstance().requestData(request(Consts.BASE_URL + "/api/scenery/none", "GET", seen));
        List<JSONObject> cutOff = Collections.synchronizedList(new ArrayList<>());
        // A request that is cut returns an empty JSONObject and calls the timeout hook instead of
        // throwing.
        cut(s, () -> cutOff.add(NetModel.getInstance().requestData(request(HOLD, "GET", seen))));
        waitFor("the cut request", () -> cutOff.size() == 1);
        assertTrue(cutOff.get(0).isEmpty());
        // The synchronous calls above add to seen in order: one failure message, the unlogin site,
        // the unknown path, then the cut request as timeout.
        assertEquals("[failed 景点不存在, unlogin 站点未登录, bad no stand-in for /api/scenery/none, timeout]", seen.toString());

        // async: 0 to the callback, 2 to the handler, no callback no request, failure to onFailure
        List<Object> got = Collections.synchronizedList(new ArrayList<>());
        // This callback overrides the HttpResultBean form, so it gets the parsed items: three with
        // SCENERY and HOTEL within distance 5.
        NetModel.getInstance().ascyRequestData(async(AROUND, "POST", got, new NetCallback(AroundResource.class) {
            @Override
            public void onResponse(HttpResultBean data) {
                got.add(data.getDatas().size());
            }
        }, "siteCode", "xazxwApp", "distance", "5", "sourceType", "SCENERY,HOTEL"));
        waitFor("async ok", () -> got.contains(3));
        // Taken after the first async call finished, so any further pageAround hit could only come
        // from the null-callback call below.
        int requests = count(s, "pageAround");
        NetModel.getInstance().ascyRequestData(async(AROUND, "POST", got, null, "siteCode", "xazxwApp"));
        // A NetCallback with no overrides, so the unlogin answer is only seen through the Handle,
        // which writes into got.
        NetModel.getInstance().ascyRequestData(async(DETAIL, "GET", got, new NetCallback() {
        }, "siteCode", "nobody"));
        waitFor("async unlogin", () -> got.contains("unlogin 站点未登录"));
        assertEquals(requests, count(s, "pageAround"));
        // A cut async call must reach the callback's onFailure.
        cut(s, () -> NetModel.getInstance().ascyRequestData(async(HOLD, "GET", got, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                got.add("onFailure");
            }
        })));
        waitFor("async failure", () -> got.contains("onFailure"));
    }

    @Test
    public void getSendsEachValueWholeAndKeepsTheSessionCookie() {
        StandInServer s = server();
        // The login route sets a sid cookie named after the who parameter, so a later request can
        // show whether NetUtil keeps it.
        s.on("netmodule/login", req -> {
            req.exchange.getResponseHeaders().add("Set-Cookie", "sid=" + req.param("who") + "; Path=/");
            return StandInServer.ok(new JSONObject());
        });
        // Echoes the q parameter as the server decoded it, with the Cookie header the client sent.
        s.on("netmodule/who", req -> {
            JSONObject d = new JSONObject();
            d.put("q", req.param("q"));
            d.put("cookie", req.exchange.getRequestHeaders().getFirst("Cookie"));
            return StandInServer.ok(d);
        });
        List<String> seen = new ArrayList<>();
        NetModel.getInstance().requestData(request("http://files.example/netmodule/login", "GET", seen, "who", "u1"));
        JSONObject who = NetModel.getInstance().requestData(request("http://files.example/netmodule/who", "GET", seen, "q", "a b&c=d 景区"))
                .getJSONObject("data");
        // Space, ampersand, equals sign and Chinese text must reach the server as one value, so
        // the query value is fully encoded.
        assertEquals("a b&c=d 景区", who.getString("q"));
        // The cookie from the login call came back, so the client keeps cookies between calls.
        assertEquals("sid=u1", who.getString("cookie"));
        List<Object> got = Collections.synchronizedList(new ArrayList<>());
        // This callback overrides the raw JSONObject form of onResponse, and the same value rule
        // holds for async GET.
        NetModel.getInstance().ascyRequestData(async("http://files.example/netmodule/who", "GET", got, new NetCallback() {
            @Override
            public void onResponse(JSONObject data) {
                got.add(data.getJSONObject("data").getString("q"));
            }
        }, "q", "x y&z=1"));
        waitFor("the async answer", () -> !got.isEmpty());
        assertEquals("[x y&z=1]", got.toString());
    }

    @Test
    public void uploadSendsFormAndFileAndDownloadWritesIt() throws Exception {
        StandInServer s = server();
        byte[] bytes = new byte[100000];
        // A fixed seed gives the same 100000 bytes on every run.
        new java.util.Random(5).nextBytes(bytes);
        // The echo answers with the vcode form field, the uploaded file name and its byte count,
        // so one string checks all three parts.
        s.on("netmodule/echo", req -> StandInServer.ok(req.param("vcode") + "," + req.fileNames.get("img") + ":" + req.files.get("img").length));
        s.on("netmodule/file.bin", req -> bytes);
        File file = File.createTempFile("upload", ".bin");
        Files.write(file.toPath(), bytes);
        String[] answer = new String[1];
        NetUtil.getInstance().upload("http://files.example/netmodule/echo", Collections.singletonMap("vcode", "ylq001"), "img", file,
                MediaType.parse("application/octet-stream"), new Callback() {
                    public void onFailure(Call call, IOException e) {
                    }

                    public void onResponse(Call call, Response response) throws IOException {
                        answer[0] = response.body().string();
                    }
                });
        waitFor("the upload", () -> answer[0] != null);
        assertEquals("ylq001," + file.getName() + ":100000", JSON.parseObject(answer[0]).getString("data"));

        File dir = Files.createTempDirectory("down").toFile();
        List<String> steps = Collections.synchronizedList(new ArrayList<>());
        NetUtil.getInstance().downloadFile("http://files.example/netmodule/file.bin", dir.getPath() + "/", "a.bin", listener(steps));
        waitFor("the download", () -> steps.contains("done"));
        // onStart gets the full length first; the last progress value, just before "done", must
        // equal that length.
        assertEquals("start 100000", steps.get(0));
        assertEquals("100000", steps.get(steps.size() - 2));
        assertArrayEquals(bytes, Files.readAllBytes(new File(dir, "a.bin").toPath()));

        // an error status and a cut connection fail the download, and nothing is saved
        steps.clear();
        NetUtil.getInstance().downloadFile("http://files.example/netmodule/none.bin", dir.getPath() + "/", "b.bin", listener(steps));
        waitFor("the refused download", () -> !steps.isEmpty());
        // A 404 gives one failure step with the status code and reason, and no start or progress.
        assertEquals("[failed 404 Not Found]", steps.toString());
        steps.clear();
        cut(s, () -> NetUtil.getInstance().downloadFile(HOLD, dir.getPath() + "/", "c.bin", listener(steps)));
        waitFor("the cut download", () -> !steps.isEmpty());
        // The cut may fail before or after onStart, so only the first step is checked.
        assertTrue(steps.toString(), steps.get(0).startsWith("failed"));
        assertFalse(new File(dir, "b.bin").exists() || new File(dir, "c.bin").exists());
    }

    /** Records each step of a download. */
    private static DownloadListener listener(List<String> steps) {
        // Each callback appends one tagged string, so a test can compare the whole sequence.
        return new DownloadListener() {
            @Override
            public void onStart(long totalSize) {
                steps.add("start " + totalSize);
            }

            @Override
            public void onDownloading(long size) {
                steps.add(String.valueOf(size));
            }

            @Override
            public void onComplete() {
                steps.add("done");
            }

            @Override
            public void onFailure(String msg) {
                steps.add("failed " + msg);
            }
        };
    }

    /** The stand-in holds the request while the client's connection to it is cut. */
    private static void cut(StandInServer s, Runnable request) throws Exception {
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch cut = new CountDownLatch(1);
        s.on("netmodule/hold", req -> {
            held.countDown();
            cut.await(5, TimeUnit.SECONDS);
            return "";
        });
        new Thread(request).start();
        assertTrue(held.await(5, TimeUnit.SECONDS));
        Field client = NetUtil.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        ((OkHttpClient) client.get(NetUtil.getInstance())).dispatcher().cancelAll();
        // Releases the held handler only after the cancel, so the client sees a cut connection
        // rather than an empty answer.
        cut.countDown();
    }

    private static int count(StandInServer s, String path) {
        return (int) s.log().stream().filter(l -> l.contains(path)).count();
    }

    private static ContentValues values(String... kv) {
        // Every request carries the same language and location defaults; pairs given later replace
        // a default with the same key.
        ContentValues v = new ContentValues();
        v.put("lang", "cn");
        v.put("latitude", "34.354303");
        v.put("longitude", "108.925985");
        // Key/value pairs are read two at a time, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            v.put(kv[i], kv[i + 1]);
        }
        return v;
    }

    private static NetRequest request(String url, String method, List<String> seen, String... kv) {
        // A synchronous request that parses into AroundResource and records its error hooks into
        // seen.
        return new NetRequest(url, method, AroundResource.class, new Handle(seen)) {
            @Override
            public ContentValues getRequestValues() {
                return values(kv);
            }
        };
    }

    /**
     * The list is raw so the handler's strings and a callback's counts can share it.
     */
    private static NetAsynRequest async(String url, String method, List got, NetCallback callback, String... kv) {
        return new NetAsynRequest(url, method, AroundResource.class, new Handle(got), callback, null) {
            @Override
            public ContentValues getRequestValues() {
                return values(kv);
            }
        };
    }

    /** Records which hook was called. */
    private static class Handle extends NetErrorHandle {
        /**
         * Raw list shared with the test; each hook appends a tag and, except for timeout, the
         * message.
         */
        private final List seen;

        Handle(List seen) {
            this.seen = seen;
        }

        public void onRequestTimeout(String msg) {
            // The timeout message is dropped, because a cut connection's text is not fixed.
            seen.add("timeout");
        }

        public void onBadDataFormat(String msg) {
            seen.add("bad " + msg);
        }

        public void onFailed(String msg) {
            seen.add("failed " + msg);
        }

        public void onUnlogin(String msg) {
            seen.add("unlogin " + msg);
        }
    }
}
