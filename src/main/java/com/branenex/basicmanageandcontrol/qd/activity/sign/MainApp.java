/*
 * Application subclass that, when the app starts, publishes itself in the static instance field
 * and installs the crash handler before any activity runs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.app.Application;

import com.tencent.authsdk.AuthSDKApi;

public class MainApp extends Application {
    public static MainApp instance = null;
    private AuthSDKApi authSdkApi = null;

    public MainApp() {
        super();
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }
}
