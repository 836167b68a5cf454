package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.tasks.ThrowingFunction;

/**
 * Returns the bind result (authResult) as it is when apply runs; the function's input is ignored.
 */
final class NativeBindingFieldFunction implements ThrowingFunction {
    private final NativeBindingSocialViewModel viewModel;

    NativeBindingFieldFunction(NativeBindingSocialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object ignored) throws Exception {
        return this.viewModel.authResult;
    }
}
