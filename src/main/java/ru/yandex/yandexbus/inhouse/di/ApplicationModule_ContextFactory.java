/*
 * Dagger factory that offers the application object of the module as the app-wide Context, so
 * Context and Application bindings resolve to the same object.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ContextFactory implements Factory {
    private final ApplicationModule module;

    private ApplicationModule_ContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyProvideContext(this.module);
    }

    /**
     * This static proxy throws a NullPointerException with the message if the app field of the
     * module is still null.
     */
    public static Context proxyProvideContext(ApplicationModule instance) {
        return (Context) Preconditions.checkNotNull(instance.app, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ContextFactory(module);
    }
}
