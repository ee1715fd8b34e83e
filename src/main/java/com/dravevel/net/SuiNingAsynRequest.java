package com.dravevel.net;

import android.content.ContentValues;
import android.content.Context;

import com.dravevel.net_module.NetAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;

/**
 * Base for asynchronous requests. Subclasses must build their own request parameters.
 */
public abstract class SuiNingAsynRequest extends NetAsynRequest {
    public SuiNingAsynRequest(String tag, String url, NetCallback netCallback, Context context) {
        super(tag, url, netCallback, context);
    }

    public SuiNingAsynRequest(String tag, String url, NetCallback netCallback, NetErrorHandle netErrorHandle, Context context) {
        super(tag, url, netCallback, netErrorHandle, context);
    }

    public SuiNingAsynRequest(String tag, String url, Class resultEntityClass, NetCallback netCallback, Context context) {
        super(tag, url, resultEntityClass, netCallback, context);
    }

    public SuiNingAsynRequest(String tag, String url, Class resultEntityClass, NetErrorHandle netErrorHandle, Context context) {
        super(tag, url, resultEntityClass, netErrorHandle, context);
    }

    public SuiNingAsynRequest(String tag, String url, Class resultEntityClass, NetErrorHandle netErrorHandle, NetCallback netCallback, Context context) {
        super(tag, url, resultEntityClass, netErrorHandle, netCallback, context);
    }

    private Context context;
    /**
     * A fresh map per request instance, for subclasses to fill in getRequestValues.
     */
    protected ContentValues values = new ContentValues();

    /**
     * Declared abstract again so that every subclass must supply its parameters instead of
     * inheriting the parent's.
     */
    @Override
    public abstract ContentValues getRequestValues();
}
