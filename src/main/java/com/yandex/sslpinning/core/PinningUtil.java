/*
 * Static helpers: checkPinningSupport tries the platform trust factory and returns the failure
 * instead of throwing it. createHttpClient makes a legacy Apache DefaultHttpClient whose https
 * scheme uses the given SSL context.
 */
package com.yandex.sslpinning.core;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * Checks that the platform can pin and makes an Apache client whose HTTPS goes through a pinned
 * SSL context.
 */
@SuppressWarnings("deprecation")
public class PinningUtil {

    private PinningUtil() {
    }

    /**
     * Pinning checks the chain after the platform's own trust manager, so it needs that one; the
     * exception that keeps it from loading, or null.
     */
    public static Exception checkPinningSupport() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Same factory steps that PinningTrustManager takes when it looks up the platform's
            // manager.
            factory.init((KeyStore) null);
            return null;
        } catch (GeneralSecurityException e) {
            return e;
        }
    }

    public static HttpClient createHttpClient(SSLContext sslContext, HttpParams httpParams) throws GeneralSecurityException {
        // Null params give a client with the library's default parameters.
        DefaultHttpClient client = httpParams != null ? new DefaultHttpClient(httpParams) : new DefaultHttpClient();
        // Registering https on port 443 replaces the default https scheme, so every https URL this
        // client opens uses sockets from the given context.
        client.getConnectionManager().getSchemeRegistry()
                .register(new Scheme("https", new SSLSocketFactory(sslContext.getSocketFactory()), 443));
        return client;
    }
}
