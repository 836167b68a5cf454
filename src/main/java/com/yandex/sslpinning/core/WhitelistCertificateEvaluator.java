/*
 * Evaluator that reports TRUST when any chain certificate or key is in its container, else
 * UNKNOWN; its container starts empty.
 */
package com.yandex.sslpinning.core;

import java.security.cert.X509Certificate;

public class WhitelistCertificateEvaluator extends BaseCertificateEvaluator {

    @Override
    public TrustResult canTrust(X509Certificate[] certificateChain) {
        return containsAny(certificateChain) ? TrustResult.TRUST : super.canTrust(certificateChain);
    }

}
