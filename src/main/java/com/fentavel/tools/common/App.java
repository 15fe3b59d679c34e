package com.fentavel.tools.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

import io.paperdb.Paper;

public class App extends VTBApplication {
    /** The distribution channel, sent to the ad config and the privacy page. */
    public static final String CHANNEL_TYPE = "official";
    /** The privacy-policy name the privacy page is opened with. */
    public static final String APP_PRIVACY = "app_privacy";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Paper.init(this);
        app.weather.sdk.core.SdkConfig.setKeys(getString(com.wyjw.dashizhiyiban.R.string.weather_key_id), getString(com.wyjw.dashizhiyiban.R.string.weather_secret));
    }
}
