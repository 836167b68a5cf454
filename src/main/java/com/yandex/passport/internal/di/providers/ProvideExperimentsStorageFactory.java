/*
 * Supplies ExperimentsStorage built from a Context: get reads the Context provider each time and
 * passes the value to the static PassportModule.provideExperimentsStorage.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.experiments.ExperimentsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExperimentsStorageFactory implements Factory {
    private final PassportModule module;
    private final Provider<Context> contextProvider;

    private ProvideExperimentsStorageFactory(final PassportModule module,
            final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideExperimentsStorageFactory create(
            final PassportModule passportModule,
            final Provider<Context> contextProvider
    ) {
        return new ProvideExperimentsStorageFactory(passportModule, contextProvider);
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so repeated get calls yield whatever provideExperimentsStorage
        // returns each time; a null return throws NullPointerException instead.
        return (ExperimentsStorage) Preconditions.checkNotNull(PassportModule.provideExperimentsStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
