/*
 * Dagger factory that builds an ActivityLifecycleNotifier whenever get() is called. It passes the
 * application from its provider to the companion method of ApplicationModule and rejects a null
 * result. Its constructor is private, so instances come only from the static create method.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.session.ActivityLifecycleNotifier;

public final class ApplicationModule_ActivityLifecycleNotifierFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<Application> applicationProvider;

    private ApplicationModule_ActivityLifecycleNotifierFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // Preconditions.checkNotNull returns the notifier or throws a NullPointerException with
        // the given message when the companion returns null.
        return (ActivityLifecycleNotifier) Preconditions.checkNotNull(ApplicationModule.Companion.provideActivityLifecycleNotifier(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ActivityLifecycleNotifierFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new ApplicationModule_ActivityLifecycleNotifierFactory(module, applicationProvider);
    }
}
