/*
 * Each build() call creates a new TLS context. The pinning trust manager is its only trust
 * manager; null key managers and a null random leave those to the installed providers' defaults.
 */
package com.yandex.sslpinning.core;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Makes a TLS context whose server checks go through the given pinning trust manager.
 */
public class SSLContextBuilder {

    private static final String TLS = "TLS";

    private final PinningTrustManager trustManager;

    public SSLContextBuilder(PinningTrustManager trustManager) {
        this.trustManager = trustManager;
    }

    public SSLContext build() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance(TLS);
        // Wrapping the manager in an array makes it the context's sole trust manager for server
        // checks.
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        return sslContext;
    }
}
