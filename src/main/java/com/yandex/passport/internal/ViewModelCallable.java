/*
 * Callable that returns the same BaseViewModel it was given on every call. This lets an existing
 * instance stand where ViewModelFactory expects a Callable.
 */
package com.yandex.passport.internal;

import com.yandex.passport.internal.ui.base.BaseViewModel;

import java.util.concurrent.Callable;

final class ViewModelCallable implements Callable {

    private final BaseViewModel model;

    private ViewModelCallable(BaseViewModel model) {
        this.model = model;
    }

    public static Callable of(BaseViewModel model) {
        return new ViewModelCallable(model);
    }

    @Override
    public final Object call() throws Exception {
        return model;
    }
}
