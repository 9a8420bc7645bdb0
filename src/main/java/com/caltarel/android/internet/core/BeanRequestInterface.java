package com.caltarel.android.internet.core;

import java.io.IOException;

/**
 * <p>
 * BeanRequest接口：发送请求Bean，返回其响应
 * </p>
 */
public interface BeanRequestInterface
{
    /**
     * <p>发送请求Bean并将响应解析为其响应类</p>
     *
     * @param request 请求Bean
     * @return 解析后的响应
     * @throws IOException 网络失败、非2xx状态或响应不是JSON
     */
    <T extends ResponseBase> T request(RequestBase<T> request) throws IOException;

    /**
     * <p>设置Session Key</p>
     *
     * @param sessionKey Session Key，null表示无
     */
    void setSessionKey(String sessionKey);

    /**
     * <p>设置Ticket</p>
     *
     * @param ticket Ticket，null表示无
     */
    void setTicket(String ticket);
}
