/*
 * First stage of login restoration as a Runnable. It captures the interactor and the router
 * factory and, when run, calls RestoreLoginInteractor.prepareRestoreLogin, which submits the
 * restore request and then dispatches the fetch stage.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

final class RestoreLoginRunnable implements Runnable {
    private final RestoreLoginInteractor interactor;
    private final DomikRouterFactory track;

    private RestoreLoginRunnable(final RestoreLoginInteractor interactor, final DomikRouterFactory track) {
        this.interactor = interactor;
        this.track = track;
    }

    public static Runnable create(final RestoreLoginInteractor restoreLoginInteractor, final DomikRouterFactory domikRouterFactory) {
        return new RestoreLoginRunnable(restoreLoginInteractor, domikRouterFactory);
    }

    @Override
    public final void run() {
        RestoreLoginInteractor.prepareRestoreLogin(this.interactor, this.track);
    }
}
