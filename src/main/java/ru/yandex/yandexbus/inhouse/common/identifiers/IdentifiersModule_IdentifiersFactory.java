/*
 * Dagger Factory that supplies a Single of Identifiers by asking IdentifiersModule.INSTANCE to
 * fetch them for the provided Application.
 */
package ru.yandex.yandexbus.inhouse.common.identifiers;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Single;

public final class IdentifiersModule_IdentifiersFactory implements Factory<Single<Identifiers>> {

    private final IdentifiersModule module;

    private final Provider<Application> applicationProvider;

    private IdentifiersModule_IdentifiersFactory(IdentifiersModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Single<Identifiers> get() {
        // Each get() builds a fresh Single. If fetchIdentifiers returns null, it throws
        // NullPointerException with this message rather than passing null on.
        return Preconditions.checkNotNull(IdentifiersModule.INSTANCE.fetchIdentifiers(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The Application provider is queried only when get() runs, not here.
     */
    public static IdentifiersModule_IdentifiersFactory create(IdentifiersModule module, Provider<Application> applicationProvider) {
        return new IdentifiersModule_IdentifiersFactory(module, applicationProvider);
    }
}
