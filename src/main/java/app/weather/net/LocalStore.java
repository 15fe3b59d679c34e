/*
 * Reads and writes single values in the private preferences file named after the package plus
 * "_preferences", which it opens again on every call. Missing keys read as null for strings and 0
 * for longs. Writes use apply, so the new value is visible in memory at once and reaches disk
 * asynchronously.
 */
package app.weather.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's values in the app's default preferences.
 */
public class LocalStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
