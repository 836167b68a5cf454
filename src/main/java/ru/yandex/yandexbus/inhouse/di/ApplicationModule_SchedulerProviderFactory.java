/*
 * Dagger factory that returns a SchedulerProvider from the companion of ApplicationModule, which
 * takes no arguments.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.SchedulerProvider;

public final class ApplicationModule_SchedulerProviderFactory implements Factory {
    private final ApplicationModule module;

    private ApplicationModule_SchedulerProviderFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // The companion is called on every get(). A null result throws a NullPointerException with
        // the message shown, so it never reaches injected code.
        return (SchedulerProvider) Preconditions.checkNotNull(ApplicationModule.Companion.createSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_SchedulerProviderFactory create(ApplicationModule module) {
        return new ApplicationModule_SchedulerProviderFactory(module);
    }
}
