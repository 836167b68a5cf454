/*
 * Decides whether a package can be trusted for SSO. A package whose SignatureVerifier already
 * reports trust is accepted. Otherwise the package needs an SSO certificate whose subject names
 * the package and which validates against a trusted certificate. At least one package signature
 * must also carry the same public key as that SSO certificate.
 */
package com.yandex.passport.internal.sso

import com.yandex.passport.internal.properties.SignatureVerifier
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.cert.CertPathValidator
import java.security.cert.CertPathValidatorResult
import java.security.cert.CertificateFactory
import java.security.cert.PKIXParameters
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import java.util.Arrays
import javax.security.auth.x500.X500Principal

class PackageSignatureChecker internal constructor(val packageName: String, private val signatureInfo: SignatureVerifier,
                                                   private val versionCode: Int,
                                                   private val ssoCertificate: X509Certificate?) {
    companion object {
        private val tag = PackageSignatureChecker::class.java.simpleName
    }

    /**
     * Validates a one-certificate path against the trusted certificate as its only trust anchor.
     * Any GeneralSecurityException, including a failed validation, goes to exceptionHandler, and
     * the method then returns null.
     */
    private fun validateChain(x509CertificateToCheck: X509Certificate, trustedCertificate: X509Certificate, exceptionHandler: (Exception) -> Unit): CertPathValidatorResult? {
        try {
            val x509CertificateFactory = CertificateFactory.getInstance("X509")
            val certPath = x509CertificateFactory.generateCertPath(listOf(x509CertificateToCheck))
            val trustAnchors = setOf(TrustAnchor(trustedCertificate, null))
            val params = PKIXParameters(trustAnchors)
            // Revocation is not checked, so validation covers only the signature and the anchor.
            params.isRevocationEnabled = false
            val result = CertPathValidator.getInstance("PKIX").validate(certPath, params)
            return result
        } catch (e: GeneralSecurityException) {
            exceptionHandler(e)
            return null
        }

    }

    fun verify(trustedCertificate: X509Certificate, exceptionHandler: (Exception) -> Unit): Boolean {
        if (signatureInfo.isTrusted()) {
            return true
        }
        val ssoCertificate = ssoCertificate ?: return false

        // The subject must be exactly one CN equal to the package name. For package a.b, "CN=a.b"
        // passes, while "CN=a.b,O=x" fails.
        val expectedPackageName = "CN=$packageName"
        val actualPackageName = ssoCertificate.subjectX500Principal.getName(X500Principal.RFC2253)
        if (expectedPackageName != actualPackageName) {
            return false
        }

        if (validateChain(ssoCertificate, trustedCertificate, exceptionHandler) == null) {
            return false
        }

        val digestInstance = MessageDigest.getInstance("SHA256")
        // digest() resets the MessageDigest after each call, so the same instance can hash this
        // key and then each signature key. Digest.digest runs for every signature, but the hashing
        // and comparison stop at the first match.
        val expectedPubKey = digestInstance.digest(ssoCertificate.publicKey.encoded)

        // Ищем подпись пакета, чей открытый ключ совпадает с ключом SSO-сертификата
        return signatureInfo.signatures.asList()
                .map { Digest.digest(it.toByteArray()) }
                .asSequence()
                .map { certificate ->
                    digestInstance.digest(certificate.publicKey.encoded)
                }
                .firstOrNull { Arrays.equals(it, expectedPubKey) } != null
    }
}
