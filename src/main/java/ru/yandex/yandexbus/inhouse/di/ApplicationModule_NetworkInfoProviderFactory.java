/*
 * Dagger factory that builds a NetworkInfoProvider from the Context its provider supplies, through
 * the companion of ApplicationModule, each time get() is called.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;

public final class ApplicationModule_NetworkInfoProviderFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;

    private ApplicationModule_NetworkInfoProviderFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The context is fetched when get() is called, not at construction. A null from the
        // companion becomes a NullPointerException with the message shown.
        return (NetworkInfoProvider) Preconditions.checkNotNull(ApplicationModule.Companion.createNetworkInfoProvider(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_NetworkInfoProviderFactory create(ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_NetworkInfoProviderFactory(module, contextProvider);
    }
}
