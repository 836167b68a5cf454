/*
 * Fills the missing parts of a builder's SslConfig in place. The trust manager is settled first
 * because the context is built over it. Fields that are already set are kept, so a context
 * supplied by the caller is used as is.
 */
package com.yandex.sslpinning.core;

import android.content.Context;

import java.security.GeneralSecurityException;

/**
 * Completes a builder's SSL configuration where the caller has given none: a pinning trust
 * manager (one of the builder's trust configuration, else the shared one) and a TLS context over
 * it.
 */
public class SSLUtil {

    private SSLUtil() {
    }

    public static void setupSsl(Context context, NetworkChannelBuilder.SslConfig sslConfig) throws GeneralSecurityException {
        if (sslConfig.pinningInfo == null) {
            // Only a trust configuration set on the builder produces a new manager; otherwise the
            // shared instance from PinningTrustManagerFactory is used.
            sslConfig.pinningInfo = sslConfig.trustConfiguration != null
                    ? new PinningTrustManager(context, sslConfig.trustConfiguration)
                    : PinningTrustManagerFactory.getInstance();
        }
        if (sslConfig.sslContext == null) {
            // Built over pinningInfo, whether the caller supplied it or the step above just set
            // it.
            sslConfig.sslContext = new SSLContextBuilder(sslConfig.pinningInfo).build();
        }
    }
}
