package com.viterbi.common.prefs;

import android.content.Context;

/**
 * Stand-in for the vendor base library's store of the privacy-consent flag.
 */
public class PrivacyPreferences {
    private static final String NAME = "privacy";
    private static final String KEY_AGREED = "agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
