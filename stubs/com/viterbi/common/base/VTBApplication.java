package com.viterbi.common.base;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Stand-in for the vendor base library's Application: a reachable instance, leaving the app, and
 * the hook that runs once the user has agreed to the privacy terms.
 */
public class VTBApplication extends Application {
    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Closes every open screen of the app. */
    public void exitApp() {
        ActivityUtils.finishAllActivities();
    }

    /** Runs after the privacy terms were agreed to; the stand-in has no third-party SDK to start. */
    public void onPrivacyAgreed() {
    }
}
