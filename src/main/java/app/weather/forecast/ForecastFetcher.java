/*
 * Fetches daily and hourly forecasts over HTTP and decodes a line-based, length-prefixed text
 * payload into an Ingredients result (daily) or a Sections result (hourly), which is then handed
 * to a WeatherFacade callback. Each fetch first calls authorize from the base client. Only inside
 * its completion callback does it build a parameter map, sign it, pick an endpoint from the
 * requested span and issue a GET through the HttpClient singleton. In the payload, the first line
 * carries the result code, and lines prefixed B, F or H, RS and RL carry the update block, the
 * per-entry records and two label lists. The two fetch paths share no mutable state; every
 * response builds its own parser objects.
 */
package app.weather.forecast;

import app.recipe.Labels;
import app.recipe.Recipe;
import app.recipe.measure.Lang;
import app.recipe.measure.ResultCode;
import app.recipe.measure.UnitSystem;
import app.recipe.ingredients.Ingredients;
import app.recipe.ingredients.Ingredients.Ingredient;
import app.recipe.ingredients.Sections;
import app.recipe.ingredients.Sections.Section;
import app.weather.config.ApiConfig;
import app.weather.sdk.core.WeatherFacade;
import app.weather.net.HttpClient;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Each call runs asynchronously through authorize and HttpClient, so results arrive only through
 * the supplied callback and never as return values.
 */
public class ForecastFetcher extends BaseClient {

    /**
     * The context is passed straight to the base client; this class keeps no fields of its own.
     */
    public ForecastFetcher(Context context) {
        super(context);
    }

    /**
     * Delegates unchanged to fetchHourlyForecast, so both entry points share the same span
     * handling and parsing.
     */
    public void getHourlyForecast(String location, Lang lang,
                                  UnitSystem unitSystem,
                                  int hours, WeatherFacade.HourlyWeatherCallback callback) {
        fetchHourlyForecast(location, lang, unitSystem, hours, callback);
    }

    /**
     * Delegates unchanged to fetchDailyForecast; days is mapped to an endpoint there, not here.
     */
    public void getDailyForecast(String location, Lang lang,
                                 UnitSystem unitSystem,
                                 int days, WeatherFacade.DailyWeatherCallback callback) {
        fetchDailyForecast(location, lang, unitSystem, days, callback);
    }

