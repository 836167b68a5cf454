/*
 * Dagger factory that obtains the NotificationManager through the companion of ApplicationModule.
 * On each get() it hands the companion the Application from its provider.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_NotificationManagerFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<Application> applicationProvider;

    private ApplicationModule_NotificationManagerFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // A null manager from the companion stops here with a NullPointerException carrying the
        // message, so injected code never receives null.
        return (NotificationManager) Preconditions.checkNotNull(ApplicationModule.Companion.provideNotificationManager(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_NotificationManagerFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new ApplicationModule_NotificationManagerFactory(module, applicationProvider);
    }
}
