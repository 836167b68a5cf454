/*
 * The dialog's chain travels in the fragment's arguments bundle, so it survives re-creation of the
 * fragment. onCreateDialog reads the chain back through CertificateUtil and lists its names. OK
 * whitelists the chain and answers true; Cancel and cancelling the dialog answer false. The
 * listener is not kept in the bundle, and resolve clears it after the first answer, so it hears at
 * most one.
 */
package com.yandex.sslpinning.extended;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.yandex.sslpinning.core.CertificateUtil;

import java.security.cert.X509Certificate;

/**
 * Shows a refused certificate chain (subject and issuer of each certificate) and asks whether to
 * trust it; trusting adds the chain to the whitelist of the pinning trust manager.
 */
public class PinningWarningDialog extends DialogFragment {

    private static final String ARG_CERTIFICATES = "com.yandex.sslpinning.extended.certificates";

    /**
     * Not saved with the fragment, so it is null after re-creation until set again.
     */
    private OnWarningDialogResolveListener listener;

    public static Bundle constructArguments(X509Certificate[] certs) {
        Bundle args = new Bundle();
        // Stored as a Serializable array under ARG_CERTIFICATES; getCertificates reads the same
        // key.
        args.putSerializable(ARG_CERTIFICATES, certs);
        return args;
    }

    public void setOnWarningDialogResolveListener(OnWarningDialogResolveListener listener) {
        this.listener = listener;
    }

    protected X509Certificate[] getCertificates() {
        return CertificateUtil.getCertificatesFromObject(getArguments() == null ? null : getArguments().getSerializable(ARG_CERTIFICATES));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final X509Certificate[] certs = getCertificates();
        StringBuilder message = new StringBuilder();
        if (certs != null) {
            for (X509Certificate cert : certs) {
                // For a two-certificate chain, the message reads subject one, issuer one, a blank
                // line, subject two, issuer two. trim() then removes the trailing blank lines.
                message.append(cert.getSubjectX500Principal().getName()).append('\n')
                        .append(cert.getIssuerX500Principal().getName()).append("\n\n");
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setMessage(message.toString().trim())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (certs != null) {
                            // The chain is whitelisted before the listener hears true. A null
                            // chain just answers true.
                            CertificateUtil.addChainToWhitelist(certs);
                        }
                        resolve(true);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resolve(false);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back press or an outside touch counts as a refusal.
        resolve(false);
    }

    private void resolve(boolean userTrustsCert) {
        if (listener != null) {
            listener.onIssueResolved(userTrustsCert);
            // Clearing the listener makes later resolve calls do nothing.
            listener = null;
        }
    }
}
