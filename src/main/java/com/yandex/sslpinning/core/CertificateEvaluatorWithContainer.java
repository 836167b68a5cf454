/*
 * Evaluator with a mutable certificate container; add and remove return the evaluator so calls can
 * be chained.
 */
package com.yandex.sslpinning.core;

import java.security.cert.X509Certificate;

public interface CertificateEvaluatorWithContainer extends CertificateEvaluatorWithPolicy {

    CertificateContainer getCertificates();

    CertificateEvaluatorWithContainer addCertificate(X509Certificate certificate);

    CertificateEvaluatorWithContainer removeCertificate(X509Certificate certificate);

}
