/*
 * Event observer that casts each delivered value to DomikResult2 and passes it, together with its
 * fragment, to DomikBaseFragment.deliverResult.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class ResultObserver implements EventObserver {
    private final DomikBaseFragment fragment;

    private ResultObserver(DomikBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(DomikBaseFragment fragment) {
        return new ResultObserver(fragment);
    }

    @Override
    public final void onChanged(Object value) {
        // A value of another type throws ClassCastException before deliverResult is reached.
        DomikBaseFragment.deliverResult(this.fragment, (DomikResult2) value);
    }
}
