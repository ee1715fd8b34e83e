/*
 * Uploads local files in one multipart request and reports the returned URLs. Files are read into
 * memory on an io thread, the parts go to Api.getInstance(1).upImg, and the reply is handled on
 * the main thread. On success result gets the URLs joined by commas and resultList gets them as a
 * list; on any error or non-zero code only result is called, with "-1". When the activity is a
 * BaseFragmentActivity the subscription goes to its addDisposable.
 */
package com.dravevel.http;

import android.app.Activity;
import android.text.TextUtils;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.police.bean.UpImgEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * 上传文件: 一次请求上传全部文件, 在主线程回调
 */
public class FileUpload {

    public interface UploadFileBack {
        /** 各文件地址以逗号连接; 失败时为 "-1" */
        void result(String value);

        /** 各文件地址, 只在成功时回调 */
        void resultList(List<String> value);
    }

    /**
     * paths must not be null, and an empty list still sends a request with no parts; for
     * ["a.jpg","b.png"] the parts are named file0 and file1 with filenames a.jpg and b.png.
     */
    public static void uploadFile(Activity activity, final List<String> paths, final UploadFileBack back) {
        // 先读出全部文件 (在 io 线程), 读不了的文件不会让请求只发出一半
        Disposable disposable = Observable.fromCallable(new Callable<List<MultipartBody.Part>>() {
            @Override
            public List<MultipartBody.Part> call() throws Exception {
                List<MultipartBody.Part> parts = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    File file = new File(paths.get(i));
                    // try-with-resources closes the source even when reading fails; each file sits
                    // whole in memory until the request is sent.
                    try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                        parts.add(MultipartBody.Part.createFormData("file" + i, file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), source.readByteArray())));
                    }
                }
                return parts;
            }
        }).flatMap(new Function<List<MultipartBody.Part>, Observable<UpImgEntity>>() {
            @Override
            public Observable<UpImgEntity> apply(List<MultipartBody.Part> parts) {
                return Api.getInstance(1).upImg(parts);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpImgEntity>() {
                    @Override
                    public void accept(UpImgEntity entity) throws Exception {
                        // Needs both a zero code and non-null data; a zero code with an empty data
                        // list gives result("") and an empty resultList.
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            List<String> urls = new ArrayList<>();
                            for (UpImgEntity.DataBean bean : entity.getData()) {
                                urls.add(bean.getUrl());
                            }
                            // result runs before resultList; for URLs u1 and u2 it receives
                            // "u1,u2".
                            back.result(TextUtils.join(",", urls));
                            back.resultList(urls);
                        } else {
                            back.result("-1");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A read failure and a network failure both arrive here as the same "-1".
                        throwable.printStackTrace();
                        back.result("-1");
                    }
                });
        // For any other Activity the Disposable is not kept, so nothing in this method can cancel
        // the upload.
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).addDisposable(disposable);
        }
    }
}
