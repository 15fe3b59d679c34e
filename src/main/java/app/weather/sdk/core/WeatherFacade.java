/*
 * Provides static entry points that check their arguments and then pass daily, hourly and
 * air-quality forecast requests to shared ForecastFetcher and AirClient objects, each created on
 * first use. Every method reports a null context or an empty location to the callback and returns.
 * A null lang defaults to Lang.ZH_HANS, and a null unit defaults to UnitSystem.METRIC where the
 * method takes one. Each request carries a fixed count: 7, 24 or 5.
 */
package app.weather.sdk.core;

import app.recipe.measure.Lang;
import app.recipe.measure.UnitSystem;
import app.recipe.steps.Instructions;
import app.weather.forecast.AirClient;
import app.weather.forecast.ForecastFetcher;
import app.recipe.ingredients.Ingredients;
import app.recipe.ingredients.Sections;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

public class WeatherFacade {

    @SuppressLint("StaticFieldLeak")
    private static volatile ForecastFetcher forecastFetcher;

    @SuppressLint("StaticFieldLeak")
    private static volatile AirClient airClient;

    /**
     * The method is synchronized on WeatherFacade.class and also locks the same monitor inside.
     * Java locks are reentrant, so the inner block simply re-enters the lock.
     */
    private static synchronized ForecastFetcher getForecastFetcher(Context context) {
        if (forecastFetcher == null) {
            synchronized (WeatherFacade.class) {
                if (forecastFetcher == null) {
                    forecastFetcher = new ForecastFetcher(context);
                }
            }
        }
        return forecastFetcher;
    }

    /**
     * Same as getForecastFetcher: the first caller's context is the one the AirClient keeps.
     */
    private static synchronized AirClient getAirClient(Context context) {
        if (airClient == null) {
            synchronized (WeatherFacade.class) {
                if (airClient == null) {
                    airClient = new AirClient(context);
                }
            }
        }
        return airClient;
    }

    public static void getDailyForecast(Context context, String location, Lang lang, UnitSystem unit, final DailyWeatherCallback callback) {
        // A null context with a null callback returns silently. Otherwise the error reaches the
        // callback before any other check runs.
        if (context == null) {
            if (callback == null) {
                return;
            }
            callback.onError(new Throwable(" Context can not be null "));
            return;
        }
        if (lang == null) {
            lang = Lang.ZH_HANS;
        }
        if (unit == null) {
            unit = UnitSystem.METRIC;
        }
        // This check catches both a null location and a zero-length one.
        if (TextUtils.isEmpty(location)) {
            if (callback != null) {
                callback.onError(new Throwable("Location can not be null"));
            }
            return;
        }
        // Requests 7 entries; this count is fixed here and cannot be chosen by the caller.
        getForecastFetcher(context).getDailyForecast(location,lang,unit,7,callback);
    }

    public static void getHourlyForecast(Context context, String location, Lang lang, UnitSystem unit, final HourlyWeatherCallback callback) {
        if (context == null) {
            if (callback == null) {
                return;
            }
            callback.onError(new Throwable(" Context can not be null "));
            return;
        }
        if (lang == null) {
            lang = Lang.ZH_HANS;
        }
        if (unit == null) {
            unit = UnitSystem.METRIC;
        }
        if (TextUtils.isEmpty(location)) {
            if (callback != null) {
                callback.onError(new Throwable("Location can not be null"));
            }
            return;
        }
        // Applies the same checks as getDailyForecast and requests 24 entries.
        getForecastFetcher(context).getHourlyForecast(location,lang,unit,24,callback);
    }

    /**
     * Takes no unit parameter, so only lang receives a default.
     */
    public static void getAirForecast(Context context, String location, Lang lang, final AirForecastCallback callback) {
        if (context == null) {
            if (callback == null) {
                return;
            }
            callback.onError(new Throwable(" Context can not be null "));
            return;
        }
        if (lang == null) {
            lang = Lang.ZH_HANS;
        }
        if (TextUtils.isEmpty(location)) {
            if (callback != null) {
                callback.onError(new Throwable("Location can not be null"));
            }
            return;
        }
        // Goes through AirClient instead of ForecastFetcher and requests 5 entries.
        getAirClient(context).getAirForecast(location, lang, 5, callback);
    }

    /**
     * On a failed argument check, these callbacks are invoked directly and synchronously from the
     * methods above. Success and any other errors come from the delegate.
     */
    public interface DailyWeatherCallback {
        void onSuccess(Ingredients data);
        void onError(Throwable error);
    }

    public interface HourlyWeatherCallback {
        void onSuccess(Sections data);
        void onError(Throwable error);
    }

    public interface AirForecastCallback {
        void onSuccess(Instructions data);
        void onError(Throwable error);
    }
}
