/*
 * Stand-in for the JPush client's JCommonService (cn.jpush.android.service), which is not served
 * here: the service the app extends so the client can run in its process. It binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
