/*
 * Holds a view model and the web view's cookie result so that
 * WebViewAuthSocialViewModel.authorizeByCookie runs later, when call() is invoked. Instances are
 * built only through create.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.CookieAuthRequest;

import java.util.concurrent.Callable;

final class WebViewAuthSocialCallable implements Callable {
    private final WebViewAuthSocialViewModel viewModel;
    private final CookieAuthRequest authResult;

    private WebViewAuthSocialCallable(WebViewAuthSocialViewModel viewModel, CookieAuthRequest authResult) {
        this.viewModel = viewModel;
        this.authResult = authResult;
    }

    public static Callable create(WebViewAuthSocialViewModel viewModel, CookieAuthRequest authResult) {
        return new WebViewAuthSocialCallable(viewModel, authResult);
    }

    @Override
    public final Object call() throws Exception {
        // The login request is issued only here, so creating the wrapper has no side effects until
        // it is executed.
        return WebViewAuthSocialViewModel.authorizeByCookie(this.viewModel, this.authResult);
    }
}
