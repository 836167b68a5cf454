/*
 * Second stage of login restoration as a Runnable. It holds a router factory that already carries
 * the track id from the submit step and, when run, calls RestoreLoginInteractor.loadRestoredLogins
 * to fetch the matching logins.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

final class RestoreLoginFetchRunnable implements Runnable {
    private final RestoreLoginInteractor interactor;
    private final DomikRouterFactory track;

    private RestoreLoginFetchRunnable(final RestoreLoginInteractor interactor, final DomikRouterFactory track) {
        this.interactor = interactor;
        this.track = track;
    }

    public static Runnable create(final RestoreLoginInteractor restoreLoginInteractor, final DomikRouterFactory domikRouterFactory) {
        return new RestoreLoginFetchRunnable(restoreLoginInteractor, domikRouterFactory);
    }

    @Override
    public final void run() {
        RestoreLoginInteractor.loadRestoredLogins(this.interactor, this.track);
    }
}
