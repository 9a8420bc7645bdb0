/*
 * Holds one process-wide BeanRequestInterface. It is created lazily from
 * BeanRequestDefaultImplInternal on the first create call, or replaced through the setter. Both
 * methods are synchronized on the class, so a create and a set never interleave.
 */
package com.caltarel.android.internet.core.impl;

import android.content.Context;

import com.caltarel.android.internet.core.BeanRequestInterface;

/**
 * <p>BeanRequest接口实例工厂类</p>
 */
public class BeanRequestFactory
{
    /**
     * Shared instance. It is null until the first create call or an explicit set.
     */
    private static BeanRequestInterface gBeanRequestInterface = null;

    /**
     * <p>获取BeanRequest接口实例</p>
     *
     * @param context 上下文
     * @return BeanRequest接口实例
     */
    public synchronized static BeanRequestInterface createBeanRequestInterface(Context context)
    {
        // Once an instance exists, the context passed to later calls is ignored.
        if (gBeanRequestInterface == null)
        {
            gBeanRequestInterface = BeanRequestDefaultImplInternal.getInstance(context);
        }
        return gBeanRequestInterface;
    }

    /**
     * <p>设置BeanRequest接口实例</p>
     *
     * @param requestInterfaceImpl BeanRequest接口实例
     */
    public synchronized static void setgBeanRequestInterfaceImpl(BeanRequestInterface requestInterfaceImpl)
    {
        // Setting null makes the next create call build the default instance again.
        gBeanRequestInterface = requestInterfaceImpl;
    }
}
