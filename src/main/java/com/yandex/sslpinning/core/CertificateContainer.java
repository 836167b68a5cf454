/*
 * Being a Set, it also offers contains, add and iteration over its certificates.
 */
package com.yandex.sslpinning.core;

import java.security.cert.X509Certificate;
import java.util.Set;

/**
 * A set of certificates that an evaluator matches a presented chain against, whole or by key.
 */
public interface CertificateContainer extends Set<X509Certificate> {

    boolean containsPublicKey(X509Certificate certificate);
}
