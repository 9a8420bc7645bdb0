/*
 * Sends Apache HttpClient requests for the engine through one shared DefaultHttpClient, routed via
 * the proxy that HttpProxy reports for the current network when there is one. It returns the whole
 * reply body as UTF-8 text only for 2xx statuses and throws IOException otherwise. Both
 * getInstance and execute are synchronized, so callers on different threads are served one at a
 * time.
 */
package com.caltarel.android.internet.core.impl;

import android.content.Context;

import com.caltarel.android.internet.core.HttpClientInterface;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * <p>HttpClient接口的默认实现</p>
 */
final class HttpClientImpl implements HttpClientInterface
{
    private static HttpClientImpl gInstance = null;

    private final Context mContext;

    /**
     * One client for the life of the instance, reused by every call.
     */
    private final HttpClient mHttpClient = new DefaultHttpClient();

    private HttpClientImpl(Context context)
    {
        mContext = context.getApplicationContext();
    }

    /**
     * <p>获取共享的实例</p>
     *
     * @param context 上下文
     * @return HttpClient接口实例
     */
    public synchronized static HttpClientImpl getInstance(Context context)
    {
        if (gInstance == null)
        {
            gInstance = new HttpClientImpl(context);
        }
        return gInstance;
    }

    /**
     * <p>发送Http请求，经由当前网络的代理服务</p>
     */
    @Override
    public synchronized String execute(HttpUriRequest request) throws IOException
    {
        // The default client's connection manager holds one connection, so calls are serialized.
        HttpHost proxy = HttpProxy.getProxyHttpHost(mContext);
        // With no proxy reported, the request goes straight to its host.
        if (proxy != null)
        {
            ConnRouteParams.setDefaultProxy(request.getParams(), proxy);
        }
        HttpResponse response = mHttpClient.execute(request);
        HttpEntity entity = response.getEntity();
        // The body is read to its end before the status is checked, so the error message can quote
        // it; an entity-less reply counts as "".
        String body = entity == null ? "" : EntityUtils.toString(entity, HTTP.UTF_8);
        int status = response.getStatusLine().getStatusCode();
        // Every status outside 200 to 299 fails, for example 500 with body "down" gives "HTTP 500:
        // down".
        if (status < 200 || status >= 300)
        {
            throw new IOException("HTTP " + status + ": " + body);
        }
        return body;
    }
}
