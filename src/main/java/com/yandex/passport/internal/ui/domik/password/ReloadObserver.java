/*
 * EventCallback that ignores the event value and calls reload on the bound PasswordFragment for
 * every event.
 */
package com.yandex.passport.internal.ui.domik.password;

import com.yandex.passport.internal.events.EventCallback;

final class ReloadObserver implements EventCallback {
    private final PasswordFragment fragment;

    ReloadObserver(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object param0) {
        fragment.reload();
    }
}
