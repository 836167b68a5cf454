/*
 * Exposes a constant log tag equal to ConnectivityLiveData's simple class name.
 */
package com.yandex.passport.internal.network;

public final class LogTag {
    private static final String tag = ConnectivityLiveData.class.getSimpleName();

    public static final String getTag() {
        return tag;
    }
}
