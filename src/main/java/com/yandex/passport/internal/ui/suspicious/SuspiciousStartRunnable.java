/*
 * Runnable bound to one SuspiciousFragment whose run() calls the static
 * SuspiciousFragment.onStartLoading for it.
 */
package com.yandex.passport.internal.ui.suspicious;

final class SuspiciousStartRunnable implements Runnable {
    private final SuspiciousFragment activity;

    private SuspiciousStartRunnable(SuspiciousFragment suspiciousFragment) {
        activity = suspiciousFragment;
    }

    public static Runnable create(SuspiciousFragment suspiciousFragment) {
        return new SuspiciousStartRunnable(suspiciousFragment);
    }

    @Override
    public final void run() {
        SuspiciousFragment.onStartLoading(activity);
    }
}
