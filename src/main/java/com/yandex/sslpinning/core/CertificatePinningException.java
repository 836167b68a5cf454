/*
 * Carries the refused chain and TrustResult to the code that catches the handshake failure. The
 * message embeds the result's string form, and the cause keeps the underlying error.
 */
package com.yandex.sslpinning.core;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * Thrown by the pinning trust manager for a chain it refuses; it travels as the cause of the
 * SSLHandshakeException, with the chain, so that the user can be asked to trust it.
 */
public class CertificatePinningException extends CertificateException {

    private final X509Certificate[] certificateChain;
    private final TrustResult trustResult;

    public CertificatePinningException(X509Certificate[] certificateChain, TrustResult trustResult, Throwable cause) {
        super("Certificate chain refused: " + trustResult, cause);
        // The chain array is stored as passed, not copied, so getCertificateChain returns that
        // same array.
        this.certificateChain = certificateChain;
        this.trustResult = trustResult;
    }

    public X509Certificate[] getCertificateChain() {
        return certificateChain;
    }

    public TrustResult getTrustResult() {
        return trustResult;
    }
}
