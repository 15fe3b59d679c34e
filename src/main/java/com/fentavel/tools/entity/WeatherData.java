package com.fentavel.tools.entity;

/**
 * One weather reading as the bottom sheet shows it; wea_img names the sky (qing, yun, yu, xue, ...).
 */
public class WeatherData {
    private String tem;
    private String wea_day;
    private String win_speed;
    private String humidity;
    private String air_level;
    private String uvDescription;
    private String wea_img;

    public String getTem() {
        return tem;
    }

    public String getWea_day() {
        return wea_day;
    }

    public String getWin_speed() {
        return win_speed;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getAir_level() {
        return air_level;
    }

    public String getUvDescription() {
        return uvDescription;
    }

    public String getWea_img() {
        return wea_img;
    }
}
