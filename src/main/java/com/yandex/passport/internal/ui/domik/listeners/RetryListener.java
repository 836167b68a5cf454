/*
 * Each time a value is accepted, whatever it is, hides the error of the form fragment this
 * consumer was built with.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import com.yandex.passport.internal.async.Consumer;

final class RetryListener implements Consumer {
    private final DomikFormFragment fragment;

    RetryListener(DomikFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        fragment.hideError();
    }
}
