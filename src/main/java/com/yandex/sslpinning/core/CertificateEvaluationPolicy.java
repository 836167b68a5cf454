/*
 * Chooses whether evaluators match a chain by public key or by whole certificate.
 */
package com.yandex.sslpinning.core;

public enum CertificateEvaluationPolicy {

    PUBLIC_KEY,
    CERTIFICATE

}
