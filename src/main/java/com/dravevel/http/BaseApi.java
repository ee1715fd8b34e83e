package com.dravevel.http;

import retrofit2.Converter;
import retrofit2.Retrofit;

public interface BaseApi {
    /**
     * 设置转换器
     *
     * @param factory Converter转换器工厂
     * @return retrofitb Builder
     */
    Retrofit.Builder setConverterFactory(Converter.Factory factory);

    /**
     * 获取配置的Retrofit
     */
    Retrofit getRetrofit();
}
