package com.belvazo.msdk.config;

import android.content.Context;

import com.belvazo.common.util.LogUtil;
import com.belvazo.msdk.api.SQAppConfig;

import java.io.InputStream;
import java.util.Properties;

/**
 * SDK配置：初始化传入的appKey，以及 assets 里的 sqsdk_config.properties
 * (gameid、partner、refer、login_code、splash_sdk、less_function、screenshot、base_url)
 */
public class ConfigManager {

    private static final String CONFIG_FILE = "sqsdk_config.properties";

    private static ConfigManager instance;

    private final Properties config = new Properties();
    private String appKey = "";

    private ConfigManager(Context context) {
        try {
            InputStream in = context.getAssets().open(CONFIG_FILE);
            config.load(in);
            in.close();
        } catch (Exception e) {
            LogUtil.e("read " + CONFIG_FILE + " error: " + e.getMessage());
        }
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public SQAppConfig getSQAppConfig() {
        return new SQAppConfig(config.getProperty("gameid", ""), config.getProperty("partner", ""),
                config.getProperty("refer", ""));
    }

    /**
     * 游戏控制台的登录相关配置
     */
    public int getLoginCode() {
        return Integer.parseInt(config.getProperty("login_code", "0"));
    }

    public boolean isSplashSDK() {
        return "1".equals(config.getProperty("splash_sdk"));
    }

    public boolean isLessFunction() {
        return "1".equals(config.getProperty("less_function"));
    }

    /**
     * 是否开启悬浮窗截图
     */
    public boolean isOpenScreenShot() {
        return "1".equals(config.getProperty("screenshot"));
    }

    /**
     * SDK接口的根地址，所有SDK地址由它拼成
     */
    public String getBaseUrl() {
        return config.getProperty("base_url", "");
    }
}
