/*
 * Static stream helpers. close accepts null and catches only IOException, so a runtime exception
 * from close still propagates.
 */
package com.yandex.suggest.helpers;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public final class IoUtils {

    private IoUtils() {
    }

    /**
     * Closes the stream if there is one; a failing close is ignored, as the data was read or
     * written already.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
