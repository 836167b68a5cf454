/*
 * Event observer for SmartLockResult values. Each change is cast to
 * IdentifierSmartLockFragment.SmartLockResult and passed, with the bound fragment, to
 * IdentifierFragment.access$3300, and a value of any other type throws ClassCastException.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class ResultObserver implements EventObserver {
    private final IdentifierFragment fragment;

    private ResultObserver(IdentifierFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(IdentifierFragment fragment) {
        return new ResultObserver(fragment);
    }

    @Override
    public final void onChanged(Object arg0) {
        IdentifierFragment.access$3300(fragment, (IdentifierSmartLockFragment.SmartLockResult) arg0);
    }
}
