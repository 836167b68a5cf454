/*
 * Defers BrowserAuthSocialViewModel.authorize until call() runs by holding the view model and
 * string it needs. Instances come only from create, because the constructor is private.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import java.util.concurrent.Callable;

final class BrowserAuthCallable implements Callable {
    private final BrowserAuthSocialViewModel viewModel;
    private final String value;

    private BrowserAuthCallable(BrowserAuthSocialViewModel viewModel, String value) {
        this.viewModel = viewModel;
        this.value = value;
    }

    public static Callable create(BrowserAuthSocialViewModel viewModel, String value) {
        return new BrowserAuthCallable(viewModel, value);
    }

    @Override
    public final Object call() throws Exception {
        // Whatever authorize returns or throws passes out of call unchanged.
        return BrowserAuthSocialViewModel.authorize(this.viewModel, this.value);
    }
}
