/*
 * EventCallback that ignores the event value and calls IdentifierFragment.access$2600 with the
 * fragment and the view captured at construction. This ties each callback instance to one view.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.view.View;

import com.yandex.passport.internal.events.EventCallback;

final class ProgressCallback implements EventCallback {
    private final IdentifierFragment fragment;
    private final View view;

    ProgressCallback(IdentifierFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onEvent(Object param0) {
        IdentifierFragment.access$2600(fragment, view);
    }
}
