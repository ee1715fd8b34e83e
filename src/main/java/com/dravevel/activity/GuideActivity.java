/*
 * Shows a splash screen for two seconds, then tries an automatic login with the account and
 * password kept in SPUtil. If either value is empty, it opens LoginActivity. Otherwise login sends
 * the credentials through RequestData; on a code of 0 with vcode and personId present, it stores
 * the User and its role permissions in SmartApplication, may set the account as a JPush alias, and
 * opens MainActivity. An exception, onFail, a nonzero code or a missing vcode or personId opens
 * LoginActivity instead, and each of these outcomes finishes this activity.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.common.AESEncryptUtils;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.jpush.TagAliasOperatorHelper;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GuideActivity extends Activity {

    /** The splash timer; leaving the screen before it fires cancels it. */
    private Disposable timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Observable.timer emits once after two seconds on RxJava's computation scheduler, and
        // with no observeOn, initViews runs there too.
        timer = Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                initViews();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels the pending emission if the screen closes within the two seconds, so
        // initViews does not run for a destroyed activity; once the timer has fired, dispose has
        // no further effect.
        timer.dispose();
    }

    private void initViews() {
            try {

                // These keys are written by a successful login below, so a stored pair means an
                // earlier login succeeded.
                String account = SPUtil.getString("acc");
                String password = SPUtil.getString("pd");
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                    finish();
                } else {
                    if ("杨柳青".equals("园博园")) {
                        try {
                            String psdnews = AESEncryptUtils.Encrypt(password);
                            login("http://scenic.example/api/rest/app/loginYBY", account, psdnews, password);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        login("http://scenic.example/api/rest/app/login", account, password, password);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * password is the value sent to the server, while paswordOld is the value saved under pd on
     * success, so the stored credential stays the plain form even when an encrypted one is sent.
     */
    public void login(String url,String account,String password,String paswordOld) {
        RequestData.login(url, account, password, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(str);
                    // When code is 0 but the response has no data object, the getString call below
                    // throws, and the catch turns that into a switch to LoginActivity.
                    JSONObject data = jsonObject.getJSONObject("data");
                    int code = jsonObject.getIntValue("code");
                    if (code == 0) {
                        if (EmptyUtils.isNotEmpty(data.getString("vcode")) && EmptyUtils.isNotEmpty(data.getString("personId"))) {
                            User user = JSON.parseObject(jsonObject.getString("data"), User.class);
                            SPUtil.putString("acc", account);
                            SPUtil.putString("pd", paswordOld);
                            LogUtils.i("User === " + user);
                            SmartApplication.getInstance().setUser(user);
                            // Permissions are merged into the application's shared map with one
                            // list per key of rolePermission; a key already present is replaced,
                            // and keys absent from this response are kept.
                            Map<String, List<RolePermission>> map = SmartApplication.getInstance().getRoleMap();
                            JSONObject rolePer = jsonObject.getJSONObject("data").getJSONObject("rolePermission");
                            for (Map.Entry entry : rolePer.entrySet()) {
                                String key = entry.getKey().toString();
                                List<RolePermission> rps = JSON.parseArray(rolePer.getString(key), RolePermission.class);
                                map.put(key, rps);
                            }

                            // 推送逻辑开始
                            if (("杨柳青".equals("景区管控产品") || "杨柳青".equals("园博园")|| "杨柳青".equals("邛崃")|| "杨柳青".equals("赛里木")|| "杨柳青".equals("泸沽湖"))
                                    &&
                                    !JPushInterface.isPushStopped(getApplicationContext())) {
                                // The account name is registered as the push alias through
                                // TagAliasOperatorHelper, and only while push is not stopped for
                                // this app.
                                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                                tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
                                tagAliasBean.setAlias(account);
                                tagAliasBean.setAliasAction(true);
                                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagAliasBean);
                            }
                            //推送逻辑结束

                            startActivity(new Intent(GuideActivity.this, MainActivity.class));
                            // A service intent kept on SmartApplication is stopped once login
                            // succeeds.
                            if (EmptyUtils.isNotEmpty(SmartApplication.getIntent())) {
                                stopService(SmartApplication.getIntent());
                            }
                            finish();
                        } else {
                            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    // Any parse or lookup error lands here and falls back to the manual login
                    // screen.
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                    finish();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
