/*
 * Event observer that casts each delivered value to ErrorCode and forwards it, with the held
 * fragment, to the static SuspiciousFragment.onError.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class SuspiciousErrorListener implements EventObserver {
    private final SuspiciousFragment activity;

    private SuspiciousErrorListener(SuspiciousFragment suspiciousFragment) {
        activity = suspiciousFragment;
    }

    public static EventObserver create(SuspiciousFragment suspiciousFragment) {
        return new SuspiciousErrorListener(suspiciousFragment);
    }

    @Override
    public final void onChanged(Object error) {
        // A non-null value of another type fails with ClassCastException here.
        SuspiciousFragment.onError(activity, (ErrorCode) error);
    }
}
