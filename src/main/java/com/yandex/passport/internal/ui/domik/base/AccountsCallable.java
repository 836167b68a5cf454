/*
 * Defers building the account suggestions screen: it keeps a router factory and an account list,
 * and when call() runs it hands both to BaseDomikViewModel.newSuggestionsFragment and returns what
 * that produces.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

import java.util.List;
import java.util.concurrent.Callable;

public final class AccountsCallable implements Callable {
    private final DomikRouterFactory routerFactory;
    private final List accounts;

    private AccountsCallable(DomikRouterFactory routerFactory, List accounts) {
        this.routerFactory = routerFactory;
        this.accounts = accounts;
    }

    public static Callable create(DomikRouterFactory routerFactory, List accounts) {
        return new AccountsCallable(routerFactory, accounts);
    }

    @Override
    public final Object call() throws Exception {
        // Nothing is built until call() runs, and the stored list reference is passed on as it is.
        return BaseDomikViewModel.newSuggestionsFragment(this.routerFactory, this.accounts);
    }
}
