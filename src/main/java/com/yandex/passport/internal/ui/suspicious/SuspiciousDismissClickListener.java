/*
 * Click listener that calls close() on the SuspiciousFragment it was created with for every click,
 * ignoring which view was clicked.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.view.View;

final class SuspiciousDismissClickListener implements View.OnClickListener {
    private final SuspiciousFragment activity;

    private SuspiciousDismissClickListener(SuspiciousFragment suspiciousFragment) {
        activity = suspiciousFragment;
    }

    public static View.OnClickListener create(SuspiciousFragment suspiciousFragment) {
        return new SuspiciousDismissClickListener(suspiciousFragment);
    }

    @Override
    public final void onClick(View view) {
        activity.close();
    }
}
