/*
 * Synchronous counterpart of the async base. Its constructors pass straight through to NetRequest,
 * and getRequestValues is implemented here rather than left abstract.
 */
package com.dravevel.net;

import android.content.ContentValues;

import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetRequest;

public abstract  class SuiNingNetRequest extends NetRequest {
    /**
     * Each instance gets its own empty ContentValues that subclasses can use.
     */
    protected ContentValues values = new ContentValues();
    public SuiNingNetRequest(String url, String method) {
        super(url, method);
    }

    public SuiNingNetRequest(String url, String method, NetErrorHandle netErrorHandle) {
        super(url, method, netErrorHandle);
    }

    public SuiNingNetRequest(String url, String method, Class resultEntityClass) {
        super(url, method, resultEntityClass);
    }

    public SuiNingNetRequest(String url, String method, Class resultEntityClass, NetErrorHandle netErrorHandle) {
        super(url, method, resultEntityClass, netErrorHandle);
    }
    @Override
    public ContentValues getRequestValues() {
        // The result comes from NetRequest.getRequestBody; the values field is not read by this
        // method.
        return super.getRequestBody();
    }

}
