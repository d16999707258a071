package com.lantenix;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.lantenix.db.Stores;
import com.lantenix.utils.LogUtil;
import com.lantenix.utils.SoundPoolUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: holds the instance the utils use as their Context and starts the services
 * nothing else starts (the book database, push and logging).
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Stores.install(this);
        LogUtil.init((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        JPushInterface.init(this);
        // Loads the sound effects now, so they are ready when a screen first plays one.
        SoundPoolUtil.getInstance();
    }
}
