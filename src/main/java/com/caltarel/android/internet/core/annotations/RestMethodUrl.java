/*
 * Runtime-retained type annotation whose string value gives the URL of the request that the
 * annotated class describes.
 */
package com.caltarel.android.internet.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 加在类上表示此请求的url
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RestMethodUrl
{
	/**
	 * Empty string when no URL is given.
	 */
	String value() default "";
}
