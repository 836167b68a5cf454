/*
 * Combines Experiments and ExperimentsStorage into ExperimentsFlags. The factory keeps one
 * provider for each input. On every get call it obtains both, calls the static
 * PassportModule.provideExperimentsFlags, and lets a null result surface as a
 * NullPointerException.
 */
package com.yandex.passport.internal.di.providers;

import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.experiments.ExperimentsFlags;
import com.yandex.passport.internal.experiments.ExperimentsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExperimentsFlagsFactory implements Factory {
    private final PassportModule module;
    private final Provider<Experiments> experimentsProvider;
    private final Provider<ExperimentsStorage> experimentsStorageProvider;

    /**
     * Whatever is passed as ygdLocalExperimentsDeprecatedProvider becomes the Experiments source;
     * the storage provider keeps its own name.
     */
    private ProvideExperimentsFlagsFactory(final PassportModule module,
            final Provider<Experiments> ygdLocalExperimentsDeprecatedProvider,
            final Provider<ExperimentsStorage> experimentsStorageProvider
    ) {
        this.module = module;
        this.experimentsProvider = ygdLocalExperimentsDeprecatedProvider;
        this.experimentsStorageProvider = experimentsStorageProvider;
    }

    public static ProvideExperimentsFlagsFactory create(
            final PassportModule passportModule,
            final Provider<Experiments> ygdLocalExperimentsDeprecatedProvider,
            final Provider<ExperimentsStorage> experimentsStorageProvider
    ) {
        return new ProvideExperimentsFlagsFactory(passportModule, ygdLocalExperimentsDeprecatedProvider, experimentsStorageProvider);
    }

    @Override
    public final Object get() {
        // Experiments is requested before storage, so a failure in the first provider stops the
        // second from being called.
        return (ExperimentsFlags) Preconditions.checkNotNull(PassportModule.provideExperimentsFlags(experimentsProvider.get(), experimentsStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
