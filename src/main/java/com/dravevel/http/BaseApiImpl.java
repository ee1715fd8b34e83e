/*
 * Builds Retrofit instances for one base URL over a shared OkHttp client with a 15-second connect
 * timeout and 30-second read and write timeouts. Converter factories are tried in the order added:
 * scalars, then fastjson, then any added through setConverterFactory.
 */
package com.dravevel.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 配置: OkHttp, RxJava2, 字符串应答原样返回, 其余由 fastjson 解析
 */
public class BaseApiImpl implements BaseApi {

    /**
     * Static, so every BaseApiImpl shares this one client and its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

    public BaseApiImpl(String baseUrl) {
        retrofitBuilder.baseUrl(baseUrl)
                .client(CLIENT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(new Retrofit2ConverterFactory());
    }

    @Override
    public Retrofit.Builder setConverterFactory(Converter.Factory factory) {
        return retrofitBuilder.addConverterFactory(factory);
    }

    @Override
    public Retrofit getRetrofit() {
        // Each call builds a fresh Retrofit from the same builder, so a factory added later
        // reaches only later builds.
        return retrofitBuilder.build();
    }
}
