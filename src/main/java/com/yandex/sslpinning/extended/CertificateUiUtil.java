/*
 * Shows a warning dialog listing X509 certificates through a support FragmentManager. It builds
 * the dialog's arguments with PinningWarningDialog, and it does not add a second dialog while a
 * fragment with the same tag is present.
 */
package com.yandex.sslpinning.extended;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.security.cert.X509Certificate;

/**
 * UI related certificate utilities.
 */
public class CertificateUiUtil {
    /**
     * This tag is used both to add the dialog and to look for an existing one, so the two uses
     * must stay identical.
     */
    private static final String PINNING_DIALOG_TAG = "pinning_dialog";

    private CertificateUiUtil() {
    }

    public static void showSslPinningDialog(final FragmentManager fm, final X509Certificate[] certs) {
        if (certs == null || certs.length == 0) {
            // No certs were passed, so nothing could be shown in dialog.
            return;
        }

        final Bundle args = PinningWarningDialog.constructArguments(certs);
        final PinningWarningDialog dlg = new PinningWarningDialog();
        dlg.setArguments(args);

        final FragmentTransaction ft = fm.beginTransaction();

        final Fragment prev = fm.findFragmentByTag(PINNING_DIALOG_TAG);
        if (prev == null) {
            // Show only one dialog
            dlg.show(ft, PINNING_DIALOG_TAG);
        }
    }
}
