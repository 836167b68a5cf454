/*
 * Reads the signing certificates of an installed package through PackageManager and checks them
 * against a fixed list of SHA-256 fingerprints. fromPackage turns a package that isn't installed,
 * or a null signature array, into an empty array. A verifier built by fromPackage therefore never
 * holds null, and isTrusted then simply answers false.
 */
package com.yandex.passport.internal.properties;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The signatures of an installed package, and whether one of them is a certificate that the
 * passport trusts (matched by its SHA-256 fingerprint).
 */
public final class SignatureVerifier {

    /** SHA-256 fingerprints of the trusted signing certificates; the tree names none. */
    private static final List<byte[]> TRUSTED_FINGERPRINTS = Collections.emptyList();

    public final Signature[] signatures;

    public SignatureVerifier(Signature[] signatures) {
        this.signatures = signatures;
    }

    /**
     * A package that isn't installed has no signatures.
     */
    @SuppressWarnings("deprecation")
    public static SignatureVerifier fromPackage(PackageManager packageManager, String packageName) {
        try {
            // GET_SIGNATURES is deprecated, hence the suppression; the flag still fills the
            // signatures field read here.
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return new SignatureVerifier(info.signatures == null ? new Signature[0] : info.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return new SignatureVerifier(new Signature[0]);
        }
    }

    /**
     * Hashes each signature's certificate bytes and compares the digest byte by byte with every
     * trusted fingerprint. The first match returns true, and no signatures or no match returns
     * false.
     */
    public boolean isTrusted() {
        for (Signature signature : signatures) {
            byte[] fingerprint = sha256(signature.toByteArray());
            for (byte[] trusted : TRUSTED_FINGERPRINTS) {
                if (Arrays.equals(fingerprint, trusted)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            // The Java platform must provide SHA-256, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
