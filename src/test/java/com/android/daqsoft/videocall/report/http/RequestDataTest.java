/*
 * Calls RequestData's login, version check, user lookup and password change against the test
 * server through xUtils, and checks the JSON each one returns. Each call gets a fresh Answer,
 * which parses the body on success and fails the test on error. get() runs the main looper until
 * the body has arrived.
 */
package com.android.daqsoft.videocall.report.http;

import static com.dravevel.TestSupport.server;
import static com.dravevel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.common.Callback;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class RequestDataTest {

    /** Collects the answer of one call. */
    static class Answer implements Callback.CacheCallback<String> {
        /**
         * Stays null until onSuccess parses a body. A reply that is not JSON throws an
         * AssertionError carrying the raw text.
         */
        JSONObject json;

        public boolean onCache(String result) {
            // Returning false declines any cached reply, so each answer comes from the server.
            return false;
        }

        public void onSuccess(String result) {
            try {
                json = new JSONObject(result);
            } catch (Exception e) {
                throw new AssertionError(result, e);
            }
        }

        public void onError(Throwable ex, boolean isOnCallback) {
            // Any request failure fails the test at once, instead of leaving get() to time out.
            throw new AssertionError(ex);
        }

        public void onCancelled(CancelledException cex) {
        }

        public void onFinished() {
        }

        /**
         * An Answer serves one call; reusing it would return the first body at once, which is why
         * each request gets a new Answer.
         */
        JSONObject get() {
            waitFor("the answer", () -> json != null);
            return json;
        }
    }

    @Test
    public void loginVersionAndUserLookUp() throws Exception {
        server();
        // xUtils must be initialised with the application before RequestData issues any request.
        x.Ext.init(RuntimeEnvironment.getApplication());
        Answer a = new Answer();
        RequestData.login("admin", "123456", a);
        assertEquals("u1001", a.get().getJSONObject("data").getString("id"));
        a = new Answer();
        RequestData.login("admin", "654321", a);
        // A wrong password comes back as code 1 in the body, not as an error, so onError is not
        // reached.
        assertEquals(1, a.get().getInt("code"));

        a = new Answer();
        RequestData.checkVersion("1", a);
        // Version "1" needs an update and version "3" does not.
        assertTrue(a.get().getJSONObject("data").getBoolean("NeedUpdate"));
        a = new Answer();
        RequestData.checkVersion("3", a);
        assertTrue(!a.get().getJSONObject("data").getBoolean("NeedUpdate"));

        a = new Answer();
        RequestData.getUserMessage("u1002", a);
        assertEquals("安保员", a.get().getJSONObject("data").getString("job"));
        a = new Answer();
        RequestData.getUserMessage("nobody", a);
        assertEquals(1, a.get().getInt("code"));
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() throws Exception {
        server();
        x.Ext.init(RuntimeEnvironment.getApplication());
        Answer a = new Answer();
        RequestData.editPwd("staff", "654321", "", "abc123", a);
        // Changing the password with the wrong old one is refused with code 1. The login that
        // follows with the old password shows it was left unchanged.
        assertEquals(1, a.get().getInt("code"));
        a = new Answer();
        RequestData.login("staff", "123456", a);
        assertEquals(0, a.get().getInt("code"));

        a = new Answer();
        RequestData.editPwd("staff", "123456", "", "abc123", a);
        assertEquals(0, a.get().getInt("code"));
        a = new Answer();
        RequestData.login("staff", "abc123", a);
        assertEquals("u1002", a.get().getJSONObject("data").getString("id"));
        a = new Answer();
        RequestData.login("staff", "123456", a);
        // After the change, the old password no longer logs in.
        assertEquals(1, a.get().getInt("code"));
    }
}
