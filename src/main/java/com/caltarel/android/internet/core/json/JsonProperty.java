/*
 * Runtime-retained annotation on fields and constructor parameters that names the JSON key used
 * during parsing.
 */
package com.caltarel.android.internet.core.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * JSON解析时使用的字段注释
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface JsonProperty {
    // Empty string when no key is given.
    String value() default "";
}
