package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the vendor's ad manager. It shows no ads: the config and the splash ad report
 * back at once, so the app goes on, and banners and interstitials show nothing.
 */
public class AdManager {
    public interface SplashAdCallback {
        void onAdFinished();
    }

    public interface AdConfigCallback {
        void onConfigLoaded();
    }

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAdConfig(Activity activity, String channelType, AdConfigCallback callback) {
        callback.onConfigLoaded();
    }

    public void showSplashAd(Activity activity, ViewGroup container, SplashAdCallback callback) {
        callback.onAdFinished();
    }

    public boolean isShowingAd() {
        return false;
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showInterstitial(Activity activity) {
    }
}
