/*
 * Single callback, onOutdated, that a Snapshot takes through setOutdatedListener.
 */
package com.yandex.datasync;

public interface OutdatedListener {
    void onOutdated();
}
