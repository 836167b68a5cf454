/*
 * Shows a certificate pinning warning for one trust issue: it creates a
 * PinningWarningDialogSupport, gives it the issue and the listener that will receive the user's
 * decision, and shows it in a new fragment transaction.
 */
package com.yandex.sslpinning.extended;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.yandex.sslpinning.core.TrustIssue;

@SuppressWarnings("UnusedDeclaration")
public class PinningUiUtil {

    public static void showPinningDialog(@NonNull final FragmentManager fragmentManager,
                                         @NonNull final TrustIssue trustIssue,
                                         @NonNull final OnWarningDialogResolveListener listener) {

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final PinningWarningDialogSupport dialog = new PinningWarningDialogSupport();
        dialog.setTrustIssue(trustIssue);
        dialog.setOnWarningDialogResolveListener(listener);
        // The tag is a fixed string, so the fragment manager can find this dialog again by the
        // same name.
        dialog.show(fragmentTransaction, "com.yandex.sslpinning.extended.pinning_dialog");


    }


}
