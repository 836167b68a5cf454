/*
 * Supplies FileStorage: each get() fetches the current Context from its provider and passes it to
 * the Module's static createFileStorage, rejecting a null result.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.storage.FileStorage;

public final class BusActivityInjector_Module_ProvideFileStorageFactory implements Factory<FileStorage> {
    private final BusActivityInjector.Module module;
    private final Provider<Context> contextProvider;

    private BusActivityInjector_Module_ProvideFileStorageFactory(BusActivityInjector.Module module, Provider<Context> provider) {
        this.module = module;
        this.contextProvider = provider;
    }

    @Override
    public final FileStorage get() {
        // Nothing is cached here, so each call yields a new FileStorage pointing at the same
        // route_details directory.
        return Preconditions.checkNotNull(BusActivityInjector.Module.createFileStorage(this.contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the module and provider; nothing is resolved until get() runs.
     */
    public static BusActivityInjector_Module_ProvideFileStorageFactory create(BusActivityInjector.Module module, Provider<Context> provider) {
        return new BusActivityInjector_Module_ProvideFileStorageFactory(module, provider);
    }
}
