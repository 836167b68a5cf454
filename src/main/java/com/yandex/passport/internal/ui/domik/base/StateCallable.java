/*
 * Defers creation of the TOTP screen: when call() is invoked, the stored DomikResult goes to
 * BaseDomikViewModel.newTotpFragment and its product is returned.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikResult;

import java.util.concurrent.Callable;

final class StateCallable implements Callable {
    private final DomikResult result;

    private StateCallable(DomikResult result) {
        this.result = result;
    }

    public static Callable create(DomikResult result) {
        return new StateCallable(result);
    }

    @Override
    public final Object call() throws Exception {
        return BaseDomikViewModel.newTotpFragment(this.result);
    }
}
