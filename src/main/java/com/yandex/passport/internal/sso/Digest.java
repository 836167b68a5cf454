/*
 * Parses raw signature bytes into an X509Certificate using the platform's X.509
 * CertificateFactory. It has one static method and keeps no state.
 */
package com.yandex.passport.internal.sso;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Reads the X.509 certificate of a package signature.
 */
public final class Digest {
    private Digest() {
    }

    public static X509Certificate digest(byte[] signature) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X509")
                    .generateCertificate(new ByteArrayInputStream(signature));
        } catch (CertificateException e) {
            // Bytes that are not a certificate come out as an unchecked IllegalArgumentException,
            // so callers need no checked-exception handling.
            throw new IllegalArgumentException(e);
        }
    }
}
