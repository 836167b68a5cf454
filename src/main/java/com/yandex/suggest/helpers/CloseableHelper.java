/*
 * Delegates to IoUtils.close: null is skipped and an IOException from close is swallowed.
 */
package com.yandex.suggest.helpers;

import java.io.Closeable;

/**
 * Closes without throwing.
 */
public final class CloseableHelper {

    private CloseableHelper() {
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils.close(closeable);
    }
}
