/*
 * Single operation every evaluator provides: judge a certificate chain and return a TrustResult.
 */
package com.yandex.sslpinning.core;

import java.security.cert.X509Certificate;

public interface CertificateEvaluator {

    TrustResult canTrust(X509Certificate[] certificateChain);

}
