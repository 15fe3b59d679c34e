// Stand-in for the weather SDK's remote api and auth servers: answers the SDK's endpoints on
// 127.0.0.1 in the line format ForecastFetcher and AirClient parse, computed from the request.
package app.weather.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Run: java stubs/app/weather/server/WeatherServer.java PORT [city-list.csv]
 * The app reaches it with ApiConfig.baseUrl = "http://127.0.0.1:PORT/v7/sdk/" and
 * ApiConfig.authUrl = "http://127.0.0.1:PORT/sdk/authorize". Requests must be signed with the
 * key id and secret of res/values/weather.xml.
 */
public class WeatherServer {
    static final String KEY_ID = "local-key";
    static final String SECRET = "local-secret";
    private static final Pattern FORECAST = Pattern.compile(".*/(weather|air)/(\\d+)([dh])");
    /** Weather kinds (icon code, text); each city walks it from its own place in the list. */
    private static final String[][] SKY = {{"100", "晴"}, {"101", "多云"}, {"104", "阴"}, {"305", "小雨"},
            {"101", "多云"}, {"306", "中雨"}, {"100", "晴"}, {"501", "雾"}};
    private static final String[] CATEGORY = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};

    /** Location id to {index in the list, latitude}, from the app's city list. */
    private final Map<String, double[]> cities = new HashMap<>();

    WeatherServer(File cityList) throws IOException {
        List<String> lines = Files.readAllLines(cityList.toPath(), StandardCharsets.UTF_8);
        for (int i = 1; i < lines.size(); i++) {
            String[] f = lines.get(i).split(",");
            cities.put(f[0], new double[]{i, Double.parseDouble(f[f.length - 2])});
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]),
                new File(args.length > 1 ? args[1] : "src/main/assets/China-City-List-latest.csv"));
        System.out.println("weather stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts on 127.0.0.1 and the given port (0 picks a free one). */
    public static HttpServer start(int port, File cityList) throws IOException {
        WeatherServer handler = new WeatherServer(cityList);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", handler::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body;
        Matcher m = FORECAST.matcher(path);
        if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/sdk/authorize")) {
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = signed(params(form))
                    ? "{\"label\":\"ok\",\"value\":\"" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + "\",\"symbol\":\"" + UUID.randomUUID() + "\"}"
                    : "{\"label\":\"unauthorized\"}";
        } else if (m.matches()) {
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String link = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + q.get("location");
            body = forecast(m.group(1).equals("air"), m.group(3).equals("h"), Integer.parseInt(m.group(2)), q, link);
        } else {
            body = "404";
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String forecast(boolean air, boolean hourly, int count, Map<String, String> q, String link) {
        if (!signed(q)) {
            return "401";
        }
        String location = q.get("location");
        if (location == null || location.isEmpty()) {
            return "400";
        }
        double[] city = cities.get(location);
        if (city == null) {
            return "404";
        }
        // Unlike the real service, which reports observed and forecast weather, every number here
        // comes only from the city's row index c, the second-to-last column of its row and the
        // date, so a city's daily and air entries stay the same all day.
        int c = (int) city[0];
        ZonedDateTime now = ZonedDateTime.now();
        StringBuilder sb = new StringBuilder("200\nB")
                .append(f(now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx")))).append(f(link))
                .append(hourly ? "\nH" : "\nF");
        LocalDate today = now.toLocalDate();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append('|');
            }
            if (hourly) {
                ZonedDateTime t = now.truncatedTo(ChronoUnit.HOURS).plusHours(i + 1);
                int[] range = range(city, c, t.toLocalDate());
                int temp = (int) Math.round(range[1] + (range[0] - range[1]) * (1 - Math.cos(Math.PI * (t.getHour() - 4) / 12.0)) / 2);
                String[] sky = sky(c, t.toLocalDate(), range[1]);
                sb.append(f(t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx"))))
                        .append(f("" + temp)).append(f(sky[0])).append(f(sky[1])).append(empty(10));
            } else if (air) {
                int aqi = 25 + (c * 37 + today.getDayOfYear() * 23 + i * 41) % 180;
                int level = aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
                sb.append(f(today.plusDays(i).toString())).append(f("" + aqi)).append(f("" + level))
                        .append(f(CATEGORY[level - 1])).append(f(aqi <= 50 ? "NA" : "PM2.5"));
            } else {
                LocalDate d = today.plusDays(i);
                int[] range = range(city, c, d);
                String[] sky = sky(c, d, range[1]);
                // fields 0 date, 2 text, 6 high, 7 low, 17 icon code
                sb.append(f(d.toString())).append(empty(1)).append(f(sky[1])).append(empty(3))
                        .append(f("" + range[0])).append(f("" + range[1])).append(empty(9)).append(f(sky[0])).append(empty(9));
            }
        }
        return sb.append("\nRSlocal\nRLlocal").toString();
    }

    /** {high, low} of a day: colder to the north and in winter, varying from day to day. */
    private static int[] range(double[] city, int c, LocalDate d) {
        double season = Math.cos(2 * Math.PI * (d.getDayOfYear() - 200) / 365.0);
        double mean = 34 - 0.55 * city[1] + season * 0.5 * (city[1] - 15);
        int high = (int) Math.round(mean + 4 + (c * 3 + d.getDayOfYear() * 5) % 7 - 3);
        return new int[]{high, high - 7 - d.getDayOfYear() % 3};
    }

    /** The city's weather for a day; rain turns to snow below freezing. */
    private static String[] sky(int c, LocalDate d, int low) {
        String[] sky = SKY[(c + d.getDayOfYear()) % SKY.length];
        return low < 0 && sky[0].startsWith("3") ? new String[]{"400", "小雪"} : sky;
    }

    /** A field: its length in three hex digits, then the value. */
    private static String f(String value) {
        return String.format("%03x", value.length()) + value;
    }

    private static String empty(int n) {
        return "000".repeat(n);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new TreeMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** username is the key id and sign the MD5 of the other pairs, sorted, followed by the secret. */
    private static boolean signed(Map<String, String> params) {
        Map<String, String> rest = new TreeMap<>(params);
        String sign = rest.remove("sign");
        if (sign == null || !KEY_ID.equals(rest.get("username"))) {
            return false;
        }
        List<String> pairs = new ArrayList<>();
        rest.forEach((k, v) -> pairs.add(k + "=" + v));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5")
                    .digest((String.join("&", pairs) + SECRET).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equals(sign);
        } catch (Exception e) {
            return false;
        }
    }
}
