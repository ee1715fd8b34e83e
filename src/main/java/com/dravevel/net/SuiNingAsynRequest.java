/*
 * Abstract base for asynchronous requests. Each constructor forwards its URL, method, optional
 * result class, error handler, callback and Context unchanged to NetAsynRequest. The class adds a
 * ContentValues for each instance and declares getRequestValues abstract again, so every concrete
 * subclass has to build the request parameters itself.
 */
package com.dravevel.net;

import android.content.ContentValues;
import android.content.Context;

import com.dravevel.net_module.NetAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;

public abstract class SuiNingAsynRequest extends NetAsynRequest {
    public SuiNingAsynRequest(String url, String method, NetCallback netCallback, Context context) {
        super(url, method, netCallback, context);
    }

    public SuiNingAsynRequest(String url, String method, NetCallback netCallback, NetErrorHandle netErrorHandle, Context context) {
        super(url, method, netCallback, netErrorHandle, context);
    }

    public SuiNingAsynRequest(String url, String method, Class resultEntityClass, NetCallback netCallback, Context context) {
        super(url, method, resultEntityClass, netCallback, context);
    }

    public SuiNingAsynRequest(String url, String method, Class resultEntityClass, NetErrorHandle netErrorHandle, Context context) {
        super(url, method, resultEntityClass, netErrorHandle, context);
    }

    public SuiNingAsynRequest(String url, String method, Class resultEntityClass, NetErrorHandle netErrorHandle, NetCallback netCallback, Context context) {
        super(url, method, resultEntityClass, netErrorHandle, netCallback, context);
    }

    private Context context;
    /**
     * Each instance starts with its own empty ContentValues that subclasses can fill; nothing in
     * this class writes to it.
     */
    protected ContentValues values = new ContentValues();

    @Override
    public abstract ContentValues getRequestValues();
}
