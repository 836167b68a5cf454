package com.yandex.searchlib.reactive;

/**
 * Simplified copy of RxJava subscription
 */
public interface Subscription {

    /**
     * May be called at any time; implementations here tolerate repeat calls.
     */
    void unsubscribe();

}
