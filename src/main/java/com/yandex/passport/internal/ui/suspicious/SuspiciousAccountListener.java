/*
 * Event observer that casts each delivered value to MasterAccount and forwards it, together with
 * the held SuspiciousFragment, to the static SuspiciousFragment.onAccount.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class SuspiciousAccountListener implements EventObserver {
    private final SuspiciousFragment activity;

    private SuspiciousAccountListener(SuspiciousFragment suspiciousFragment) {
        activity = suspiciousFragment;
    }

    public static EventObserver create(SuspiciousFragment suspiciousFragment) {
        return new SuspiciousAccountListener(suspiciousFragment);
    }

    @Override
    public final void onChanged(Object account) {
        // A non-null value of another type fails with ClassCastException before the fragment is
        // reached.
        SuspiciousFragment.onAccount(activity, (MasterAccount) account);
    }
}
