/*
 * Event observer that casts each value to DomikResult2 and passes it, with the bound fragment, to
 * PasswordFragment.deliverResult. A value of another type throws ClassCastException before
 * deliverResult runs.
 */
package com.yandex.passport.internal.ui.domik.password;

import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class PasswordStateObserver implements EventObserver {
    private final PasswordFragment fragment;

    private PasswordStateObserver(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(PasswordFragment fragment) {
        return new PasswordStateObserver(fragment);
    }

    @Override
    public final void onChanged(Object result) {
        PasswordFragment.deliverResult(fragment, (DomikResult2) result);
    }
}
