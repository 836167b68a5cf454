/*
 * Receives DomikResult2 events and hands each one to DomikFormFragment.deliverResult along with
 * the fragment captured at creation. The value is cast to DomikResult2, so an event of another
 * type fails with ClassCastException.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class DomikStateListener implements EventObserver {
    private final DomikFormFragment target;

    private DomikStateListener(DomikFormFragment target) {
        this.target = target;
    }

    public static EventObserver create(DomikFormFragment target) {
        return new DomikStateListener(target);
    }

    @Override
    public final void onChanged(Object value) {
        DomikFormFragment.deliverResult(target, (DomikResult2) value);
    }
}
