package app.weather.config;

public class ApiConfig {
    /**
     * Endpoint paths such as "air/3d" are appended directly, so this must end with a slash.
     */
    public static String baseUrl = "https://api.qweather.net/v7/sdk/";
    /** Where BaseClient posts the authorisation request. */
    public static String authUrl = "https://auth.qweather.net/sdk/authorize";
}
