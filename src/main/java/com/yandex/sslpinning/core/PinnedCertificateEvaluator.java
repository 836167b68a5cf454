/*
 * Evaluator whose container is loaded from the pinned resources; a chain with no pinned
 * certificate or key is NOT_PINNED.
 */
package com.yandex.sslpinning.core;

import java.security.cert.X509Certificate;

public class PinnedCertificateEvaluator extends BaseCertificateEvaluator {

    @Override
    protected CertificateContainer getCertificateContainer() {
        return new FileBaseCertificateContainer(CertificateRegistry.PINNED_ROOT, CertificateRegistry.PINNED_NAMES);
    }

    @Override
    public TrustResult canTrust(X509Certificate[] certificateChain) {
        // A match does not mean TRUST; it falls back to the base UNKNOWN.
        return containsAny(certificateChain) ? super.canTrust(certificateChain) : TrustResult.NOT_PINNED;
    }

}
