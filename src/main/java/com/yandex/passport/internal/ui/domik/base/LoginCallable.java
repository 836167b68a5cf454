/*
 * Defers creation of the identifier input screen: it stores a DomikResult and an ErrorCode and, on
 * call(), returns what BaseDomikViewModel.newIdentifierFragment builds from them.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.ErrorCode;

import java.util.concurrent.Callable;

final class LoginCallable implements Callable {
    private final DomikResult result;
    private final ErrorCode errorCode;

    private LoginCallable(DomikResult result, ErrorCode errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }

    /**
     * Each call to create makes a fresh instance whose values are fixed at construction.
     */
    public static Callable create(DomikResult result, ErrorCode errorCode) {
        return new LoginCallable(result, errorCode);
    }

    @Override
    public final Object call() throws Exception {
        return BaseDomikViewModel.newIdentifierFragment(this.result, this.errorCode);
    }
}
