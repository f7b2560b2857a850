/*
 * Passes the Application to Manager once per process, right after super.onCreate and before any
 * activity starts.
 */
package com.cocos.game;

import android.app.Application;

import com.common.proxy.Manager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Manager.OnApplicationCreate(this);
    }
}
