/*
 * Sends HTTP GET and form POST requests through one shared OkHttpClient and hands each outcome to
 * the caller's callback through a CallbackPoster. getInstance creates the Gson, OkHttpClient and
 * CallbackPoster statics before the HttpClient itself, so get and post depend on those fields
 * already being set. Both methods add the same client headers, plus a bid header when
 * AppContext.context is set, and then enqueue the call asynchronously. Results and errors are
 * posted through the poster rather than called back directly on OkHttp's thread; get wraps the
 * body text in a one-element list, and post passes the raw string.
 */
package app.weather.net;

import app.weather.sdk.core.AppContext;
import app.weather.sdk.core.SdkConfig;

import app.weather.forecast.HttpCallback;
import app.weather.forecast.ListCallback;

import android.os.Build;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {
    /**
     * These are shared static state, marked volatile so the unlocked null check in getInstance
     * sees writes made inside the lock.
     */
    private static volatile HttpClient instance;
    private static volatile OkHttpClient httpClient;
    private static volatile Gson gson;
    private static volatile CallbackPoster callbackPoster;

    /**
     * The outer null check skips the lock once an instance exists. Inside the lock, each field is
     * created only if it is absent, so repeated calls reuse the same OkHttpClient and poster.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (gson == null) {
                    gson = new Gson();
                }

                if (httpClient == null) {
                    httpClient = new OkHttpClient.Builder()
                            .build();
                }

                if (callbackPoster == null) {
                    callbackPoster = CallbackPoster.create();
                }

                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    private HttpClient() {
    }

    /**
     * The query string is built by hand. For example, with input {a=1, b=2} and url .../now, the
     * result is .../now?a=1&b=2, in the map's key iteration order. A null or empty map leaves url
     * unchanged, because the loop adds nothing.
     */
    public <T> void get(String url, Map<String, String> input, final ListCallback<T> callback) {
        try {
            if (input != null) {
                StringBuilder urlBuilder = new StringBuilder(url);
                boolean firstParam = true;
                for (String k : input.keySet()) {
                    if (firstParam) {
                        urlBuilder.append("?").append(k).append("=").append(input.get(k));
                        firstParam = false;
                    } else {
                        urlBuilder.append("&").append(k).append("=").append(input.get(k));
                    }
                }
                url = urlBuilder.toString();
            }
            Request.Builder requestBuilder = new Request.Builder().get().url(url)
                    .addHeader("client", "android")
                    .addHeader("SdkVersion", "4.11")
                    .addHeader("version", Build.VERSION.RELEASE);
            // The bid and keyId headers are added only after the app context has been stored.
            // keyId is read from SdkConfig at this moment, so SdkConfig.setKeys must run before
            // this call.
            if (AppContext.context != null) {
                String bid = AppContext.context.getPackageName();
                requestBuilder.addHeader("bid", bid);
                String keyId = SdkConfig.getKeyId();
                requestBuilder.addHeader("keyId", keyId);
            }
            final Request request = requestBuilder.build();

            // The call is asynchronous: get returns at once, and the outcome arrives later through
            // callbackPoster.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // If either the callback or the poster is null, the outcome is dropped without
                    // any report.
                    if (callback != null && callbackPoster != null) {
                        callbackPoster.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String json = null;
                        if (response.body() != null) {
                            // string() reads the whole body into memory. A missing body leaves
                            // json null, and that null is still delivered as the single list
                            // element.
                            json = response.body().string();
                        }
                        // The text is passed on unparsed as the only element of a raw list,
                        // whatever T the callback declares.
                        List data = new ArrayList<>();
                        data.add(json);
                        if (callback != null && callbackPoster != null) {
                            callbackPoster.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(data);
                                }
                            });
                        }
                    } catch (final Exception e) {
                        // This branch is reached by any exception from reading the body or posting
                        // the success runnable, not only by parse errors.
                        if (callback != null && callbackPoster != null) {
                            callbackPoster.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(new RuntimeException(" Parse weather data (json format) occurred JSONException ", e));
                                }
                            });
                        }
                    } finally {
                        try {
                            // Closing in finally releases the connection whether reading succeeded
                            // or failed; any exception from close is ignored.
                            response.close();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (final Exception e) {
            // This catches exceptions thrown while building or enqueuing the request, such as an
            // invalid url rejected by Request.Builder. They are reported through the same poster
            // path as network failures.
            if (callback != null && callbackPoster != null) {
                callbackPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new RuntimeException(" Request weather data occurred unexpected exception ", e));
                    }
                });
            }
        }
    }

    /**
     * Sends a form-encoded body. Unlike get, it never sends keyId, and errors while building the
     * request are not caught.
     */
    public void post(String url, Map<String, String> input, final HttpCallback callback) {
        // Each map entry becomes one form field; a null input sends an empty form body.
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (input != null) {
            for (String k : input.keySet()) {
                formBodyBuilder.add(k, input.get(k));
            }
        }
        Request.Builder requestBuilder = new Request.Builder().post(formBodyBuilder.build())
                .url(url)
                .addHeader("client", "android")
                .addHeader("SdkVersion", "4.11")
                .addHeader("version", Build.VERSION.RELEASE);

        if (AppContext.context != null) {
            String packageName = AppContext.context.getPackageName();
            requestBuilder.addHeader("bid", packageName);
        }
        Request request = requestBuilder.build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback != null && callbackPoster != null) {
                    callbackPoster.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // The response stays open until the posted runnable reads it, so the body is read
                // on the poster's side rather than in this OkHttp callback. When nothing will
                // consume the response, the else branch closes it right away.
                if (callback != null && callbackPoster != null) {
                    callbackPoster.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A null body throws inside this try block and is reported through
                                // onError instead of onSuccess.
                                callback.onSuccess(response.body().string());
                            } catch (Exception e) {
                                callback.onError(e);
                            } finally {
                                try {
                                    response.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                } else {
                    response.close();
                }
            }
        });
    }

}
