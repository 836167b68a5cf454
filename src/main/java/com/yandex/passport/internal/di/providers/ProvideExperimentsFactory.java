/*
 * Builds Experiments from a Context and a DefaultHelper: each get call fetches both from their
 * providers and hands them to the static PassportModule.provideExperiments, rejecting a null
 * result.
 */
package com.yandex.passport.internal.di.providers;

import android.content.Context;

import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.experiments.Experiments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExperimentsFactory implements Factory {
    private final PassportModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DefaultHelper> defaultHelperProvider;

    /**
     * The value passed as settingsProvider is kept as the DefaultHelper source.
     */
    private ProvideExperimentsFactory(final PassportModule module,
            final Provider<Context> contextProvider, final Provider<DefaultHelper> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.defaultHelperProvider = settingsProvider;
    }

    public static ProvideExperimentsFactory create(
            final PassportModule passportModule,
            final Provider<Context> contextProvider, final Provider<DefaultHelper> settingsProvider
    ) {
        return new ProvideExperimentsFactory(passportModule, contextProvider, settingsProvider);
    }

    @Override
    public final Object get() {
        // Context is fetched before DefaultHelper; the cast only narrows the checked value, and
        // the method still returns it as Object to the raw Factory caller.
        return (Experiments) Preconditions.checkNotNull(PassportModule.provideExperiments(contextProvider.get(), defaultHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
