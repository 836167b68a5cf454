package com.yandex.sslpinning.extended;

/**
 * Receives the user's decision once a pinning warning dialog is closed.
 */
public interface OnWarningDialogResolveListener {

    /**
     * Calls by close warning dialog.
     *
     * @param userTrustsCert {@code true}, if user trusts the certificate, {@code false}
     *                       otherwise.
     */
    void onIssueResolved(final boolean userTrustsCert);
}
