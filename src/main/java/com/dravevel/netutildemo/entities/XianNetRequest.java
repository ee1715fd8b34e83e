/*
 * Base for requests that must carry lang and siteCode: subclasses such as the one in MainActivity
 * fill the protected values field, and getRequestBody adds the two keys to whatever the parent
 * body holds.
 */
package com.dravevel.netutildemo.entities;

import android.content.ContentValues;

import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetRequest;

public abstract class XianNetRequest extends NetRequest {

    protected ContentValues values = new ContentValues();


    public XianNetRequest(String url, String method) {
        super(url, method);
    }

    public XianNetRequest(String url, String method, NetErrorHandle errorHandle) {
        super(url, method, errorHandle);
    }

    public XianNetRequest(String url, String method, Class clazz) {
        super(url, method, clazz);

    }

    public XianNetRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle) {
        super(url, method, clazz, netErrorHandle);
    }

    @Override
    public ContentValues getRequestBody() {

        ContentValues v = super.getRequestBody();
        // Literals, not Consts.LANG_CN and Consts.SITE_CODE, so editing Consts does not change
        // them; put replaces any earlier lang or siteCode value.
        v.put("lang", "cn");
        v.put("siteCode", "xazxwApp");

        return v;
    }


}
