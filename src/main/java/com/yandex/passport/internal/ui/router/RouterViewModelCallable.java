/*
 * Callable given to the view model factory in RouterActivity; each call builds a new
 * RouterViewModel from the component's account retriever, and the factory decides when the call
 * runs.
 */
package com.yandex.passport.internal.ui.router;

import com.yandex.passport.internal.di.component.AppComponent;

import java.util.concurrent.Callable;

final class RouterViewModelCallable implements Callable {

    private final AppComponent appComponent;

    private RouterViewModelCallable(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Callable create(AppComponent appComponent) {
        return new RouterViewModelCallable(appComponent);
    }

    @Override
    public final Object call() throws Exception {
        return new RouterViewModel(appComponent.getAccountRetriever());
    }
}
