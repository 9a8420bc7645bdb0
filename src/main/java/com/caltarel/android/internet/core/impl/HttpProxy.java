/*
 * Looks up the system default proxy as an Apache HttpHost. It returns null when the context is
 * null, when no network is active, when the active network is Wi-Fi, or when no default proxy host
 * is set.
 */
package com.caltarel.android.internet.core.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import org.apache.http.HttpHost;

/**
 * <p>获取网络代理服务</p>
 */
final class HttpProxy
{
    /**
     * <p>获取网络代理服务</p>
     *
     * @param context 上下文
     * @return 获取到的网络代理服务
     */
    public static HttpHost getProxyHttpHost(Context context)
    {
        // Stays null for each of the no-proxy cases.
        HttpHost proxy = null;
        if (context != null)
        {
            ConnectivityManager ConnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ActiveInfo = ConnMgr.getActiveNetworkInfo();
            String strProxy = null;
            // The port stays 0 unless a proxy host is read below.
            int nProxyPort = 0;
            // 若ActiveInfo为空表示用户未连接任何网络，不需要获取代理服务器
            if (ActiveInfo != null)
            {
                // 非WiFi网络环境下需要获取代理服务器
                if (ActiveInfo.getType() != ConnectivityManager.TYPE_WIFI)
                {
                    // Proxy.getDefaultHost returns null when no proxy is configured, which leaves
                    // proxy null.
                    strProxy = Proxy.getDefaultHost();
                    nProxyPort = Proxy.getDefaultPort();
                }
            }
            // An HttpHost is built only from a non-null host, paired with the port read alongside
            // it.
            if (strProxy != null)
            {
                proxy = new HttpHost(strProxy, nProxyPort);
            }
        }

        return proxy;
    }
}
