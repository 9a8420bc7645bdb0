package com.caltarel.android.internet.core;

import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

/**
 * <p>
 * HttpClient接口
 * </p>
 */
public interface HttpClientInterface
{
    /**
     * <p>发送Http请求</p>
     *
     * @param request Http请求
     * @return 响应的内容
     * @throws IOException 连接失败，或状态不是2xx（信息中含状态及内容）
     */
    String execute(HttpUriRequest request) throws IOException;
}
