/*
 * Hands Dagger the GenaAppAnalytics.MapOpenTransportViewSource produced by a TransportOpenModule,
 * wrapped as a Factory.
 */
package ru.yandex.yandexbus.inhouse.transport.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class TransportOpenModule_ProvideTransportViewSourceFactory implements Factory<GenaAppAnalytics.MapOpenTransportViewSource> {
    private final TransportOpenModule module;

    public TransportOpenModule_ProvideTransportViewSourceFactory(TransportOpenModule module) {
        // Takes effect only with assertions enabled; without them a null module surfaces on the
        // first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public GenaAppAnalytics.MapOpenTransportViewSource get() {
        // The module is consulted on each call, nothing is cached, and a null return throws a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideTransportViewSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GenaAppAnalytics.MapOpenTransportViewSource> create(TransportOpenModule module) {
        return new TransportOpenModule_ProvideTransportViewSourceFactory(module);
    }
}
