package com.caltarel.android.internet.core;

/**
 * <p>
 * 所有请求响应的基类，响应由JSON解析而来
 * </p>
 */
public class ResponseBase
{
}
