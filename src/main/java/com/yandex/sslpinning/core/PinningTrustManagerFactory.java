/*
 * Lazily creates one shared PinningTrustManager and returns the same instance on every call.
 */
package com.yandex.sslpinning.core;

public class PinningTrustManagerFactory {

    private static volatile PinningTrustManager mTrustManager;

    public static PinningTrustManager getInstance() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once set,
        // and the second check stops two racing threads from creating two instances.
        if (mTrustManager == null) {
            synchronized (LOCK) {
                if (mTrustManager == null) {
                    mTrustManager = new PinningTrustManager();
                }
            }
        }
        return mTrustManager;
    }

    private PinningTrustManagerFactory() {
    }

    private static final Object LOCK = new Object();

}
