/*
 * Common base for the evaluators: holds a certificate container made by an overridable factory
 * method, supports chained add and remove, and matches a chain by whole certificate or by public
 * key depending on the policy. Subclasses decide what a match means in canTrust.
 */
package com.yandex.sslpinning.core;

import java.security.cert.X509Certificate;

public class BaseCertificateEvaluator implements CertificateEvaluatorWithContainer {

    public BaseCertificateEvaluator() {
        // The container comes from an overridable method called during construction, so an
        // override must not depend on subclass fields, which are not yet set.
        mContainer = getCertificateContainer();
    }

    protected CertificateContainer getCertificateContainer() {
        return new BaseCertificateContainer();
    }

    public CertificateContainer getCertificates() {
        return mContainer;
    }

    public CertificateEvaluatorWithContainer addCertificate(X509Certificate certificate) {
        mContainer.add(certificate);
        return this;
    }

    public CertificateEvaluatorWithContainer removeCertificate(X509Certificate certificate) {
        mContainer.remove(certificate);
        return this;
    }

    protected boolean containsAny(X509Certificate[] certificateChain) {
        // With no policy set, or with PUBLIC_KEY, matching uses public-key comparison; CERTIFICATE
        // uses set membership.
        if (mEvaluationPolicy != null && mEvaluationPolicy.equals(CertificateEvaluationPolicy.CERTIFICATE)) {
            for (X509Certificate certificate : certificateChain) {
                if (mContainer.contains(certificate)) {
                    return true;
                }
            }
        } else {
            for (X509Certificate certificate : certificateChain) {
                if (mContainer.containsPublicKey(certificate)) {
                    return true;
                }
            }
        }
        return false;
    }

    public TrustResult canTrust(X509Certificate[] certificateChain) {
        // Subclasses fall back to this UNKNOWN when their own check does not decide.
        return TrustResult.UNKNOWN;
    }

    public void setEvaluationPolicy(CertificateEvaluationPolicy evaluationPolicy) {
        mEvaluationPolicy = evaluationPolicy;
    }

    protected CertificateContainer mContainer;
    private CertificateEvaluationPolicy mEvaluationPolicy;
}
