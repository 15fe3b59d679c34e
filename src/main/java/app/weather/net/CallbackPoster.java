package app.weather.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands results from OkHttp's threads to the main thread.
 */
public class CallbackPoster {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CallbackPoster create() {
        return new CallbackPoster();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
