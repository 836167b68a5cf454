/*
 * Pairs a refused chain with its TrustResult. The second constructor copies both out of a
 * CertificatePinningException, so listeners get them without the exception.
 */
package com.yandex.sslpinning.core;

import java.security.cert.X509Certificate;

/**
 * A refused certificate chain and why it was refused, as shown to the user in the warning dialog.
 */
public class TrustIssue {

    private final X509Certificate[] certificateChain;
    private final TrustResult trustResult;

    public TrustIssue(X509Certificate[] certificateChain, TrustResult trustResult) {
        this.certificateChain = certificateChain;
        this.trustResult = trustResult;
    }

    public TrustIssue(CertificatePinningException exception) {
        this(exception.getCertificateChain(), exception.getTrustResult());
    }

    /**
     * Returns the stored array itself, which all listeners of one refusal share.
     */
    public X509Certificate[] getCertificateChain() {
        return certificateChain;
    }

    public TrustResult getTrustResult() {
        return trustResult;
    }
}
