/*
 * Keeps the running Application in a static field set in onCreate, with a public slot MainActivity
 * fills with itself.
 */
package com.dravevel.netutildemo.activities;

import android.app.Application;

public class DaqApplication extends Application {

    public static DaqApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }


    public static DaqApplication getInstance() {
        return instance;
    }

    public  MainActivity mainActivity;

    
}
