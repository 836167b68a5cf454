/*
 * Event observer that casts each value to DomikResult and passes it, with the bound fragment, to
 * IdentifierFragment.access$3400. A value of another type throws ClassCastException.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class StatementObserver implements EventObserver {
    private final IdentifierFragment fragment;

    private StatementObserver(IdentifierFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(IdentifierFragment fragment) {
        return new StatementObserver(fragment);
    }

    @Override
    public final void onChanged(Object arg0) {
        IdentifierFragment.access$3400(fragment, (DomikResult) arg0);
    }
}
