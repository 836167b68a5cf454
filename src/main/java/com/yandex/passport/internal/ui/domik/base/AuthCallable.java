/*
 * Wraps a DomikResult and an ErrorCode so that BaseDomikViewModel.newPasswordFragmentForAuth runs
 * only when call() is invoked. The constructor is private, so create is the only way to make one.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.ErrorCode;

import java.util.concurrent.Callable;

public final class AuthCallable implements Callable {
    private final DomikResult result;
    private final ErrorCode errorCode;

    private AuthCallable(DomikResult result, ErrorCode errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }

    public static Callable create(DomikResult result, ErrorCode errorCode) {
        return new AuthCallable(result, errorCode);
    }

    @Override
    public final Object call() throws Exception {
        // Both stored values are passed through unchanged, and neither is checked for null.
        return BaseDomikViewModel.newPasswordFragmentForAuth(this.result, this.errorCode);
    }
}
