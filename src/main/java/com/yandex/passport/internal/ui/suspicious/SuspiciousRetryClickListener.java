/*
 * Click listener that calls the static SuspiciousFragment.onChangePasswordClick for the held
 * fragment on every click, ignoring the clicked view.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.view.View;

final class SuspiciousRetryClickListener implements View.OnClickListener {
    private final SuspiciousFragment activity;

    private SuspiciousRetryClickListener(SuspiciousFragment suspiciousFragment) {
        activity = suspiciousFragment;
    }

    public static View.OnClickListener create(SuspiciousFragment suspiciousFragment) {
        return new SuspiciousRetryClickListener(suspiciousFragment);
    }

    @Override
    public final void onClick(View view) {
        SuspiciousFragment.onChangePasswordClick(activity);
    }
}
