/*
 * Defers building the password screen for the default-login case: it keeps only a DomikResult and
 * calls BaseDomikViewModel.newPasswordFragmentForDefaultLogin from call().
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.ErrorCode;

import java.util.concurrent.Callable;

final class DefaultLoginCallable implements Callable {
    private final DomikResult result;
    private final ErrorCode errorCode;

    private DefaultLoginCallable(DomikResult result) {
        this.result = result;
        // The error code is always null here, so the fragment factory never receives an error on
        // this path.
        this.errorCode = null;
    }

    public static Callable create(DomikResult result) {
        return new DefaultLoginCallable(result);
    }

    @Override
    public final Object call() throws Exception {
        return BaseDomikViewModel.newPasswordFragmentForDefaultLogin(this.result, this.errorCode);
    }
}
