/*
 * Observer that IdentifierSmartLockFragment registers on saveToSmartLockEvent. Each event value is
 * cast to DomikResult2 and passed to saveToSmartLock, which records it and then either reports it
 * done or starts a credential save.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class SmartLockStateObserver implements EventObserver {
    private final IdentifierSmartLockFragment fragment;

    private SmartLockStateObserver(IdentifierSmartLockFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(IdentifierSmartLockFragment fragment) {
        return new SmartLockStateObserver(fragment);
    }

    @Override
    public final void onChanged(Object result) {
        IdentifierSmartLockFragment.saveToSmartLock(fragment, (DomikResult2) result);
    }
}
