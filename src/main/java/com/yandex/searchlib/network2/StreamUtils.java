/*
 * Lets callers close a possibly null Closeable without handling IOException; a RuntimeException
 * thrown by close still propagates.
 */
package com.yandex.searchlib.network2;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Closes the stream and ignores a failure to close it; a null stream is left alone.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException e) {
                // nothing to do
            }
        }
    }
}
