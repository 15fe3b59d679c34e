package app.weather.sdk.core;

import app.weather.config.ApiConfig;

/**
 * SDK 的一些配置
 */
public class SdkConfig {

    private static String keyId;

    private static String secret;

    /**
     * 设置 keyId 和 secret
     *
     * @param keyId  KEY ID
     * @param secret SECRET
     */
    public static void setKeys(String keyId, String secret) {
        // Stored as given, without checks; set it before requests so get can send the keyId
        // header.
        SdkConfig.keyId = keyId;
        SdkConfig.secret = secret;
    }

    public static String getSecret() {
        return secret;
    }

    public static String getKeyId() {
        return keyId;
    }

    /**
     * 将接口地址切换为 devapi
     */
    public static void useDevBaseUrl(){
        ApiConfig.baseUrl = "https://devapi.qweather.net/v7/sdk/";
    }
}
