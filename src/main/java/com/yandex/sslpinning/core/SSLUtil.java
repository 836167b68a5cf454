package com.yandex.sslpinning.core;

import android.content.Context;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Completes a builder's SSL configuration: the shared pinning trust manager and a TLS context
 * over it, where the caller has given none.
 */
public class SSLUtil {

    private static final String TLS = "TLS";

    private SSLUtil() {
    }

    public static void setupSsl(Context context, NetworkChannelBuilder.SslConfig sslConfig) throws GeneralSecurityException {
        if (sslConfig.pinningInfo == null) {
            sslConfig.pinningInfo = PinningTrustManagerFactory.getInstance();
        }
        if (sslConfig.sslContext == null) {
            SSLContext sslContext = SSLContext.getInstance(TLS);
            sslContext.init(null, new TrustManager[]{sslConfig.pinningInfo}, null);
            sslConfig.sslContext = sslContext;
        }
    }
}
