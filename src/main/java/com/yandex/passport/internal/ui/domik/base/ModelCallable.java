/*
 * Defers creation of the password creation screen: the stored DomikRouterFactory is handed to
 * BaseDomikViewModel.newPasswordCreationFragment each time call() runs.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

import java.util.concurrent.Callable;

final class ModelCallable implements Callable {
    private final DomikRouterFactory routerFactory;

    private ModelCallable(DomikRouterFactory routerFactory) {
        this.routerFactory = routerFactory;
    }

    public static Callable create(DomikRouterFactory routerFactory) {
        return new ModelCallable(routerFactory);
    }

    @Override
    public final Object call() throws Exception {
        // Every call() asks the factory method again; no result is cached.
        return BaseDomikViewModel.newPasswordCreationFragment(this.routerFactory);
    }
}
