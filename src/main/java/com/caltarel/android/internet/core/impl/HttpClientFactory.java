/*
 * Supplies the HttpClientInterface by handing the given context to HttpClientImpl.getInstance.
 */
package com.caltarel.android.internet.core.impl;

import android.content.Context;

import com.caltarel.android.internet.core.HttpClientInterface;

/**
 * <p>HttpClient接口实例工厂类</p>
 */
public class HttpClientFactory
{
    /**
     * <p>创建HttpClient接口实例</p>
     *
     * @param context 上下文
     * @return HttpClient接口实例
     */
    public static HttpClientInterface createHttpClientInterface(Context context)
    {
        // Nothing is cached here; whether instances are reused is up to HttpClientImpl.
        return HttpClientImpl.getInstance(context);
    }
}
