package com.dravevel.net;

import android.content.ContentValues;

import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetRequest;

public abstract  class SuiNingNetRequest extends NetRequest {
    /**
     * A per-instance parameter map for subclasses to fill.
     */
    protected ContentValues values = new ContentValues();
    public SuiNingNetRequest(String url, String tag) {
        super(url, tag);
    }

    public SuiNingNetRequest(String url, String tag, NetErrorHandle netErrorHandle) {
        super(url, tag, netErrorHandle);
    }

    public SuiNingNetRequest(String url, String tag, Class resultEntityClass) {
        super(url, tag, resultEntityClass);
    }

    public SuiNingNetRequest(String url, String tag, Class resultEntityClass, NetErrorHandle netErrorHandle) {
        super(url, tag, resultEntityClass, netErrorHandle);
    }
    @Override
    public ContentValues getRequestValues() {
        // Request values are exactly the parent's request body; subclasses override this to send
        // other parameters.
        ContentValues sxcontentValues = super.getRequestBody();
        return sxcontentValues;
    }

}
