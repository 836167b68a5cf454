/*
 * Keeps the process's single implementation and a one-shot latch that SearchLib opens when init
 * finishes.
 */
package ru.yandex.searchlib;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the one library instance of the process; {@link SearchLib#init} sets it.
 */
public class SearchLibCommon {
    static final CountDownLatch initLatch = new CountDownLatch(1);
    private static volatile BaseSearchLibImpl impl;

    static void setImpl(final BaseSearchLibImpl searchLibImpl) {
        impl = searchLibImpl;
    }

    static BaseSearchLibImpl getImpl() {
        // Read once into a local, so the check and the return see the same value.
        final BaseSearchLibImpl result = impl;
        if (result == null) {
            throw new IllegalStateException("SearchLib is not initialized");
        }
        return result;
    }

    static boolean isInitialized() {
        return impl != null;
    }
}
