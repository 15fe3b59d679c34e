/*
 * Holds a process-wide Context that HttpClient reads for the package name.
 */
package app.weather.sdk.core;

import android.content.Context;

public class AppContext {

    public static Context context;
}
