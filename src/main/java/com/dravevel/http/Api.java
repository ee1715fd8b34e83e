/*
 * Maps a numeric type to one of four base URLs and returns a RetrofitService built from
 * BaseApiImpl's Retrofit for that URL. Types 0–3 each have their own host. Any other value uses
 * the same URL as type 1. Every call builds a new Api instance.
 */
package com.dravevel.http;

public class Api extends BaseApiImpl {

    public Api(String baseUrl) {
        super(baseUrl);
    }

    public static RetrofitService getInstance(int type) {
        if (type == 0) {
            return new Api("http://203.0.113.10:81/webux/").getRetrofit().create(RetrofitService.class);
        } else if (type == 1) {
            return new Api("http://files.example/").getRetrofit().create(RetrofitService.class);
        } else if (type == 2) {
            return new Api("http://service.example/api/").getRetrofit().create(RetrofitService.class);
        } else if (type == 3){
            return new Api("http://192.168.2.38:20188/").getRetrofit().create(RetrofitService.class);
        }
        return new Api("http://files.example/").getRetrofit().create(RetrofitService.class);
    }
}
