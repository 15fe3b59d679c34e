/*
 * Runs the weather screen against a local HTTP server started for each test, with the API
 * addresses pointed at it and Paper storage emptied first. The screen fetches on other threads, so
 * the tests poll the main looper until the expected views fill in or give up after about five
 * seconds. Results are cached in Paper, so a later visit can show stored data before, or without,
 * a fresh fetch. A separate test draws the temperature chart onto a canvas that records circle
 * positions.
 */
package com.fentavel.tools.ui.mime.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.weather.config.ApiConfig;
import app.weather.server.WeatherServer;

import com.fentavel.tools.widget.view.WeatherDataView;
import com.sun.net.httpserver.HttpServer;
import com.wyjw.dashizhiyiban.R;

import io.paperdb.Paper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The weather screen against the stand-in server (stubs/), started here on a free port. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back from the server
        // address.
        server = WeatherServer.start(0, new File("src/main/assets/China-City-List-latest.csv"));
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        ApiConfig.baseUrl = host + "/v7/sdk/";
        ApiConfig.authUrl = host + "/sdk/authorize";
        // Clearing Paper makes every test start with no cached forecast or air data.
        Paper.book().destroy();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static WeatherActivity start(String latitude, String longitude) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeatherActivity.class);
        // With no latitude the intent carries no coordinates at all; the screen is expected to
        // close in that case.
        if (latitude != null) {
            intent.putExtra("Latitude", latitude).putExtra("Longitude", longitude);
        }
        return Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling the looper and sleeping 10 ms, about five seconds, so replies
        // arriving on other threads get posted and handled; the final assert fails if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(WeatherActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(WeatherActivity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // Returns -1 when no adapter was ever set, so a list that was never filled can be told
        // apart from an empty one.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Shows Guangzhou's forecast; tells whether what it shows is complete. */
    private static void assertGuangzhou(WeatherActivity a) {
        assertTrue(text(a, R.id.tv_dw), text(a, R.id.tv_dw).contains("广州 | "));
        assertTrue(text(a, R.id.tv_limit_top).matches("-?\\d+°C"));
        // At least 23 hourly rows and exactly seven days are expected for a complete forecast.
        assertTrue(rows(a, R.id.rv_hour) >= 23);
        assertEquals(7, rows(a, R.id.rv_weather_day7));
        assertEquals(7, a.listDays.size());
        assertTrue(text(a, R.id.textView24).matches("最高-?\\d+℃  最低-?\\d+℃"));
        assertTrue(Arrays.asList("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染").contains(text(a, R.id.tv_quality_top)));
    }

    @Test
    public void nearestCityForecastIsShownAndASecondVisitTheSameDayReadsPaper() throws Exception {
        WeatherActivity first = start("23.10", "113.30");
        await(() -> rows(first, R.id.rv_hour) > 0 && rows(first, R.id.rv_weather_day7) > 0
                && text(first, R.id.tv_quality_top).length() > 0);
        assertGuangzhou(first);

        // A later visit shows the stored air text, then the one fetched now.
        Paper.book().write("getAir5D", "旧");
        WeatherActivity again = start("23.10", "113.30");
        await(() -> !text(again, R.id.tv_quality_top).equals("旧"));
        assertGuangzhou(again);

        server.stop(0);
        // With the server stopped, the third visit is checked without waiting, so everything it
        // shows must come from what Paper already holds.
        assertGuangzhou(start("23.10", "113.30"));
    }

    @Test
    public void chartPointsLieOnTheTicksOfTheWeeksHighAndLow() {
        WeatherDataView chart = new WeatherDataView(ApplicationProvider.getApplicationContext());
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 700);
        List<Float> ys = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 700, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                ys.add(cy);
            }
        };
        // The first draw happens before any data is set and must record no circles; the final list
        // holds only the four points from the second draw.
        chart.draw(canvas);
        // one label more than days: the last is left out
        chart.setData(Arrays.asList(30, 27), Arrays.asList(18, 21), Arrays.asList("01", "02", "03"));
        // setData must invalidate the chart so it is redrawn with the new points.
        assertTrue(chart.isDirty());
        chart.draw(canvas);
        // chart bottom 609: the high's tick (30) at 240, the low's (18) at 480, the rest between
        assertEquals(Arrays.asList(240f, 480f, 300f, 420f), ys);
    }

    @Test
    public void missingCoordinatesCloseTheScreenAndAnErrorCodeLeavesItUp() throws Exception {
        // No coordinates in the intent make the screen finish at once.
        assertTrue(start(null, null).isFinishing());

        // no listed city near 0,0: the screen asks for its default id, which is not in the list
        WeatherActivity a = start("0", "0");
        // The error surfaces only as a log line under the WeatherActivity tag, so the test waits
        // for that line rather than for a view.
        await(() -> ShadowLog.getLogsForTag("WeatherActivity").stream().anyMatch(l -> l.msg.contains("NOT_FOUND")));
        assertFalse(a.isFinishing());
        assertEquals(-1, rows(a, R.id.rv_weather_day7));
        // A failed request leaves the seven-day list without an adapter and stores nothing under
        // the seven-day key.
        assertNull(Paper.book().read("getWeather7D"));
    }
}
