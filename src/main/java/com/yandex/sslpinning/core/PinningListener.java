/*
 * Callback for refused chains; PinningTrustManager posts one call per refusal to each registered
 * listener.
 */
package com.yandex.sslpinning.core;

/**
 * Told, on the main thread, of each server chain that a pinning trust manager refuses, e.g. to
 * show the pinning warning dialog for it.
 */
public interface PinningListener {

    void onTrustIssue(TrustIssue trustIssue);
}
