/*
 * Sets up app-wide services when the process starts: a Timber log tree, the GreenDao database
 * file, screen metrics and the component holder, in that order. It then registers activity
 * callbacks that start an ImmersionBar for each created activity and destroy it when that activity
 * is destroyed.
 */
package com.lanvaro.v12.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.lib.db.GreenDaoHelper;
import com.lanvaro.lib.di.ComponentHolder;
import com.lanvaro.lib.util.ActivityLifecycleAdapter;
import com.lanvaro.lib.util.ScreenInfo;
import com.lanvaro.v12.ui.activity.V12DeviceActivity;

import timber.log.Timber;

public class App extends Application {

    private static final String DB_NAME = "pxn_v12.db";

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted first, so Timber logging from the init calls below has a tree to go to instead
        // of being dropped.
        initLog();
        GreenDaoHelper.instance.init(this, DB_NAME);
        ScreenInfo.instance.init(this);
        ComponentHolder.instance.init(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Only the device activity gets a dark status-bar font; every other activity gets
                // ImmersionBar defaults.
                if (activity instanceof V12DeviceActivity) {
                    ImmersionBar.with(activity)
                            .statusBarDarkFont(true)
                            .init();
                } else {
                    ImmersionBar.with(activity).init();
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ImmersionBar.with(activity).destroy();
            }
        });
    }

    private void initLog() {
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Replaces the caller's tag with one fixed tag, so all app logs can be filtered
                // under App-V12.
                super.log(priority, "App-V12", message, t);
            }
        });
    }
}
