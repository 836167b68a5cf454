/*
 * Defers creation of the SMS code screen: it keeps a DomikRouterFactory and an SmsCodeResult, and
 * passes both to BaseDomikViewModel.newSmsFragment when call() is invoked.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.tracking.SmsCodeResult;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

import java.util.concurrent.Callable;

final class PropertiesCallable implements Callable {
    private final DomikRouterFactory routerFactory;
    /**
     * Held from construction and given unchanged as the second argument to newSmsFragment; no null
     * check is made.
     */
    private final SmsCodeResult smsCodeResult;

    private PropertiesCallable(DomikRouterFactory routerFactory, SmsCodeResult smsCodeResult) {
        this.routerFactory = routerFactory;
        this.smsCodeResult = smsCodeResult;
    }

    public static Callable create(DomikRouterFactory routerFactory, SmsCodeResult smsCodeResult) {
        return new PropertiesCallable(routerFactory, smsCodeResult);
    }

    @Override
    public final Object call() throws Exception {
        // Whatever newSmsFragment returns is returned as is; its type is not checked here.
        return BaseDomikViewModel.newSmsFragment(this.routerFactory, this.smsCodeResult);
    }
}
