/*
 * Runtime-retained annotation placed on a type to give, as a string, the response format of its
 * data request.
 */
package com.caltarel.android.internet.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 数据请求的响应格式
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RestMethodFormat {
    // Empty string when no format is given.
    String value() default "";
}
