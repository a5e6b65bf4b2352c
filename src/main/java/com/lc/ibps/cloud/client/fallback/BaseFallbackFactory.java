/*
 * Parent of the Feign fallback factories. printLog writes the failure's message and stack trace at
 * error level, under the logger named after the given class.
 */
package com.lc.ibps.cloud.client.fallback;

import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

/**
 * Base of the fallback factories: printLog logs a failed call's cause.
 */
public abstract class BaseFallbackFactory<T> implements FallbackFactory<T> {
    protected void printLog(Class<?> clazz, Throwable cause) {
        LoggerFactory.getLogger(clazz).error(cause.getMessage(), cause);
    }
}
