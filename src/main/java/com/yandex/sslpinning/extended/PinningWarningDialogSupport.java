/*
 * Stores a TrustIssue's chain as the dialog's arguments; the issue's trust result is not kept.
 */
package com.yandex.sslpinning.extended;

import com.yandex.sslpinning.core.TrustIssue;

/**
 * The pinning warning for one trust issue: shows the issue's chain and reports the user's choice
 * to the listener that the caller sets.
 */
public class PinningWarningDialogSupport extends PinningWarningDialog {

    public void setTrustIssue(TrustIssue trustIssue) {
        // Replaces any earlier arguments. Android only accepts this before the fragment's state is
        // saved.
        setArguments(constructArguments(trustIssue.getCertificateChain()));
    }
}
