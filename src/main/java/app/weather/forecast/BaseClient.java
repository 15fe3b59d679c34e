/*
 * Holds the authorization and request-signing steps that forecast clients share. authorize keeps
 * one authorization token and its server time in static fields shared by every instance, loading
 * them from LocalStore on first use. It posts device details to ApiConfig.authUrl only when no
 * token is stored or the stored one is older than 15 days. signRequest adds the key id, a seconds
 * timestamp and a signature to a parameter map; subclasses call it after filling the map and
 * before sending.
 */
package app.weather.forecast;

import app.recipe.measure.Measurement;
import app.weather.config.ApiConfig;
import app.weather.sdk.core.AppContext;
import app.weather.sdk.core.SdkConfig;
import app.weather.net.DeviceInfo;
import app.weather.net.HttpClient;
import app.weather.net.LocalStore;
import app.weather.net.RequestSigner;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class BaseClient {

    protected Context context;
    private final String tokenKey = "he_l";
    private final String tokenTimeKey = "he_t";

    /**
     * These fields are static, so one fetched token serves every client instance in the process;
     * they mirror the he_l and he_t entries in LocalStore.
     */
    private static String cachedAuthToken;
    private static long cachedAuthTime;

    public BaseClient(Context context) {
        this.context = context;
        // Keeps the first application context that was set; later instances do not replace it.
        if (AppContext.context == null) {
            AppContext.context = context.getApplicationContext();
        }
    }

    void authorize(final AuthCallback callback) {

        // The store is read only while the in-memory token is empty, so an existing token is
        // loaded from disk once per process.
        if (TextUtils.isEmpty(cachedAuthToken)) {
            cachedAuthToken = LocalStore.getString(context, tokenKey);
            cachedAuthTime = LocalStore.getLong(context, tokenTimeKey);
        }

        // a stored authorization stays valid for 15 days
        if (!TextUtils.isEmpty(cachedAuthToken) && (System.currentTimeMillis() - cachedAuthTime) <= 15 * 24 * 3600 * 1000L) {
            callback.onComplete();
        } else {
            String deviceId = DeviceInfo.getDeviceId(context);
            String androidId = DeviceInfo.getAndroidId(context);
            String sim = DeviceInfo.getSim();
            String mac = DeviceInfo.getWifiMac(context);
            String other = DeviceInfo.getOther(context);
            Map<String, String> params = new HashMap<>();
            params.put("deviceId", deviceId);
            params.put("androidId", androidId);
            params.put("sim", sim);
            params.put("wifiMac", mac);
            params.put("other", other);
            signRequest(params);

            final String url = ApiConfig.authUrl;
            HttpClient.getInstance().post(url, params, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Measurement meas = new Gson().fromJson(result, Measurement.class);
                        if (meas == null) {
                            meas = new Measurement();
                        }
                        if ("ok".equals(meas.getStatus())) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                            // The token's timestamp comes from the server's yyyyMMddHHmmss time. A
                            // missing or malformed value throws, the exception is swallowed below,
                            // and nothing is stored.
                            Date date = sdf.parse(meas.getServerTime());
                            if (!TextUtils.isEmpty(meas.getToken())) {
                                LocalStore.putString(context, tokenKey, meas.getToken());
                                LocalStore.putLong(context, tokenTimeKey, date.getTime());
                                cachedAuthToken = meas.getToken();
                                cachedAuthTime = date.getTime();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // onComplete runs on success, on a non-ok status and on any parse failure
                    // alike, so callers go on even without a fresh token.
                    if (callback != null) callback.onComplete();
                }

                @Override
                public void onError(Throwable throwable) {
                    // A network failure also completes the callback rather than reporting an
                    // error.
                    if (callback != null) callback.onComplete();
                }
            });
        }

    }

    void signRequest(Map<String, String> params) {
        // Without both a secret and a key id, the map is left untouched and the request goes out
        // unsigned.
        if (params != null &&
                !TextUtils.isEmpty(SdkConfig.getSecret()) &&
                !TextUtils.isEmpty(SdkConfig.getKeyId())) {
            // Empty keys are gathered first and removed afterwards, because removing them inside
            // the entrySet loop would throw ConcurrentModificationException.
            List<String> emptyKeys = new ArrayList<>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    emptyKeys.add(entry.getKey());
                }
            }
            for (String k : emptyKeys) {
                params.remove(k);
            }
            params.put("username", SdkConfig.getKeyId());
            // This is whole seconds since the epoch; for example, 12,345,678 ms becomes "12345".
            params.put("t", "" + System.currentTimeMillis() / 1000);
            // key is removed and sign is added last, so the signature covers username, t and the
            // non-empty request values, but not key.
            params.remove("key");
            String sign = RequestSigner.sign(params, SdkConfig.getSecret());
            params.put("sign", sign);
        }
    }

    /**
     * Called once per authorize call when authorization is settled, whatever its outcome.
     */
    interface AuthCallback {
        void onComplete();
    }
}
