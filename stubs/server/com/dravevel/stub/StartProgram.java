/*
 * The host's part of a start: Robolectric stands in for the Android system. It starts the
 * stand-in server, creates the Application named in the manifest, launches the program's
 * launcher Activity, runs the main looper so timers and callbacks fire, launches each Activity
 * the program itself starts, and prints each screen (activity, visible texts). Where the machine
 * can draw (-Drobolectric.graphicsMode=NATIVE, Linux x86_64) it also saves a PNG of each screen
 * in target/screens; the log goes to standard output. Run through the README's start commands (-Dtest=StartProgram -Dprogram=...).
 */
package com.dravevel.stub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    private int screens;

    @Test
    public void start() throws Exception {
        StandInServer.start();
        ShadowLog.stream = System.out; // the system log, as logcat shows it
        // The user answers "allow" to the app's permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        if (System.getProperty("acc") != null) {
            // An account saved by an earlier sign-in (SPUtil "acc"/"pd"): GuideActivity then signs in by itself.
            RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                    .putString("acc", System.getProperty("acc")).putString("pd", System.getProperty("pd", "")).commit();
        }
        String program = System.getProperty("program", "p1");
        String launcher = "p2".equals(program) ? "com.dravevel.netutildemo.activities.MainActivity"
                : "p1".equals(program) ? "com.dravevel.activity.GuideActivity" : program;
        long settle = Long.getLong("settle", 4000);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), launcher);
        for (int i = 0; i < 8 && intent != null; i++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            long end = System.currentTimeMillis() + settle;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the clock moves: animations run
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(activity).getNextStartedActivity();
                }
                Thread.sleep(50);
            }
            show(activity);
            intent = next;
        }
    }

    private void show(Activity activity) throws Exception {
        screens++;
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.add("[dialog]");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("=== screen " + screens + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        for (String t : texts) {
            System.out.println("    " + t);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, screens + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    (saved " + png.getPath() + ")");
        }
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) {
                out.add((tv.getText().length() > 0 ? "" : "(hint) ") + t.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }
}
