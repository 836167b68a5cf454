/*
 * Dagger factory that exposes the Application held in the app field of ApplicationModule. It
 * builds nothing and returns that object on each get().
 */
package ru.yandex.yandexbus.inhouse.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationFactory implements Factory {
    private final ApplicationModule module;

    private ApplicationModule_ApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyProvideApplication(this.module);
    }

    /**
     * Throws a NullPointerException if the app field of the module is null, so the module must
     * hold an application before the graph asks for one.
     */
    public static Application proxyProvideApplication(ApplicationModule instance) {
        return (Application) Preconditions.checkNotNull(instance.app, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ApplicationFactory create(ApplicationModule module) {
        return new ApplicationModule_ApplicationFactory(module);
    }
}
