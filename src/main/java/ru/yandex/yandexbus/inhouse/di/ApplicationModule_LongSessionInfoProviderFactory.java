/*
 * Dagger factory for LongSessionInfoProvider. Each get() resolves a Context, an
 * ActivityLifecycleNotifier and a SchedulerProvider from their providers. It hands all three to
 * the companion of ApplicationModule, which builds the session provider. Only the providers are
 * stored, so no dependency is created until get() runs.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.SchedulerProvider;
import ru.yandex.yandexbus.inhouse.common.session.ActivityLifecycleNotifier;
import ru.yandex.yandexbus.inhouse.common.session.LongSessionInfoProvider;

public final class ApplicationModule_LongSessionInfoProviderFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ActivityLifecycleNotifier> activityLifecycleNotifierProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    /**
     * The constructor is private, so instances come only from create. The providers are stored
     * without being called.
     */
    private ApplicationModule_LongSessionInfoProviderFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<ActivityLifecycleNotifier> activityLifecycleNotifierProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.activityLifecycleNotifierProvider = activityLifecycleNotifierProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public final Object get() {
        // The providers are called on every get() in the order context, notifier, scheduler
        // provider. A null from the companion throws a NullPointerException with the message
        // shown.
        return (LongSessionInfoProvider) Preconditions.checkNotNull(ApplicationModule.Companion.createLongSessionInfoProvider(this.contextProvider.get(), this.activityLifecycleNotifierProvider.get(), this.schedulerProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This is the only way to obtain an instance. It takes the module and the three providers
     * unresolved.
     */
    public static ApplicationModule_LongSessionInfoProviderFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<ActivityLifecycleNotifier> activityLifecycleNotifierProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        return new ApplicationModule_LongSessionInfoProviderFactory(module, contextProvider, activityLifecycleNotifierProvider, schedulerProviderProvider);
    }
}
