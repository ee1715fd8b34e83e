/*
 * Prepares every video meeting page: onCreate runs the shared initialisation, and onPostCreate
 * checks the camera, microphone and storage permissions. initUIandEvent runs a single time, either
 * when all permissions are already granted or when the request result reports no denial. A denial
 * shows a toast and finishes the page. The uiInited flag ties setup to teardown, because onDestroy
 * calls deInitUIandEvent only when initUIandEvent has run.
 */
package com.android.daqsoft.videocall.openvcall.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.android.daqsoft.videocall.report.common.Common;
import com.android.daqsoft.videocall.report.common.Constant;
import com.android.daqsoft.videocall.report.common.SpFile;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频会议页面的基类：初始化 xUtils 与 sp 文件，申请会议要用的权限，拿到后调用 initUIandEvent
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Request code passed to requestPermissions; results that carry any other code are ignored.
     */
    public static final int PERMISSION_REQ_ID = 22;
    public static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private boolean uiInited = false;
    /**
     * Set once a permission request is sent, so onPostCreate does not check and request again for
     * this instance.
     */
    private boolean asked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both initialisations happen before super.onCreate, so they are in place before anything
        // that call triggers and before subclass code that follows its own super call.
        x.Ext.init(getApplication());
        SpFile.initSpFile(getApplicationContext(), Constant.SpFileName);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Checked here rather than in onCreate so the subclass's setContentView has already run
        // when initUIandEvent looks up views.
        if (!uiInited && !asked) {
            checkSelfPermissions();
        }
    }

    protected abstract void initUIandEvent();

    protected abstract void deInitUIandEvent();

    /**
     * 权限都有时初始化页面，否则先申请
     */
    protected boolean checkSelfPermissions() {
        List<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Only the missing permissions are requested; the method returns false and setup waits for
        // onRequestPermissionsResult.
        if (!missing.isEmpty()) {
            asked = true;
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQ_ID);
            return false;
        }
        initOnce();
        return true;
    }

    private void initOnce() {
        if (!uiInited) {
            uiInited = true;
            initUIandEvent();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQ_ID) {
            return;
        }
        // One denied permission is enough to show the toast and finish; an empty result array
        // skips the loop and proceeds to setup.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Common.showToast("没有摄像头、录音或存储权限，无法进入视频会议");
                finish();
                return;
            }
        }
        initOnce();
    }

    @Override
    protected void onDestroy() {
        if (uiInited) {
            deInitUIandEvent();
        }
        super.onDestroy();
    }
}
