/*
 * Runs WeatherFacade against a local HttpServer started before each test, with ApiConfig pointed
 * at it. The server answers 200 with the body stored in bodies for the request path. Bodies are
 * built from HEAD and rec: a status line, then lines tagged by letters, with records separated by
 * "|". Each callback stores its result in an AtomicReference, and await idles the Robolectric main
 * looper until a result is set.
 */
package app.weather.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import android.content.Context;

import app.recipe.ingredients.Ingredients;
import app.recipe.ingredients.Sections;
import app.recipe.measure.Lang;
import app.recipe.measure.ResultCode;
import app.recipe.measure.UnitSystem;
import app.recipe.steps.Instructions;
import app.weather.config.ApiConfig;
import app.weather.net.RequestSigner;
import app.weather.sdk.core.WeatherFacade;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK against a server that answers fixed bodies per path. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSdkTest {
    private final Map<String, String> bodies = new HashMap<>();
    private final Context context = ApplicationProvider.getApplicationContext();
    private HttpServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port, which is read back below to build the URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Paths with no stored body get an empty body with status 200, so a test only
            // registers the endpoints it calls.
            byte[] out = bodies.getOrDefault(ex.getRequestURI().getPath(), "").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        ApiConfig.baseUrl = host + "/v7/";
        ApiConfig.authUrl = host + "/auth";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** A record of n length-prefixed fields; the pairs give field index and value, others stay empty. */
    private static String rec(int n, Object... pairs) {
        // Fields not named in pairs stay null and are written as "000", a zero length; others are
        // written as three hex digits of length followed by the value. rec(2, 1, "ab") gives
        // "000002ab", and the length counts chars, so "晴" counts as 1.
        String[] f = new String[n];
        for (int i = 0; i < pairs.length; i += 2) {
            f[(Integer) pairs[i]] = (String) pairs[i + 1];
        }
        StringBuilder sb = new StringBuilder();
        for (String v : f) {
            sb.append(v == null ? "000" : String.format("%03x", v.length()) + v);
        }
        return sb.toString();
    }

    /**
     * The header shared by the 200 responses: the status line, then a "B" line holding a two-field
     * record.
     */
    private static final String HEAD = "200\nB" + rec(2, 0, "2026-05-01T10:00+08:00", 1, "http://x") + "\n";

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Gives up after at most 500 rounds of 10 ms, then returns whatever is set, which may be
        // null.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return ref.get();
    }

    private static WeatherFacade.DailyWeatherCallback daily(AtomicReference<Object> ref) {
        return new WeatherFacade.DailyWeatherCallback() {
            public void onSuccess(Ingredients data) { ref.set(data); }
            public void onError(Throwable error) { ref.set(error); }
        };
    }

    @Test
    public void dailyRecordsFillTheFieldsTheScreenReads() throws Exception {
        // Two 27-field daily records on an "F" line, with fields 0, 2, 6, 7 and 17 read back below
        // as date, day text, maximum, minimum and icon code. The "RS" and "RL" lines come out as
        // the primary and secondary labels.
        bodies.put("/v7/weather/7d", HEAD + "F" + rec(27, 0, "2026-05-01", 2, "晴", 6, "20", 7, "12", 17, "100")
                + "|" + rec(27, 0, "2026-05-02", 2, "小雨", 6, "18", 7, "-3", 17, "305") + "\nRSa|b\nRLc");
        AtomicReference<Object> got = new AtomicReference<>();
        WeatherFacade.getDailyForecast(context, "101010100", Lang.ZH_HANS, UnitSystem.METRIC, daily(got));
        Ingredients d = (Ingredients) await(got);
        assertEquals(ResultCode.OK, d.getResultCode());
        assertEquals("2026-05-01T10:00+08:00", d.getRecipe().getUpdateTime());
        assertEquals(2, d.getDays().size());
        Ingredients.Ingredient first = d.getDays().get(0);
        assertEquals("2026-05-01|晴|20|12|100", String.join("|", first.getDate(), first.getTextDay(),
                first.getTempMax(), first.getTempMin(), first.getIconCode()));
        assertEquals("-3", d.getDays().get(1).getTempMin());
        assertEquals("{\"primary\":[\"a\",\"b\"],\"secondary\":[\"c\"]}",
                new Gson().toJsonTree(d).getAsJsonObject().get("labels").toString());
    }

    @Test
    public void hourlyAndAirRecordsAreParsed() throws Exception {
        // The second hourly record fills only fields 0 and 1, and the test expects its icon code
        // to be null, not an empty string.
        bodies.put("/v7/weather/24h", HEAD + "H" + rec(14, 0, "2026-05-01T11:00+08:00", 1, "21", 2, "101", 3, "多云", 13, "x")
                + "|" + rec(14, 0, "2026-05-01T12:00+08:00", 1, "22"));
        // The second air record fills only field 3, the category.
        bodies.put("/v7/air/5d", HEAD + "F" + rec(5, 0, "2026-05-01", 1, "42", 2, "1", 3, "优", 4, "NA") + "|" + rec(5, 3, "良")
                + "\nRSBest|Fair\nRLFine");
        AtomicReference<Sections> hours = new AtomicReference<>();
        WeatherFacade.getHourlyForecast(context, "101010100", null, null, new WeatherFacade.HourlyWeatherCallback() {
            public void onSuccess(Sections data) { hours.set(data); }
            public void onError(Throwable error) { }
        });
        Sections.Section s = await(hours).getHours().get(0);
        assertEquals("2026-05-01T11:00+08:00|21|101|多云", String.join("|", s.getTime(), s.getTemp(), s.getIconCode(), s.getText()));
        assertEquals(2, hours.get().getHours().size());
        assertNull(hours.get().getHours().get(1).getIconCode());

        AtomicReference<Instructions> air = new AtomicReference<>();
        WeatherFacade.getAirForecast(context, "101010100", Lang.ZH_HANS, new WeatherFacade.AirForecastCallback() {
            public void onSuccess(Instructions data) { air.set(data); }
            public void onError(Throwable error) { }
        });
        assertEquals("优", await(air).getDays().get(0).getCategory());
        assertEquals("良", air.get().getDays().get(1).getCategory());
        // labels that start like a record's prefix stay labels
        assertEquals(2, air.get().getDays().size());
        assertEquals("{\"primary\":[\"Best\",\"Fair\"],\"secondary\":[\"Fine\"]}",
                new Gson().toJsonTree(air.get()).getAsJsonObject().get("labels").toString());
    }

    @Test
    public void errorCodeGoesToOnErrorAndNoDataToOnSuccess() throws Exception {
        // A 404 status line with no records must reach onError as a RuntimeException whose message
        // names NOT_FOUND.
        bodies.put("/v7/weather/7d", "404\n");
        AtomicReference<Object> got = new AtomicReference<>();
        WeatherFacade.getDailyForecast(context, "1", Lang.ZH_HANS, UnitSystem.METRIC, daily(got));
        assertTrue(await(got) instanceof RuntimeException);
        assertTrue(((Throwable) got.get()).getMessage().contains("NOT_FOUND"));

        // "204" with no newline and no records still goes to onSuccess, with the NO_DATA code.
        bodies.put("/v7/weather/7d", "204");
        // Reset so that await waits for the second call and doesn't return the first result at
        // once.
        got.set(null);
        WeatherFacade.getDailyForecast(context, "1", Lang.ZH_HANS, UnitSystem.METRIC, daily(got));
        assertEquals(ResultCode.NO_DATA, ((Ingredients) await(got)).getResultCode());
        assertEquals(ResultCode.UNKNOWN, ResultCode.fromCode("500"));
    }

    @Test
    public void signIsMd5OfSortedPairsAndSecret() {
        // A LinkedHashMap keeps this unsorted insertion order, so the expected value matches only
        // if sign sorts the keys itself.
        Map<String, String> p = new LinkedHashMap<>();
        p.put("username", "local-key");
        p.put("t", "1700000000");
        p.put("location", "101010100");
        // md5("location=101010100&t=1700000000&username=local-keylocal-secret"), from md5sum
        assertEquals("310a4a80e0786858069e01a215e9e64d", RequestSigner.sign(p, "local-secret"));
    }
}
