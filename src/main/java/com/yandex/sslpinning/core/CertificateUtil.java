/*
 * Static helpers for certificate pinning: parsing X.509 certificates from streams or files, and
 * pulling a pinning exception out of a handshake failure to recover its chain. They also convert
 * an untyped array to certificates and add a chain to the shared trust manager's whitelist.
 */
package com.yandex.sslpinning.core;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLHandshakeException;

public class CertificateUtil {

    private static final String X509 = "X.509";

    private CertificateUtil() {
    }

    /**
     * Every failure, including parse errors, is rethrown as an unchecked RuntimeException. The
     * buffered wrapper is closed first, then the given stream is closed again quietly in the outer
     * finally, so the caller's stream is closed on every path.
     */
    public static X509Certificate readCertificate(InputStream inputStream) {
        try {
            final CertificateFactory cf = CertificateFactory.getInstance(X509);

            final InputStream certInputStream = new BufferedInputStream(inputStream);

            try {
                return (X509Certificate) cf.generateCertificate(certInputStream);
            } finally {
                certInputStream.close();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            closeSilently(inputStream);
        }
    }

    /**
     * A missing or unreadable file surfaces as a RuntimeException wrapping the open failure.
     */
    public static X509Certificate readCertificate(String path) {
        try {
            return readCertificate(new FileInputStream(path));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static CertificatePinningException getPinningExceptionFromThrowable(Throwable exception) {
        // Only the direct cause is checked, so a pinning exception nested deeper than one level
        // gives null.
        if (exception != null && exception instanceof SSLHandshakeException) {
            Throwable cause = exception.getCause();
            if (cause != null && cause instanceof CertificatePinningException) {
                return (CertificatePinningException) cause;
            }
        }
        return null;
    }

    public static boolean isSslPinningError(Throwable exception) {
        return getPinningExceptionFromThrowable(exception) != null;
    }

    public static X509Certificate[] extractChain(Throwable exception) {
        // Returns null for anything that is not a pinning failure, otherwise the exception's
        // chain.
        return isSslPinningError(exception) ? getPinningExceptionFromThrowable(exception).getCertificateChain() : null;
    }

    public static X509Certificate[] getCertificatesFromObject(Object obj) {
        // All or nothing: any element that is not an X509Certificate makes the whole result null,
        // while an empty array gives an empty result.
        if (obj != null && obj instanceof Object[]) {
            Object[] objCerts = (Object[]) obj;
            X509Certificate[] certs = new X509Certificate[objCerts.length];
            for (int i = 0; i < objCerts.length; ++i) {
                Object objCert = objCerts[i];
                if (!(objCert instanceof X509Certificate)) {
                    return null;
                } else {
                    certs[i] = (X509Certificate) objCert;
                }
            }
            return certs;
        }
        return null;
    }

    public static void addChainToWhitelist(X509Certificate[] chain) {
        CertificateEvaluatorWithContainer whitelist = PinningTrustManagerFactory.getInstance().getWhitelist();
        // Each certificate is added, one by one, to the whitelist of the shared instance from
        // PinningTrustManagerFactory.
        for (X509Certificate certificate : chain) {
            whitelist.addCertificate(certificate);
        }
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
