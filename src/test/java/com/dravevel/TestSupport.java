package com.dravevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dravevel.stub.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the stand-in server, and running the main looper as the system would. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in server (once per JVM) and puts its seed data back. Also turns clicks back
     * on: ButterKnife's click guard is static and only the main looper turns it on again.
     */
    public static StandInServer server() {
        StandInServer s = StandInServer.start();
        s.reset();
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return s;
    }

    /** Runs the main looper, its clock moving with real time (frames, animations), until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** An image picker's result as the system hands it back: the picked files as file URIs. */
    public static Intent picked(String... paths) {
        ClipData clip = new ClipData("images", new String[]{"image/*"}, new ClipData.Item(Uri.fromFile(new File(paths[0]))));
        for (int i = 1; i < paths.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        return result;
    }

    /** The next Activity the app started: waits for it, checks its class, then creates and resumes it. */
    public static <T extends Activity> T startNext(Class<T> expected) {
        final Intent[] next = new Intent[1];
        waitFor("an Activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }
}
