/*
 * Receives a request's result as a list of values, or its failure.
 */
package app.weather.forecast;

import java.util.List;

public interface ListCallback<T> {
    void onSuccess(List<T> list);
    void onError(Throwable throwable);
}
