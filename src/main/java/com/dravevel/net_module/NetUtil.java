/*
 * Holds one shared OkHttpClient and sends the module's requests through it. get and post block the
 * caller and return a JSONObject reduced to message, responseTime and code, plus data, page and
 * datas only when code is 0. asynGet and asynPost build the same object on OkHttp's callback
 * thread and hand it to NetCallback.onSuccess. In all four, code 1 goes to the request's onFailed,
 * code 2 to onUnlogin and unparseable bodies to onBadDataFormat. Failures to complete the call go
 * to onRequestTimeout in the blocking methods and to NetCallback.onFailure in the queued ones.
 * downloadFile streams a response into a file and reports progress to a DownloadListener, and
 * upload sends a multipart form.
 */
package com.dravevel.net_module;

import android.content.ContentValues;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Description: 网络请求
 */

public class NetUtil {
    /**
     * Seconds, applied separately to the connect, write and read phases, so a whole request can
     * take longer than 20 seconds.
     */
    private final int TIMEOUT = 20;
    /**
     * Created lazily by getInstance; every caller shares its client, cache and cookies.
     */
    private static NetUtil netUtil = null;
    private OkHttpClient okHttpClient;

    public static final String GET = "GET";
    public static final String POST = "POST";

    private NetUtil() {

        // Responses are cached in the system download cache directory, up to 10 * 1024 * 1024 =
        // 10485760 bytes.
        File sdcache = Environment.getDownloadCacheDirectory();
        int cacheSize = 10 * 1024 * 1024;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .cache(new Cache(sdcache.getAbsoluteFile(), cacheSize));

        // One in-memory CookieManager accepts every cookie, so a cookie set by one response, such
        // as a login session, is sent with later requests on this client.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        builder.cookieJar(new JavaNetCookieJar(cookieManager));

        okHttpClient = builder.build();
    }

    /**
     * Synchronized so that two threads arriving first cannot each build a separate client with its
     * own cookies.
     */
    public static synchronized NetUtil getInstance() {
        if (netUtil == null) {
            netUtil = new NetUtil();
        }
        return netUtil;
    }

    /**
     * @param netRequest
     * @return {@link JSONObject}
     */
    public JSONObject get(NetRequest netRequest) {
        // Stays null only for a null request. Otherwise the returned object is non-null, and after
        // a failure it may be empty or hold only message, responseTime and code.
        JSONObject jo=null;
        if (netRequest == null) {
            Log.e("NetError", "NetRequest can not be null!");
        } else {
            jo=new JSONObject();

            Request.Builder builder = new Request.Builder();
            // Must be an absolute http or https URL. Otherwise HttpUrl.get throws
            // IllegalArgumentException before any call is made, outside the try below.
            String url = netRequest.getUrl();
            // Each entry becomes one query parameter, URL-encoded, so the entries a=1 and b=2 give
            // the query a=1&b=2.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            // Parameters are appended to any query the URL already has; an empty ContentValues
            // leaves it unchanged.
            ContentValues values = netRequest.getRequestBody();
            for (String key : values.keySet()) {
                query.addQueryParameter(key, values.getAsString(key));
            }
            builder.url(query.build());

            builder.method(GET, null);

            Call call = okHttpClient.newCall(builder.build());

            try {
                // Blocks until the response headers arrive or a timeout fires, so this must not
                // run on Android's main thread.
                Response response = call.execute();
                String resData=null;
                try {
                    resData = response.body().string();
                    JSONObject resJson = JSON.parseObject(resData);

                    // A body without code makes getInteger return null, and unboxing that throws.
                    // The exception lands in the catch below as a bad data format.
                    int code = resJson.getInteger("code");

                    jo.put("message",resJson.getString("message"));
                    jo.put("responseTime",resJson.getLongValue("responseTime"));
                    jo.put("code",code);

                    // Only code 0 copies the payload; for {"code":0,"page":{...},"datas":[...]}
                    // both page and datas are kept, while any other code leaves just message,
                    // responseTime and code.
                    if(0==code){
                        if(resJson.containsKey("data")){
                            jo.put("data",resJson.getJSONObject("data"));
                        }
                        if(resJson.containsKey("page")){
                            jo.put("page",resJson.getJSONObject("page"));
                        }
                        if(resJson.containsKey("datas")){
                            jo.put("datas",resJson.getJSONArray("datas"));
                        }
                    }else if(1==code){
                        // Codes 1 and 2 also notify the request's handle; other non-zero codes
                        // show only in the returned code.
                        netRequest.onFailed(jo.getString("message"));
                    }else if(2==code){
                        netRequest.onUnlogin(jo.getString("message"));
                    }
                } catch (Exception e) {
                    // Also catches a failure while reading the body, in which case resData is
                    // still null when passed on.
                    e.printStackTrace();
                    //其他数据错误
                    netRequest.onBadDataFormat(resData);
                }
            } catch (IOException e) {
                //请求失败
                netRequest.onRequestTimeout(e.getMessage());

                // Reached when execute itself fails, for a timeout as well as for an unreachable
                // or unknown host. All of these are reported through onRequestTimeout.
                e.printStackTrace();
            }
        }

        return jo;
    }

