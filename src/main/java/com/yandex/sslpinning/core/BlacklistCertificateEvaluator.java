/*
 * Evaluator whose container is loaded from the blacklist resources; a chain containing any listed
 * certificate or key is reported as BLACKLIST, otherwise UNKNOWN.
 */
package com.yandex.sslpinning.core;

import java.security.cert.X509Certificate;

public class BlacklistCertificateEvaluator extends BaseCertificateEvaluator {

    @Override
    protected CertificateContainer getCertificateContainer() {
        return new FileBaseCertificateContainer(CertificateRegistry.BLACKLIST_ROOT, CertificateRegistry.BLACKLIST_NAMES);
    }

    @Override
    public TrustResult canTrust(X509Certificate[] certificateChain) {
        return containsAny(certificateChain) ? TrustResult.BLACKLIST : super.canTrust(certificateChain);
    }

}
