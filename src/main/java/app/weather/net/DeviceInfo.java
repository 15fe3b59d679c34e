/*
 * Gathers device identifiers as strings, each method falling back to an empty string so callers
 * never receive null. getDeviceId and getWifiMac catch any RuntimeException, such as a
 * SecurityException when a permission is missing, and return empty. getSim reads the shared
 * AppContext.context rather than a passed Context, and returns empty when that is unset.
 */
package app.weather.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.weather.sdk.core.AppContext;

/**
 * What the device tells about itself for the authorisation request; empty where it tells nothing
 * (no permission, no service).
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public class DeviceInfo {

    public static String getDeviceId(Context context) {
        try {
            // A null TelephonyManager throws a NullPointerException on the next call, which the
            // catch below turns into an empty string.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(tm.getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getSim() {
        // Without a context set on AppContext the service cannot be reached, so empty is returned.
        if (AppContext.context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) AppContext.context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : orEmpty(tm.getSimOperator());
    }

    public static String getWifiMac(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return orEmpty(wm.getConnectionInfo().getMacAddress());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getOther(Context context) {
        // Joins the two Build strings with one space. Unlike the other methods, this one does not
        // go through orEmpty.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    // Turns null into "" and leaves any other string, including an empty one, unchanged.
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
