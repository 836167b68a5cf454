/*
 * A set of X.509 certificates that can also answer whether any stored certificate shares a given
 * certificate's public key.
 */
package com.yandex.sslpinning.core;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.HashSet;

public class BaseCertificateContainer extends HashSet<X509Certificate> implements CertificateContainer {

    @Override
    public boolean containsPublicKey(X509Certificate certificate) {
        PublicKey publicKey = certificate.getPublicKey();
        // Linear scan; a match by key alone counts even when the certificates themselves differ.
        for (X509Certificate currentCertificate : this) {
            if (currentCertificate.getPublicKey().equals(publicKey)) {
                return true;
            }
        }
        return false;
    }

}
