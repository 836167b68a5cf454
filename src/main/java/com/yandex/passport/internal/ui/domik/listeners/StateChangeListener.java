/*
 * Hands each DomikResult2 event to DomikFragment.deliverResult along with the fragment captured at
 * creation. A value of another type fails the cast with ClassCastException before anything is
 * delivered.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class StateChangeListener implements EventObserver {
    private final DomikFragment model;

    private StateChangeListener(DomikFragment model) {
        this.model = model;
    }

    public static EventObserver create(DomikFragment model) {
        return new StateChangeListener(model);
    }

    @Override
    public final void onChanged(Object value) {
        DomikFragment.deliverResult(model, (DomikResult2) value);
    }
}
