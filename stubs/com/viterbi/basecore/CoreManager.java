package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the vendor's ad core. It shows nothing; actions gated by an ad go on at once. The
 * personalised-ads choice is kept in the app's preferences.
 */
public class CoreManager {
    public interface ActionCallback {
        void onAction();
    }

    private static final CoreManager INSTANCE = new CoreManager();
    private static final String PREFS = "core_manager";
    private static final String KEY_PERSONALIZED = "personalized";

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
    }

    public void resume(Activity activity, CoreScene scene) {
    }

    public void attach(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showBeforeAction(Activity activity, ActionCallback callback) {
        callback.onAction();
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }
}