    /**网络请求Post
     * @param netRequest
     * @return JSONObject
     */
    public JSONObject post(NetRequest netRequest) {
        // Null only for a null request, as in get.
        JSONObject jo = null;
        if (netRequest == null) {
            Log.e("NetError", "NetRequest can not be null!");
        } else {
            jo=new JSONObject();

            Request.Builder builder = new Request.Builder();
            String url = netRequest.getUrl();

            // Unlike get, the URL is used as given and the parameters travel in a form-urlencoded
            // body.
            builder.url(url);

            ContentValues values = netRequest.getRequestBody();
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : values.keySet()) {
                // Every value must be non-null, since toString is called on it; a number such as 3
                // is sent as the text 3.
                String value = values.get(key).toString();
                formBuilder.add(key, value);
            }
            FormBody formBody = formBuilder.build();
            builder.method(POST, formBody);

            Call call = okHttpClient.newCall(builder.build());

            try {
                Response response = call.execute();
                String resData = null;
                try {
                    resData = response.body().string();

                    JSONObject resJson = JSON.parseObject(resData);

                    // From here on, the reduction and the handling of codes 1 and 2 match get.
                    int code = resJson.getInteger("code");

                    jo.put("message",resJson.getString("message"));
                    jo.put("responseTime",resJson.getLongValue("responseTime"));
                    jo.put("code",code);

                    if(0==code){
                        if(resJson.containsKey("data")){
                            jo.put("data",resJson.getJSONObject("data"));
                        }
                        if(resJson.containsKey("page")){
                            jo.put("page",resJson.getJSONObject("page"));
                        }
                        if(resJson.containsKey("datas")){
                            jo.put("datas",resJson.getJSONArray("datas"));
                        }
                    }else if(1==code){
                        netRequest.onFailed(jo.getString("message"));
                    }else if(2==code){
                        netRequest.onUnlogin(jo.getString("message"));
                    }
                } catch (Exception e) {
                    netRequest.onBadDataFormat(resData);
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // This catch takes any exception from execute, not only IOException, and reports
                // it as a timeout.
                e.printStackTrace();
                netRequest.onRequestTimeout(e.getMessage());
            }
        }

        return jo;
    }

