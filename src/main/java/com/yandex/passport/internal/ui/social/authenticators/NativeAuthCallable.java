/*
 * Holds a view model and an account so that NativeAuthSocialViewModel.authorize runs later, when
 * call() is invoked, not at construction. Instances are built only through create.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.NullableString;

import java.util.concurrent.Callable;

final class NativeAuthCallable implements Callable {
    private final NativeAuthSocialViewModel viewModel;
    private final NullableString account;

    private NativeAuthCallable(NativeAuthSocialViewModel viewModel, NullableString account) {
        this.viewModel = viewModel;
        this.account = account;
    }

    public static Callable create(NativeAuthSocialViewModel viewModel, NullableString account) {
        return new NativeAuthCallable(viewModel, account);
    }

    @Override
    public final Object call() throws Exception {
        // The NullableString is passed on exactly as captured, without being unwrapped here, and
        // any exception from authorize propagates.
        return NativeAuthSocialViewModel.authorize(this.viewModel, this.account);
    }
}
