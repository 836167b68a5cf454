/*
 * Event observer that ignores the delivered value and calls the static
 * SuspiciousFragment.onChangePasswordReady for the held fragment whenever an event arrives.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class SuspiciousReadyListener implements EventObserver {
    private final SuspiciousFragment activity;

    private SuspiciousReadyListener(SuspiciousFragment suspiciousFragment) {
        activity = suspiciousFragment;
    }

    public static EventObserver create(SuspiciousFragment suspiciousFragment) {
        return new SuspiciousReadyListener(suspiciousFragment);
    }

    @Override
    public final void onChanged(Object value) {
        SuspiciousFragment.onChangePasswordReady(activity);
    }
}
