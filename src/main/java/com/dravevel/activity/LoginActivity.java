/*
 * Logs the user in: checks that account and password are not blank, disables the button and posts
 * them to the login endpoint. A success needs code 0 and a data object with non-empty vcode and
 * personId; then the credentials are saved, the User and role permissions are put on
 * SmartApplication and MainActivity replaces this screen. Any other answer or a failure shows a
 * message, and the button is enabled again when the request reports it has finished.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.ylq.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends Activity {

    private EditText accountET;
    private EditText passwordET;
    private Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        accountET = findViewById(R.id.login_account_et);
        passwordET = findViewById(R.id.login_password_et);
        loginBtn = findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Both inputs are trimmed, so whitespace alone counts as empty.
        final String account = accountET.getText().toString().trim();
        final String password = passwordET.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast(getString(R.string.login_account_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(getString(R.string.login_password_empty));
            return;
        }
        // The button stays disabled until onFinish, which prevents a second submit while a request
        // is running.
        loginBtn.setEnabled(false);
        RequestData.login("http://scenic.example/api/rest/app/login", account, password, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String str) {
                JSONObject jsonObject = JSONObject.parseObject(str);
                JSONObject data = jsonObject.getJSONObject("data");
                if (jsonObject.getIntValue("code") == 0 && data != null
                        && EmptyUtils.isNotEmpty(data.getString("vcode")) && EmptyUtils.isNotEmpty(data.getString("personId"))) {
                    // The trimmed account and password are kept in preferences under the keys
                    // "acc" and "pd".
                    SPUtil.putString("acc", account);
                    SPUtil.putString("pd", password);
                    // The data object is serialized back to a string and parsed into User.
                    SmartApplication.getInstance().setUser(JSON.parseObject(data.toJSONString(), User.class));
                    Map<String, List<RolePermission>> map = SmartApplication.getInstance().getRoleMap();
                    JSONObject rolePer = data.getJSONObject("rolePermission");
                    // Each key of rolePermission holds a JSON array that becomes a list of
                    // RolePermission; a key already in the map is overwritten, while other keys
                    // stay.
                    for (String key : rolePer.keySet()) {
                        map.put(key, JSON.parseArray(rolePer.getString(key), RolePermission.class));
                    }
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    String msg = jsonObject.getString("message");
                    // The server's message is used when present, otherwise the generic login
                    // failure text.
                    ToastUtils.showShortToast(EmptyUtils.isNotEmpty(msg) ? msg : getString(R.string.login_fail));
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showShortToast(getString(R.string.login_fail));
            }

            @Override
            public void onFinish() {
                loginBtn.setEnabled(true);
            }
        });
    }
}
