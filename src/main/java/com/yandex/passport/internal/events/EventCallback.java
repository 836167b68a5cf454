/*
 * A generic callback with a single method, so a lambda can supply it.
 */
package com.yandex.passport.internal.events;

/**
 * Called when an event arrives.
 */
public interface EventCallback<T> {

    void onEvent(T event);
}
