/*
 * Static application settings: a debug flag, ad SDK placement and app identifiers, the data source
 * mode for the fetcher, and the host and port of the API server.
 */
package com.caltarel.belle;

/**
 * <p>
 * 应用程序配置参数
 * </p>
 *
 */
public class AppConfig
{
    // 是否为调试模式
    public static final boolean DEBUG = false;

    // 广点通SDK的标识信息
    public static final String GDT_AD_SPLASH_POSID = "YOUR_GDT_SPLASH_POSID";
    public static final String GDT_AD_APPWALL_POSID = "YOUR_GDT_APPWALL_POSID";
    public static final String GDT_AD_INTERSTITIAL_POSID = "YOUR_GDT_INTERSTITIAL_POSID";
    public static final String GDT_AD_BANNER_POSID = "YOUR_GDT_BANNER_POSID";
    /**
     * App identifier for the ad SDK, used together with the placement IDs above.
     */
    public static final String GDT_AD_APPID = "YOUR_GDT_APPID";

    // 抓取器操作的数据源标识
    public static int SERIES_MODE = 2;

    // 接口服务器的地址及端口
    public static String API_HOST = "localhost:8080";
}
