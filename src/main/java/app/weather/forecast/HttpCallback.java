/*
 * Receives the text body of a finished HTTP request, or its failure.
 */
package app.weather.forecast;

public interface HttpCallback {
    void onSuccess(String result);
    void onError(Throwable throwable);
}
