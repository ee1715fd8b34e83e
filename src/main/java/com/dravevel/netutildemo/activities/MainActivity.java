/*
 * Starts three requests to the scenery server when the activity is created and only logs their
 * results. getData fires them without waiting: getSceneryDetail and getAroundSync each run a
 * blocking NetModel call on a new thread, and getAroundAsync hands a callback to NetModel's
 * asynchronous method, so the three log lines can appear in any order. The activity also registers
 * itself on DaqApplication while it lives.
 */
package com.dravevel.netutildemo.activities;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.net_module.NetRequest;
import com.dravevel.netutildemo.R;
import com.dravevel.netutildemo.entities.AroundResource;
import com.dravevel.netutildemo.entities.XianNetRequest;
import com.dravevel.netutildemo.utils.Consts;
import com.dravevel.netutildemo.utils.L;

public class MainActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Publishes this activity on the application object; each new onCreate overwrites the
        // previous reference, and onDestroy clears it.
        DaqApplication.getInstance().mainActivity = this;

        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points to this activity, so a newer
        // instance that already replaced it in onCreate is not wiped.
        if (DaqApplication.getInstance().mainActivity == this) {
            DaqApplication.getInstance().mainActivity = null;
        }
    }

    /**
     * Each call returns at once; none reports back here, and nothing updates the layout.
     */
    private void getData() {

        getSceneryDetail();

        getAroundSync();

        getAroundAsync();
    }

    /**
     * lang and siteCode are added by hand here. getAroundSync gets them from XianNetRequest
     * instead.
     */
    private void getAroundAsync() {
        // The third constructor argument is the callback whose onResponse logs the HttpResultBean;
        // the activity itself is passed last. The parameters come from the getRequestValues
        // override below.
        NetModel.getInstance().ascyRequestData(new NetAsynRequest(Consts.BASE_URL + "/api/scenery/pageAround", "POST", new NetCallback(AroundResource.class) {

            @Override
            public void onResponse(HttpResultBean response) {
                L.i("netdemo", "HttpResultBean==" + response);
            }
        }, this) {
            @Override
            public ContentValues getRequestValues() {
                ContentValues values = new ContentValues();
                values.put("lang", "cn");
                values.put("siteCode", "xazxwApp");

                values.put("latitude", "34.354303");
                values.put("longitude", "108.925985");
                values.put("distance", 5);
                values.put("sourceType", "SCENERY,HOTEL");
                return values;
            }
        });
    }

    private void getAroundSync() {
        // A plain thread runs the request because requestDatas hands back its HttpResultBean
        // directly, so it blocks until done; the result is only logged on that thread.
        new Thread() {
            @Override
            public void run() {
                HttpResultBean httpResultBean = NetModel.getInstance().requestDatas(new XianNetRequest(Consts.BASE_URL + "/api/scenery/pageAround", "POST", AroundResource.class) {
                    @Override
                    public ContentValues getRequestValues() {
                        // Writes into the inherited values field, which belongs to this request
                        // object, so repeated calls overwrite the same four keys instead of
                        // building a new set.
                        values.put("latitude", "34.354303");
                        values.put("longitude", "108.925985");
                        values.put("distance", 5);
                        values.put("sourceType", "SCENERY,HOTEL");//其中景点code为SCENERY，酒店code为HOTEL
                        return values;
                    }
                });
                L.i("netdemo","HttpResultBean === "+httpResultBean);
            }
        }.start();
    }

    private void getSceneryDetail() {
        new Thread() {
            @Override
            public void run() {
                // Uses NetRequest directly, not XianNetRequest, so lang and siteCode are supplied
                // from Consts in getRequestValues; the result comes back as a fastjson JSONObject.
                JSONObject detail = NetModel.getInstance().requestData(new NetRequest(Consts.BASE_URL + "/api/scenery/detailById", "GET") {//get请求
                    @Override
                    public ContentValues getRequestValues() {
                        ContentValues values = new ContentValues();
                        values.put("lang", Consts.LANG_CN);
                        values.put("siteCode", Consts.SITE_CODE);
                        // Put as a long, so it goes into the ContentValues as a Long rather than
                        // text.
                        values.put("sceneryId", 970961505408487437L);
                        return values;
                    }
                });
                L.i("netdemo","detail == " + detail);
            }
        }.start();
    }
}
