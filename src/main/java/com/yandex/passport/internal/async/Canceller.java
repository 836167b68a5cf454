/*
 * One cancel method, shared by single requests and by groups that cancel many at once.
 */
package com.yandex.passport.internal.async;

/**
 * Cancels work that was started in the background; cancelling twice, or after the work ended, does
 * nothing.
 */
public interface Canceller {

    void cancel();
}
