/*
 * Receives the asynchronous answer to a Smart Lock credential request and hands it to a waiting
 * thread through a shared AtomicReference and CountDownLatch. The reference is written before the
 * latch is released, so a waiter woken by the count reads either the credential or null.
 */
package com.yandex.passport.internal.autologin;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

final class CredentialResultCallback implements ResultCallback {
    private final AtomicReference reference;
    private final CountDownLatch latch;

    private CredentialResultCallback(AtomicReference reference, CountDownLatch latch) {
        this.reference = reference;
        this.latch = latch;
    }

    /**
     * The caller owns both objects and must create the latch with a count of 1 for a single result
     * to release it.
     */
    public static ResultCallback create(AtomicReference reference, CountDownLatch latch) {
        return new CredentialResultCallback(reference, latch);
    }

    @Override
    public final void onResult(Result result) {
        CredentialRequestResult credentialRequestResult = (CredentialRequestResult) result;
        Status status = credentialRequestResult.getStatus();
        if (status.isSuccess()) {
            Credential credential = credentialRequestResult.getCredential();
            // Only a credential whose id and password are both non-null is published; otherwise the
            // reference stays null and the caller treats it as no credential.
            if (!(credential == null || credential.getId() == null || credential.getPassword() == null)) {
                reference.set(credential);
            }
        }
        // Counted down on every result, success or not, so the waiter wakes without running to its
        // timeout.
        latch.countDown();
    }
}
