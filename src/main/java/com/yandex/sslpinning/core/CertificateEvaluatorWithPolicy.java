/*
 * Evaluator whose chain matching can be switched by a CertificateEvaluationPolicy.
 */
package com.yandex.sslpinning.core;

public interface CertificateEvaluatorWithPolicy extends CertificateEvaluator {

    void setEvaluationPolicy(CertificateEvaluationPolicy policy);

}