    /**
     * Decodes the daily payload into one Ingredient per record, together with a Recipe holding the
     * update block and a Labels pair. These are all attached to a single Ingredients object. Days
     * selects the endpoint: 3, 7, 10 and 15 are recognised, and any other value falls back to the
     * 3-day endpoint.
     */
    public void fetchDailyForecast(String location, Lang lang,
                                   UnitSystem unitSystem,
                                   int days, WeatherFacade.DailyWeatherCallback dailyWeatherCallback) {
        // The request is built inside onComplete, so nothing is sent until authorization reports
        // completion.
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                // Location, language code, unit symbol and the gzip flag are all sent as query
                // parameters on the same map that is signed below.
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("lang", lang.getCode());
                params.put("unit", unitSystem.getSymbol());
                params.put("gzip", "y");
                // Called only after all four parameters are in place, so signRequest sees the
                // complete map; any parameter added after this line would be outside what it
                // receives.
                signRequest(params);
                String url;
                // Only exact matches pick a longer range, for example days = 7 gives weather/7d,
                // while days = 5 or 0 falls through to the default.
                switch (days) {
                    case 3:
                        url = ApiConfig.baseUrl + "weather/3d";
                        break;
                    case 7:
                        url = ApiConfig.baseUrl + "weather/7d";
                        break;
                    case 10:
                        url = ApiConfig.baseUrl + "weather/10d";
                        break;
                    case 15:
                        url = ApiConfig.baseUrl + "weather/15d";
                        break;
                    // Unsupported spans quietly become the 3-day request instead of failing.
                    default:
                        url = ApiConfig.baseUrl + "weather/3d";
                        break;
                }
                // Only the first string of the response list is parsed; any further entries are
                // ignored.
                HttpClient.getInstance().get(url, params, new ListCallback<String>() {
                    @Override
                    public void onSuccess(List<String> response) {
                        // A null or empty response list produces no call to dailyWeatherCallback
                        // at all.
                        if (response != null && response.size() > 0) {
                            String payload = response.get(0);
                            // Splitting on newline gives one record type per line, and the first
                            // line is always treated as the result code.
                            String[] lns = payload.split("\n");
                            Ingredients ingredients = new Ingredients();
                            Recipe recipe = new Recipe();
                            List<Ingredient> idxs = new ArrayList<>();
                            List<String> primaryLabels = new ArrayList<>();
                            List<String> secondaryLabels = new ArrayList<>();
                            // Each line is tested against every prefix in turn. A line therefore
                            // contributes to at most the blocks whose prefix it starts with after
                            // any earlier trimming.
                            for (int i = 0; i < lns.length; i++) {
                                String ln = lns[i];
                                if (i == 0) {
                                    ingredients.setResultCode(ResultCode.fromCode(ln));
                                }
                                // The B block holds exactly two length-prefixed fields, update
                                // time then description, stored on the shared Recipe.
                                if (ln.startsWith("B")) {
                                    ln = ln.substring(1);
                                    // Each field starts with its length as three hex digits
                                    for (int j = 0; j < 2; j++) {
                                        // When the remaining text is used up, "000" is
                                        // substituted, so a missing trailing field decodes as
                                        // length zero and becomes null instead of failing on
                                        // substring.
                                        if (TextUtils.isEmpty(ln)) {
                                            ln = "000";
                                        }
                                        String d = ln.substring(0, 3);
                                        // The length prefix is parsed as hexadecimal, so "01A"
                                        // means 26 characters. Non-hex digits throw
                                        // NumberFormatException, which ends parsing of the whole
                                        // response inside onSuccess.
                                        int len = Integer.valueOf(d, 16);
                                        // A length longer than the remaining text makes substring
                                        // throw, so every prefix must match the characters that
                                        // follow it.
                                        String data = len > 0 ? ln.substring(3, 3 + len) : "";
                                        // Empty values are normalised to null, so setters never
                                        // receive an empty string from this decoder.
                                        data = TextUtils.isEmpty(data) ? null : data;
                                        // Advances past the three prefix digits plus the value, so
                                        // the next iteration reads the next field's prefix.
                                        ln = ln.substring(len + 3);
                                        switch (j) {
                                            case 0:
                                                recipe.setUpdateTime(data);
                                                break;
                                            case 1:
                                                recipe.setDescription(data);
                                                break;
                                        }
                                    }
                                }
                                // Records are separated by "|", and each one becomes a separate
                                // Ingredient added in payload order.
                                if (ln.startsWith("F")) {
                                    ln = ln.substring(1);
                                    // String.split drops trailing empty strings, so "Fx|y|" yields
                                    // two records while "F" alone yields one empty record whose
                                    // fields all decode as null.
                                    String[] pqs = ln.split("\\|");
                                    for (int k = 0; k < pqs.length; k++) {
                                        Ingredient ingredient = new Ingredient();
                                        String a = pqs[k];
                                        // Each record is read as exactly 27 fields in fixed order,
                                        // and the switch maps field r to a setter. For example,
                                        // "003abc000005hello" sets date to abc, source to null and
                                        // text day to hello, and the remaining 24 fields become
                                        // null through the "000" substitution.
                                        for (int r = 0; r < 27; r++) {
                                            if (TextUtils.isEmpty(a)) {
                                                a = "000";
                                            }
                                            String d = a.substring(0, 3);
                                            int len = Integer.valueOf(d, 16);
                                            String data = len > 0 ? a.substring(3, 3 + len) : "";
                                            data = TextUtils.isEmpty(data) ? null : data;
                                            a = a.substring(len + 3);
                                            switch (r) {
                                                case 0:
                                                    ingredient.setDate(data);
                                                    break;
                                                case 1:
                                                    ingredient.setSource(data);
                                                    break;
                                                case 2:
                                                    ingredient.setTextDay(data);
                                                    break;
                                                case 3:
                                                    ingredient.setAlias(data);
                                                    break;
                                                case 4:
                                                    ingredient.setCategory(data);
                                                    break;
                                                case 5:
                                                    ingredient.setWeight(data);
                                                    break;
                                                case 6:
                                                    ingredient.setTempMax(data);
                                                    break;
                                                case 7:
                                                    ingredient.setTempMin(data);
                                                    break;
                                                case 8:
                                                    ingredient.setUnit(data);
                                                    break;
                                                case 9:
                                                    ingredient.setPreparation(data);
                                                    break;
                                                case 10:
                                                    ingredient.setDensity(data);
                                                    break;
                                                case 11:
                                                    ingredient.setShelfLife(data);
                                                    break;
                                                case 12:
                                                    ingredient.setStorage(data);
                                                    break;
                                                case 13:
                                                    ingredient.setCalories(data);
                                                    break;
                                                case 14:
                                                    ingredient.setTag(data);
                                                    break;
                                                case 15:
                                                    ingredient.setOrigin(data);
                                                    break;
                                                case 16:
                                                    ingredient.setSupplier(data);
                                                    break;
                                                case 17:
                                                    ingredient.setIconCode(data);
                                                    break;
                                                case 18:
                                                    ingredient.setServing(data);
                                                    break;
                                                case 19:
                                                    ingredient.setSubstitute(data);
                                                    break;
                                                case 20:
                                                    ingredient.setBrand(data);
                                                    break;
                                                case 21:
                                                    ingredient.setGrade(data);
                                                    break;
                                                case 22:
                                                    ingredient.setVendor(data);
                                                    break;
                                                case 23:
                                                    ingredient.setColor(data);
                                                    break;
                                                case 24:
                                                    ingredient.setVolume(data);
                                                    break;
                                                case 25:
                                                    ingredient.setPrice(data);
                                                    break;
                                                case 26:
                                                    ingredient.setFlavor(data);
                                                    break;
                                            }
                                        }
                                        // Added even when every field decoded as null, so the list
                                        // size always equals the number of split records.
                                        idxs.add(ingredient);
                                    }
                                }
                                // The text after "RS" is split on "|", and the pieces are appended
                                // to the primary labels. "RSa|b|" adds a and b, while a bare "RS"
                                // adds one empty string.
                                if (ln.startsWith("RS")) {
                                    ln = ln.substring(2);
                                    String[] id = ln.split("\\|");
                                    primaryLabels.addAll(Arrays.asList(id));
                                }
                                // The prefix test reads the untouched line from lns, while the
                                // split below works on ln, which earlier branches may already have
                                // trimmed.
                                if (lns[i].startsWith("RL")) {
                                    ln = ln.substring(2);
                                    String[] tm = ln.split("\\|");
                                    secondaryLabels.addAll(Arrays.asList(tm));
                                }
                            }

                            // Labels, records and recipe are attached only after all lines are
                            // read, so a payload with several RS or RL lines accumulates all of
                            // them.
                            Labels labels = new Labels();
                            labels.setPrimary(primaryLabels);
                            labels.setSecondary(secondaryLabels);
                            // Days receives the records in payload order; nothing here sorts or
                            // deduplicates them.
                            ingredients.setDays(idxs);
                            ingredients.setRecipe(recipe);
                            ingredients.setLabels(labels);
                            // A null callback means the response is parsed and then discarded.
                            if (dailyWeatherCallback != null) {
                                // OK and NO_DATA both count as success, so a NO_DATA result still
                                // reaches onSuccess, usually with empty lists.
                                if (ingredients.getResultCode() == ResultCode.OK || ingredients.getResultCode() == ResultCode.NO_DATA) {
                                    dailyWeatherCallback.onSuccess(ingredients);
                                } else {
                                    // Every other result code, including whatever fromCode returns
                                    // for an unrecognised first line, is reported as an error
                                    // whose message ends with that code.
                                    dailyWeatherCallback.onError(new RuntimeException(" Weather data is empty, " + ingredients.getResultCode()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or HTTP failures from HttpClient are forwarded unchanged,
                        // without wrapping.
                        if (dailyWeatherCallback != null) {
                            dailyWeatherCallback.onError(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Mirrors the daily path but decodes H records into Section objects of 14 fields and stores
     * them as hours on a Sections object. Hours selects the endpoint: 24, 72 and 168 are
     * recognised, and any other value falls back to the 24-hour endpoint.
     */
    public void fetchHourlyForecast(String reference, Lang lang,
                                    UnitSystem unitSystem,
                                    int hours, WeatherFacade.HourlyWeatherCallback hourlyWeatherCallback) {
        authorize(new AuthCallback() {
            @Override
            public void onComplete() {
                String url;
                HashMap<String, String> params = new HashMap<>();
                params.put("location", reference);
                params.put("lang", lang.getCode());
                params.put("unit", unitSystem.getSymbol());
                params.put("gzip", "y");
                // As in the daily path, signing happens after the map is complete and before the
                // URL is chosen, so the span never enters the signed parameters.
                signRequest(params);
                // For example, hours = 72 requests weather/72h, while hours = 48 falls through to
                // the default.
                switch (hours) {
                    case 24:
                        url = ApiConfig.baseUrl + "weather/24h";
                        break;
                    case 72:
                        url = ApiConfig.baseUrl + "weather/72h";
                        break;
                    case 168:
                        url = ApiConfig.baseUrl + "weather/168h";
                        break;
                    // Unsupported spans quietly become the 24-hour request.
                    default:
                        url = ApiConfig.baseUrl + "weather/24h";
                        break;
                }
                // As in the daily path, only the first string of the response is decoded.
                HttpClient.getInstance().get(url, params, new ListCallback<String>() {
                    @Override
                    public void onSuccess(List<String> response) {
                        // A null or empty response list produces no call to hourlyWeatherCallback.
                        if (response != null && response.size() > 0) {
                            String payload = response.get(0);
                            String[] lns = payload.split("\n");
                            Sections sections = new Sections();
                            Recipe recipe = new Recipe();
                            List<Section> idxs = new ArrayList<>();
                            List<String> primaryLabels = new ArrayList<>();
                            List<String> secondaryLabels = new ArrayList<>();
                            // The loop applies the same prefix tests as the daily parser, with H
                            // in place of F as the record prefix.
                            for (int i = 0; i < lns.length; i++) {
                                String ln = lns[i];
                                if (i == 0) {
                                    sections.setResultCode(ResultCode.fromCode(ln));
                                }
                                // This uses the same two-field update block as the daily parser,
                                // filling update time and description on this request's Recipe.
                                if (ln.startsWith("B")) {
                                    ln = ln.substring(1);
                                    // Each field starts with its length as three hex digits
                                    for (int j = 0; j < 2; j++) {
                                        // The "000" substitution makes a truncated block decode
                                        // its missing field as null.
                                        if (TextUtils.isEmpty(ln)) {
                                            ln = "000";
                                        }
                                        String d = ln.substring(0, 3);
                                        int len = Integer.valueOf(d, 16);
                                        String data = len > 0 ? ln.substring(3, 3 + len) : "";
                                        data = TextUtils.isEmpty(data) ? null : data;
                                        ln = ln.substring(len + 3);
                                        switch (j) {
                                            case 0:
                                                recipe.setUpdateTime(data);
                                                break;
                                            case 1:
                                                recipe.setDescription(data);
                                                break;
                                        }
                                    }
                                }
                                // Each "|"-separated segment after "H" becomes one Section; a bare
                                // "H" still yields one Section with every field null.
                                if (ln.startsWith("H")) {
                                    ln = ln.substring(1);
                                    String[] pqs = ln.split("\\|");
                                    for (int k = 0; k < pqs.length; k++) {
                                        Section section = new Section();
                                        String a = pqs[k];
                                        // Exactly 14 fields are read per record, in the order of
                                        // the switch below. For example, a prefix of "002"
                                        // followed by "12" sets the time to 12, and a record that
                                        // runs out early leaves the later fields null.
                                        for (int r = 0; r < 14; r++) {
                                            if (TextUtils.isEmpty(a)) {
                                                a = "000";
                                            }
                                            String d = a.substring(0, 3);
                                            int len = Integer.valueOf(d, 16);
                                            String data = len > 0 ? a.substring(3, 3 + len) : "";
                                            data = TextUtils.isEmpty(data) ? null : data;
                                            // The value length plus three prefix characters is
                                            // consumed, so the next prefix is read from the
                                            // correct offset.
                                            a = a.substring(len + 3);
                                            switch (r) {
                                                case 0:
                                                    section.setTime(data);
                                                    break;
                                                case 1:
                                                    section.setTemp(data);
                                                    break;
                                                case 2:
                                                    section.setIconCode(data);
                                                    break;
                                                case 3:
                                                    section.setText(data);
                                                    break;
                                                case 4:
                                                    section.setAuthor(data);
                                                    break;
                                                case 5:
                                                    section.setColor(data);
                                                    break;
                                                case 6:
                                                    section.setOrder(data);
                                                    break;
                                                case 7:
                                                    section.setLink(data);
                                                    break;
                                                case 8:
                                                    section.setLevel(data);
                                                    break;
                                                case 9:
                                                    section.setCaption(data);
                                                    break;
                                                case 10:
                                                    section.setCaptionText(data);
                                                    break;
                                                case 11:
                                                    section.setTags(data);
                                                    break;
                                                case 12:
                                                    section.setFooter(data);
                                                    break;
                                                case 13:
                                                    section.setImage(data);
                                                    break;
                                            }
                                        }
                                        // Sections are kept in payload order, one per split
                                        // segment.
                                        idxs.add(section);
                                    }
                                }
                                // Appends the primary labels from any RS line, using the same
                                // split rules as the daily parser.
                                if (ln.startsWith("RS")) {
                                    ln = ln.substring(2);
                                    String[] id = ln.split("\\|");
                                    primaryLabels.addAll(Arrays.asList(id));
                                }
                                // The prefix check uses the original line, and the split below
                                // uses the possibly trimmed ln.
                                if (lns[i].startsWith("RL")) {
                                    ln = ln.substring(2);
                                    String[] tm = ln.split("\\|");
                                    secondaryLabels.addAll(Arrays.asList(tm));
                                }
                            }
                            // The label lists are wrapped only after the last line, so labels from
                            // several lines end up in one Labels object.
                            Labels labels = new Labels();
                            labels.setPrimary(primaryLabels);
                            labels.setSecondary(secondaryLabels);

                            sections.setRecipe(recipe);
                            // The hours list is attached as built, in payload order.
                            sections.setHours(idxs);
                            sections.setLabels(labels);
                            // Parsing still runs when the callback is null, but the result is then
                            // dropped.
                            if (hourlyWeatherCallback != null) {
                                // OK and NO_DATA are both delivered through onSuccess; only other
                                // codes become errors.
                                if (sections.getResultCode() == ResultCode.OK || sections.getResultCode() == ResultCode.NO_DATA) {
                                    hourlyWeatherCallback.onSuccess(sections);
                                } else {
                                    // Unlike the daily path, this error message does not include
                                    // the result code.
                                    hourlyWeatherCallback.onError(new RuntimeException(" Weather data is empty "));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or HTTP errors are passed through unchanged, and nothing is
                        // called when the callback is null.
                        if (hourlyWeatherCallback != null) {
                            hourlyWeatherCallback.onError(e);
                        }
                    }
                });
            }
        });
    }


}