    /**
     * 异步Get请求
     * 返回的都是JSONObject类型
     *
     * @param netAsynRequest
     */
    public void asynGet(final NetAsynRequest netAsynRequest) {
        if (netAsynRequest == null) {
            Log.e("NetError", "NetAsynRequest can not be null!");
        } else {
            // Shows the loading dialog before the call is queued. Both callback methods below end
            // in onfinish, which dismisses it.
            netAsynRequest.start();

            Request.Builder builder = new Request.Builder();
            String url = netAsynRequest.getUrl();
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            ContentValues values = netAsynRequest.getRequestBody();
            for (String key : values.keySet()) {
                query.addQueryParameter(key, values.getAsString(key));
            }
            builder.url(query.build());

            builder.method(GET, null);

            // Read once here, so replacing the request's callback later does not affect this call.
            final NetCallback netCallback = netAsynRequest.getNetCallback();

            Call call = okHttpClient.newCall(builder.build());
            // OkHttp runs both methods on its own worker thread, so NetCallback and NetErrorHandle
            // code runs there too.
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // Connection failures, including timeouts, go to the callback and not to the
                    // error handle.
                    if (netCallback != null)
                        netCallback.onFailure(call, e);

                    if (netAsynRequest != null) {
                        netAsynRequest.onfinish();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = response.body();
                    try {
                        String resData=null;
                        try {
                            resData = body.string();

                            JSONObject resJson = JSON.parseObject(resData);
                            // A missing code throws on unboxing and ends in the generic catch as a
                            // bad data format.
                            int code = resJson.getInteger("code");

                            JSONObject jo=new JSONObject();
                            jo.put("message",resJson.getString("message"));
                            jo.put("responseTime",resJson.getLongValue("responseTime"));
                            jo.put("code",code);

                            if(0==code){
                                if(resJson.containsKey("data")){
                                    jo.put("data",resJson.getJSONObject("data"));
                                }
                                if(resJson.containsKey("page")){
                                    jo.put("page",resJson.getJSONObject("page"));
                                }
                                if(resJson.containsKey("datas")){
                                    jo.put("datas",resJson.getJSONArray("datas"));
                                }

                                // The only success path. Codes 1 and 2 notify the handle instead,
                                // and other codes reach neither the callback nor the handle.
                                if (netCallback != null)
                                    netCallback.onSuccess(jo);
                            }else if(1==code){
                                netAsynRequest.onFailed(jo.getString("message"));
                            }else if(2==code){
                                netAsynRequest.onUnlogin(jo.getString("message"));
                            }
                        } catch (IOException e) {
                            // Only reading the body can throw IOException here.
                            netAsynRequest.onRequestTimeout(e.getMessage());
                            e.printStackTrace();
                        }catch (Exception e){
                            // Also catches exceptions thrown from inside the callback's onSuccess
                            // or onResponse, which are then reported as a bad data format.
                            netAsynRequest.onBadDataFormat(resData);
                        }
                    } finally {
                        // Runs for every response, parsed or not, so the dialog is dismissed even
                        // when a callback throws.
                        netAsynRequest.onfinish();
                    }
                }

            });
        }
    }

    /**
     * 异步Post请求
     * 返回的都是JSONObject类型
     *
     * @param netAsynRequest
     */
    public void asynPost(final NetAsynRequest netAsynRequest) {
        if (netAsynRequest == null) {
            Log.e("NetError", "NetAsynRequest can not be null!");
        } else {
            // Same flow as asynGet; only the URL and body are built differently.
            netAsynRequest.start();

            Request.Builder builder = new Request.Builder();
            String url = netAsynRequest.getUrl();

            // The URL is used as given. The parameters go into a form body, and each value must be
            // non-null.
            builder.url(url);

            ContentValues values = netAsynRequest.getRequestBody();

            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : values.keySet()) {
                String value = values.get(key).toString();
                formBuilder.add(key, value);
            }
            FormBody formBody = formBuilder.build();
            builder.method(POST, formBody);

            final NetCallback netCallback = netAsynRequest.getNetCallback();

            Call call = okHttpClient.newCall(builder.build());
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call mCall, IOException e) {
                    if (netCallback != null)
                        netCallback.onFailure(mCall, e);

                    if (netAsynRequest != null) {
                        netAsynRequest.onfinish();
                    }
                }

                @Override
                public void onResponse(Call mCall, Response response) {
                    ResponseBody body = response.body();
                    try {
                        String resData=null;
                        try {
                            //得到返回数据字符串
                            resData = body.string();

                            JSONObject resJson = JSON.parseObject(resData);
                            int code = resJson.getInteger("code");

                            JSONObject jo=new JSONObject();
                            jo.put("message",resJson.getString("message"));
                            jo.put("responseTime",resJson.getLongValue("responseTime"));
                            jo.put("code",code);

                            if(0==code){
                                if(resJson.containsKey("data")){
                                    jo.put("data",resJson.getJSONObject("data"));
                                }
                                if(resJson.containsKey("page")){
                                    jo.put("page",resJson.getJSONObject("page"));
                                }
                                if(resJson.containsKey("datas")){
                                    jo.put("datas",resJson.getJSONArray("datas"));
                                }

                                if (netCallback != null)
                                    netCallback.onSuccess(jo);
                            }else if(1==code){
                                netAsynRequest.onFailed(jo.getString("message"));
                            }else if(2==code){
                                netAsynRequest.onUnlogin(jo.getString("message"));
                            }
                        } catch (IOException e) {
                            netAsynRequest.onRequestTimeout(e.getMessage());
                            e.printStackTrace();
                        }catch (Exception e){
                            netAsynRequest.onBadDataFormat(resData);
                        }
                    } finally {
                        netAsynRequest.onfinish();
                    }
                }

            });
        }
    }

    /**
     * @param destFileDir  存储目标目录
     * @param downloadUrl  下载链接
     * @param downloadListener 下载监听
     */
    public void downloadFile(String downloadUrl, final String destFileDir, final String destFileName, final DownloadListener downloadListener) {

        // No dialog and no JSON handling; the response bytes are written to disk as they arrive.
        final Request request = new Request.Builder().get().url(downloadUrl).build();

        Call call = okHttpClient.newCall(request);

        // Every listener call happens on OkHttp's worker thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                // 下载失败
                downloadListener.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status such as 404 is a failed download; its body is not saved.
                if (!response.isSuccessful()) {
                    response.close();
                    downloadListener.onFailure(response.code() + " " + response.message());
                    return;
                }
                InputStream is = null;
                // Reads up to 1024 bytes per pass; a read may return fewer.
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                is = response.body().byteStream();//拿到字节流
                //开始下载,把下载的总大小告诉监听者
                // The content length, or -1 when the server does not give it.
                long totalSize = response.body().contentLength();
                // Called before the file is opened, so a later file error follows onStart with
                // onFailure.
                downloadListener.onStart(totalSize);
                // If the directories cannot be created, opening the file below throws and the
                // download ends through onFailure.
                File destDir = new File(destFileDir);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                // The two strings are joined as they are, so destFileDir must end with a
                // separator: "/data/dl/" and "a.zip" give /data/dl/a.zip, while "/data/dl" gives
                // /data/dla.zip.
                File file = new File(destFileDir + destFileName);
                try {
                    // An existing file is kept here and then truncated when the FileOutputStream
                    // opens it.
                    file.createNewFile();
                    fos = new FileOutputStream(file);

                    // Running total of bytes written: after reads of 1024, 1024 and 500 bytes,
                    // onDownloading has received 1024, 2048 and 2548.
                    int sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        //更新当前下载的大小监听
                        downloadListener.onDownloading(sum);
                    }
                    //下载完成
                    downloadListener.onComplete();
                    fos.flush();
                } catch (IOException e) {
                    // A dropped connection or a full disk partway through fails the download too.
                    downloadListener.onFailure(e.getMessage());
                } finally {
                    // Closes the network stream and the file after success and after failure
                    // alike.
                    is.close();
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        });

    }

    /**
     * Queues a multipart/form-data POST and hands the raw OkHttp result to the caller's callback.
     * It uses no dialog, no code parsing and no error handle.
     */
    public void upload(String url, Map<String, Object> params, String fileParams, File file,MediaType fileType, final Callback callback) {
        //设置请求体,添加上传的文件
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // params must be non-null. Each value is sent as its toString text, so a null value throws
        // before the request is built.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            requestBody.addFormDataPart(entry.getKey(), entry.getValue()
                    .toString());
        }
        // Without a file, only the text parts are sent. With one, its part is named fileParams and
        // carries file.getName() as the file name and fileType as the content type.
        if(file!=null){
            RequestBody body = RequestBody.create(fileType, file);
            requestBody.addFormDataPart(fileParams, file.getName(), body);
        }
        //请求
        Request request = new Request.Builder().url(url)
                .post(requestBody.build()).build();
        // The callback runs on OkHttp's worker thread.
        okHttpClient.newCall(request).enqueue(callback);
    }


}
