/*
 * Passes each observed value, cast to Long, to DomikFragment.setDenyResendUntil for the fragment
 * captured at creation.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import androidx.lifecycle.Observer;

final class LongValueObserver implements Observer {
    private final DomikFragment model;

    private LongValueObserver(DomikFragment model) {
        this.model = model;
    }

    public static Observer create(DomikFragment model) {
        return new LongValueObserver(model);
    }

    @Override
    public final void onChanged(Object value) {
        DomikFragment.setDenyResendUntil(model, (Long) value);
    }
}
