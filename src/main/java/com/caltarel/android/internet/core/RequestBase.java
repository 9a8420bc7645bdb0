package com.caltarel.android.internet.core;

/**
 * <p>
 * 所有请求Bean的基类，T为其响应类
 * </p>
 */
public abstract class RequestBase<T extends ResponseBase>
{
    /**
     * <p>获取服务器的主机名及端口</p>
     *
     * @return 主机名及端口，如 "localhost:8080"
     */
    public abstract String getHost();
}
