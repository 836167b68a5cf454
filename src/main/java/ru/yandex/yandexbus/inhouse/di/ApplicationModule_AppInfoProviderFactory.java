/*
 * Dagger factory that turns the application from its provider into an AppInfoProvider through the
 * companion of ApplicationModule. A new call is made on each get().
 */
package ru.yandex.yandexbus.inhouse.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.settings.about.AppInfoProvider;

public final class ApplicationModule_AppInfoProviderFactory implements Factory {
    private Provider<Application> applicationProvider;

    public ApplicationModule_AppInfoProviderFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        return ApplicationModule_AppInfoProviderFactory.proxyProvideAppInfoProvider(this.applicationProvider.get());
    }

    /**
     * Can be called without a factory instance. It throws a NullPointerException carrying the
     * message if the companion returns null.
     */
    public static AppInfoProvider proxyProvideAppInfoProvider(Application application) {
        return (AppInfoProvider) Preconditions.checkNotNull(ApplicationModule.Companion.createAppInfoProvider(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
