/*
 * Runtime-retained, class-level annotation that carries an HTTP request method name as a string,
 * for reading by reflection.
 */
package com.caltarel.android.internet.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Http请求方式
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpMethod
{
	/**
	 * Empty string when the annotated type gives no method.
	 */
	String value() default "";
}
