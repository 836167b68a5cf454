/*
 * Event observer that casts each delivered value to ErrorTranslator and forwards it to
 * DomikBaseFragment.postShowFragment, together with the fragment it was built with.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.base.ErrorTranslator;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class MessageObserver implements EventObserver {
    private final DomikBaseFragment fragment;

    private MessageObserver(DomikBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(DomikBaseFragment fragment) {
        return new MessageObserver(fragment);
    }

    @Override
    public final void onChanged(Object value) {
        // A value of any other type fails here with a ClassCastException.
        DomikBaseFragment.postShowFragment(this.fragment, (ErrorTranslator) value);
    }
}
