/*
 * One callback; the flag tells whether a request is now running.
 */
package com.yandex.auth.util;

/**
 * A screen that hides its secondary parts while a request runs.
 */
public interface LoadingListener {
    void setLoading(boolean isLoading);
}
