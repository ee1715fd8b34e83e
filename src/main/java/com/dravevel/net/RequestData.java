/*
 * Runs a blocking login request on the io scheduler with RxJava and reports back on the main
 * thread through the three OnDataBack callbacks. login builds a form POST carrying account and
 * password. A JSON reply holding a code key goes to onSuccess as a string; any other reply, or an
 * exception thrown by the request, goes to onFail. onFinish follows on both paths.
 */
package com.dravevel.net;

import android.content.ContentValues;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.net_module.NetModel;
import com.dravevel.net_module.NetUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * 登录等请求, 结果回到主线程
 */
public class RequestData {

    public interface OnDataBack {
        void onSuccess(String str);

        void onFail();

        void onFinish();
    }

    /**
     * 登录: 表单POST account/password; 服务端有code时交给onSuccess(整段JSON), 请求失败交给onFail
     */
    public static void login(final String url, final String account, final String password, final OnDataBack back) {
        Observable.fromCallable(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return NetModel.getInstance().requestData(new SuiNingNetRequest(url, NetUtil.POST) {
                    @Override
                    public ContentValues getRequestValues() {
                        values.put("account", account);
                        values.put("password", password);
                        return values;
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally sits upstream of the subscriber, so this runs after onSuccess
                        // or onFail has returned, making onFinish the last callback either way.
                        back.onFinish();
                    }
                })
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jo) throws Exception {
                        // Only the presence of code is checked, not its value. A reply carrying an
                        // error code still reaches onSuccess, so the caller must read the code
                        // itself.
                        if (jo.containsKey("code")) {
                            back.onSuccess(jo.toJSONString());
                        } else {
                            back.onFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        back.onFail();
                    }
                });
    }
}
