/*
 * Observer of the username view model's login result; each event is cast to DomikResult2 and
 * passed to the fragment's static handler, which reports the screen and forwards the result.
 */
package com.yandex.passport.internal.ui.domik.username;

import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class UsernameChangedListener implements EventObserver {

    private final UsernameInputFragment fragment;

    private UsernameChangedListener(UsernameInputFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(UsernameInputFragment fragment) {
        return new UsernameChangedListener(fragment);
    }

    @Override
    public final void onChanged(Object o) {
        UsernameInputFragment.onDomikResult(fragment, (DomikResult2) o);
    }
}
