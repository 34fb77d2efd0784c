/*
 * Application entry point that, after the base setup, loads the dinovpn native library, takes
 * background tasks and the app-open manager from the Hilt entry point, runs the app and native
 * initializers and MMKV, then registers the app-open manager for activity callbacks and starts the
 * background tasks.
 */
package com.ixnoza.dinovpn;

import app.di.BaseApplication;

import com.ixnoza.dinovpn.Helpers.NativeHelper;
import com.ixnoza.dinovpn.Services.AdServices.AppOpenManager;
import com.tencent.mmkv.MMKV;

import core.BackgroundTasks;

import di.ApplicationEntryPoint;

import helpers.AppInitializer;

import qd.e_2;

import dagger.hilt.android.EntryPointAccessors;

import com.getkeepsafe.relinker.ReLinkerInstance;

public class mApplication extends BaseApplication {
    public BackgroundTasks backgroundTasks;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The library is loaded before NativeHelper.loadNative, whose native method cannot run
        // until it is loaded.
        new ReLinkerInstance().loadLibrary(this, "dinovpn", null, null);
        ApplicationEntryPoint appEntryPoint = EntryPointAccessors.fromApplication(this, ApplicationEntryPoint.class);
        backgroundTasks = appEntryPoint.backgroundTasks();
        appOpenManager = appEntryPoint.appOpenManager();
        AppInitializer.initialize(this);
        NativeHelper.loadNative();
        synchronized (e_2.class) {
            e_2.d(this, "");
        }
        MMKV.initialize(this);
        // Registering here is what lets the app-open manager track currentActivity, which it needs
        // when it shows an ad.
        registerActivityLifecycleCallbacks(appOpenManager);
        backgroundTasks.start();
    }
}
