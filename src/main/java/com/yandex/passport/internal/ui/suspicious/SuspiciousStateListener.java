/*
 * Event observer that casts each delivered value to SuspiciousEnterViewModel.State and forwards
 * it, with the held fragment, to the static SuspiciousFragment.onState.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class SuspiciousStateListener implements EventObserver {
    private final SuspiciousFragment activity;

    private SuspiciousStateListener(SuspiciousFragment suspiciousFragment) {
        activity = suspiciousFragment;
    }

    public static EventObserver create(SuspiciousFragment suspiciousFragment) {
        return new SuspiciousStateListener(suspiciousFragment);
    }

    @Override
    public final void onChanged(Object state) {
        SuspiciousFragment.onState(activity, (SuspiciousEnterViewModel.State) state);
    }
}
