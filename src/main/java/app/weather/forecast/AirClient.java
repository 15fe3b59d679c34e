/*
 * Fetches an air-quality forecast for a location and turns the server's line-based text reply into
 * an Instructions object. Each request first waits on the inherited authorize step. It then adds
 * location, language and gzip parameters, signs them with signRequest and sends a GET through the
 * shared HttpClient. The first list element of the reply is split into lines, and each line's
 * prefix picks how it is parsed: as labels, as a header of length-prefixed fields, or as
 * pipe-separated steps. The assembled result, or an error, goes to the caller's
 * WeatherFacade.AirForecastCallback.
 */
package app.weather.forecast;

import app.recipe.Labels;
import app.recipe.Recipe;
import app.recipe.measure.Lang;
import app.recipe.measure.ResultCode;
import app.recipe.steps.Instructions;
import app.weather.config.ApiConfig;
import app.weather.sdk.core.WeatherFacade;
import app.weather.net.HttpClient;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirClient extends BaseClient {

    public AirClient(Context context) {
        super(context);
    }

    /**
     * Delegates unchanged to fetchAirForecast, so both entry points behave the same.
     */
    public void getAirForecast(String input, Lang lang,
                               int days, WeatherFacade.AirForecastCallback callback) {
        fetchAirForecast(input, lang, days, callback);
    }

    public void fetchAirForecast(final String location, final Lang lang,
                                 final int days, final WeatherFacade.AirForecastCallback callback) {
        // The request is built only inside onComplete. authorize calls it both when a stored
        // authorization is still valid and after an authorization request ends, whether or not
        // that request succeeded, so the forecast is attempted after every authorize call.
        this.authorize(new BaseClient.AuthCallback() {
            @Override
            public void onComplete() {
                Map<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("gzip", "y");
                // Signing must come after every other parameter is added, because signRequest
                // computes the signature over the map as it stands at that moment and also drops
                // empty values.
                signRequest(params);

                String url = ApiConfig.baseUrl + "air/3d";
                // Only a value of exactly 5 selects the five-day endpoint; any other days value,
                // such as 7 or 0, falls back to the three-day one.
                if (days == 5) {
                    url = ApiConfig.baseUrl + "air/5d";
                }
                HttpClient.getInstance().get(url, params, new ListCallback<String>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // Only the first element of the list is read, since it carries the whole
                        // reply as newline-separated lines.
                        if (list != null && list.size() > 0) {
                            String[] rs = list.get(0).split("\n");
                            // len and pos are shared by the header and step parsers but are reset
                            // for every field, so they carry nothing from one line to the next.
                            int len = 0;
                            int pos = 0;
                            Labels labels = null;
                            Instructions weather = new Instructions();
                            Recipe header = new Recipe();
                            List<String> primary = new ArrayList<>();
                            List<String> secondary = new ArrayList<>();
                            List<Instructions.Step> steps = new ArrayList<>();
                            for (int i = 0; i < rs.length; i++) {
                                String line = rs[i];
                                // The first line holds the result code and is still tested against
                                // the prefixes below. Each prefix is looked for on the whole line, not
                                // on what an earlier branch left of it.
                                if (i == 0) {
                                    // ResultCode.fromCode receives the entire first line, and the
                                    // code it returns later decides between onSuccess and onError.
                                    weather.setResultCode(ResultCode.fromCode(line));
                                }
                                // primary labels
                                if (line.startsWith("RS")) {
                                    // Drops the two-character prefix and splits the rest on pipes,
                                    // so a line "RSa|b" adds "a" and "b" to the primary labels.
                                    line = line.substring(2);
                                    List<String> temp = Arrays.asList(line.split("\\|"));
                                    primary.addAll(temp);
                                }

                                // secondary labels
                                if (rs[i].startsWith("RL")) {
                                    line = line.substring(2);
                                    List<String> temp = Arrays.asList(line.split("\\|"));
                                    secondary.addAll(temp);
                                }

                                // header
                                if (rs[i].startsWith("B")) {
                                    // The header holds exactly two length-prefixed fields, update
                                    // time then description. For the line "B003abc002xy", the
                                    // first pass reads hex 003 = 3 characters "abc" and leaves
                                    // "002xy"; the second pass reads 2 characters, "xy".
                                    line = line.substring(1);
                                    for (int j = 0; j < 2; j++) {
                                        // each field is a 3-digit hex length followed by its value
                                        pos = 0;
                                        // An exhausted line is replaced by "000", so any remaining
                                        // field reads as length zero and ends up null instead of
                                        // throwing.
                                        if (TextUtils.isEmpty(line)) line = "000";
                                        // The length is base 16, so "01A" means 26 characters. A
                                        // non-hex prefix throws NumberFormatException, and a line
                                        // shorter than its declared length throws
                                        // StringIndexOutOfBoundsException; neither is caught here.
                                        len = Integer.valueOf(line.substring(pos, pos + 3), 16);
                                        String value = "";
                                        if (len > 0) {
                                            value = line.substring(pos + 3, pos + 3 + len);
                                        }
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        // Because pos always restarts at 0, this is just the count
                                        // of characters consumed, and cutting them off brings the
                                        // next field to the front.
                                        pos = pos + 3 + len;
                                        line = line.substring(pos);

                                        switch (j) {
                                            case 0:
                                                header.setUpdateTime(value);
                                                break;
                                            case 1:
                                                header.setDescription(value);
                                                break;
                                        }
                                    }
                                }
                                // step
                                if (rs[i].startsWith("F")) {
                                    line = line.substring(1);
                                    // Each pipe-separated item is one step with its own five
                                    // fields, read the same way as the header.
                                    List<String> temp = Arrays.asList(line.split("\\|"));
                                    for (int j = 0; j < temp.size(); j++) {
                                        Instructions.Step step = new Instructions.Step();
                                        String sub = temp.get(j);
                                        // Fields come in a fixed order: image, note, time,
                                        // category, tip. An item with fewer fields gets null for
                                        // the missing ones.
                                        for (int k = 0; k < 5; k++) {
                                            pos = 0;
                                            if (TextUtils.isEmpty(sub)) sub = "000";
                                            len = Integer.valueOf(sub.substring(pos, pos + 3), 16);
                                            String value = "";
                                            if (len > 0) {
                                                value = sub.substring(pos + 3, pos + 3 + len);
                                            }
                                            if (TextUtils.isEmpty(value)) {
                                                value = null;
                                            }
                                            pos = pos + 3 + len;
                                            sub = sub.substring(pos);

                                            switch (k) {
                                                case 0:
                                                    step.setImage(value);
                                                    break;
                                                case 1:
                                                    step.setNote(value);
                                                    break;
                                                case 2:
                                                    step.setTime(value);
                                                    break;
                                                case 3:
                                                    step.setCategory(value);
                                                    break;
                                                case 4:
                                                    step.setTip(value);
                                                    break;
                                            }
                                        }
                                        // Steps accumulate across all F lines in the order they
                                        // appear.
                                        steps.add(step);
                                    }
                                }
                            }
                            // Labels and steps are attached even when empty, so a reply holding
                            // only a result code still yields non-null lists.
                            labels = new Labels();
                            labels.setPrimary(primary);
                            labels.setSecondary(secondary);
                            weather.setRecipe(header);
                            weather.setLabels(labels);
                            weather.setDays(steps);

                            if (callback != null) {
                                // NO_DATA counts as success, so callers can receive a weather
                                // object whose lists are empty; any other code becomes an error
                                // that names it.
                                if (weather.getResultCode() == ResultCode.OK) {
                                    callback.onSuccess(weather);
                                } else if (weather.getResultCode() == ResultCode.NO_DATA) {
                                    callback.onSuccess(weather);
                                } else {
                                    callback.onError(new RuntimeException("Air daily data is empty, " + weather.getResultCode()));
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport errors from HttpClient are passed through unchanged.
                        if (callback != null)
                            callback.onError(throwable);
                    }
                });
            }
        });
    }

}
