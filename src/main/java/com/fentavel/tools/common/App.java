package com.fentavel.tools.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;
import com.wyjw.dashizhiyiban.R;

import app.weather.sdk.core.SdkConfig;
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
        SdkConfig.setKeys(getString(R.string.weather_key_id), getString(R.string.weather_secret));
    }
}
