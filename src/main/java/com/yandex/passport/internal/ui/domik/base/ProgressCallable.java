/*
 * Defers creation of the username input screen: the stored DomikRouterFactory is handed to
 * BaseDomikViewModel.newUsernameInputFragment each time call() runs.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

import java.util.concurrent.Callable;

final class ProgressCallable implements Callable {
    private final DomikRouterFactory routerFactory;

    private ProgressCallable(DomikRouterFactory routerFactory) {
        this.routerFactory = routerFactory;
    }

    public static Callable create(DomikRouterFactory routerFactory) {
        return new ProgressCallable(routerFactory);
    }

    @Override
    public final Object call() throws Exception {
        // Every call() asks for a new fragment; nothing is cached between calls.
        return BaseDomikViewModel.newUsernameInputFragment(this.routerFactory);
    }
}
