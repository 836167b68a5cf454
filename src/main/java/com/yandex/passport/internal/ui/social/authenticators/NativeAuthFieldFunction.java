/*
 * Reads the view model's authResult field only when apply runs and ignores the input, so a chain
 * gets the value current at that moment.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.tasks.ThrowingFunction;

final class NativeAuthFieldFunction implements ThrowingFunction {
    private final NativeAuthSocialViewModel viewModel;

    NativeAuthFieldFunction(NativeAuthSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object ignored) throws Exception {
        return this.viewModel.authResult;
    }
}
