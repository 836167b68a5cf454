/*
 * Returns the view model's authResult as it stands when apply runs and ignores the input.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.tasks.ThrowingFunction;

final class NativeMailOAuthFieldFunction implements ThrowingFunction {
    private final NativeMailOAuthSocialViewModel viewModel;

    NativeMailOAuthFieldFunction(NativeMailOAuthSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object ignored) throws Exception {
        return this.viewModel.authResult;
    }
}
