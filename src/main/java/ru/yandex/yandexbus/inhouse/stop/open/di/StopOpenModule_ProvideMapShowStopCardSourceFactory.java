/*
 * Supplies the GenaAppAnalytics.MapShowStopCardSource value chosen by a StopOpenModule to Dagger
 * as a Factory.
 */
package ru.yandex.yandexbus.inhouse.stop.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class StopOpenModule_ProvideMapShowStopCardSourceFactory implements Factory<GenaAppAnalytics.MapShowStopCardSource> {
    private final StopOpenModule module;

    public StopOpenModule_ProvideMapShowStopCardSourceFactory(StopOpenModule module) {
        // This check runs only when assertions are enabled; otherwise a null module fails later,
        // in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public GenaAppAnalytics.MapShowStopCardSource get() {
        // Every call delegates to the module again. A null from it throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.provideMapShowStopCardSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GenaAppAnalytics.MapShowStopCardSource> create(StopOpenModule module) {
        return new StopOpenModule_ProvideMapShowStopCardSourceFactory(module);
    }
}
