/*
 * Observer that IdentifierSmartLockFragment registers on requestSmartLockEvent. Each event,
 * whatever its value, calls requestSmartLock on the bound fragment, which starts a credential read
 * only the first time.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class SmartLockInitObserver implements EventObserver {
    private final IdentifierSmartLockFragment fragment;

    private SmartLockInitObserver(IdentifierSmartLockFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(IdentifierSmartLockFragment fragment) {
        return new SmartLockInitObserver(fragment);
    }

    @Override
    public final void onChanged(Object value) {
        IdentifierSmartLockFragment.requestSmartLock(fragment);
    }
}
