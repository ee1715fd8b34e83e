package com.dravevel.util;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.content.Intent;

import com.android.daqsoft.videocall.report.ui.MeetMainActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.User;
import com.dravevel.http.FileUpload;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The core rules the jobs rest on: the upload contract, the top screen. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void uploadAnswersTheServedAddressesOrMinusOne() throws Exception {
        server();
        File a = File.createTempFile("upa", ".jpg");
        File b = File.createTempFile("upb", ".png");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        Files.write(b.toPath(), new byte[]{4, 5});
        String[] got = new String[1];
        FileUpload.uploadFile(null, Collections.singletonList("/no/such/file.jpg"), back(got));
        waitFor("the failed upload", () -> got[0] != null);
        assertEquals("-1", got[0]);

        got[0] = null;
        List<String> paths = new ArrayList<>();
        paths.add(a.getPath());
        paths.add(b.getPath());
        FileUpload.uploadFile(null, paths, back(got));
        waitFor("the upload", () -> got[0] != null);
        String[] urls = got[0].split(",");
        assertEquals(2, urls.length);
        assertArrayEquals(new byte[]{4, 5}, new OkHttpClient().newCall(new Request.Builder().url(urls[1]).build()).execute().body().bytes());
    }

    @Test
    public void topScreenForegroundAndMeetingReminder() {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        SmartApplication app = SmartApplication.getInstance();
        assertTrue(ComUtils.isActivityTop(Activity.class, app));
        assertTrue(Utils.isAppForeground());

        User user = new User();
        user.setUserId("u1");
        user.setName("张三");
        app.setUser(user);
        SmartApplication.showDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent meet = shadowOf(app).getNextStartedActivity();
        assertEquals(MeetMainActivity.class.getName(), meet.getComponent().getClassName());
        assertEquals("张三", meet.getStringExtra("name"));
        c.pause().stop().destroy();
        assertFalse(ComUtils.isActivityTop(Activity.class, app));
        assertFalse(Utils.isAppForeground());
    }

    private static FileUpload.UploadFileBack back(String[] got) {
        return new FileUpload.UploadFileBack() {
            @Override
            public void result(String value) {
                got[0] = value;
            }

            @Override
            public void resultList(List<String> value) {
            }
        };
    }
}
