/*
 * Holds the fragment given to create and calls its onRetry whichever dialog button is reported,
 * since the which argument is ignored.
 */
package com.yandex.auth.loginsdk;

import android.content.DialogInterface;

/**
 * The retry answer of the dialog shown when accepting failed.
 */
final class RetryDialogListener implements DialogInterface.OnClickListener {
    private final SdkLoginFragment fragment;

    private RetryDialogListener(SdkLoginFragment fragment) {
        this.fragment = fragment;
    }

    static RetryDialogListener create(SdkLoginFragment fragment) {
        return new RetryDialogListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onRetry();
    }
}
