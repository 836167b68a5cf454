/*
 * Dagger factory for MapsForwardService. Each get() resolves a Context, the MapsForwardSettings,
 * the maps-forward experiment and the showcase experiment from their providers. It passes them to
 * the companion of ApplicationModule, which builds the service. It keeps providers rather than
 * instances, so these dependencies are fetched only when a service is requested, and a null result
 * is rejected.
 */
package ru.yandex.yandexbus.inhouse.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mapsforward.MapsForwardService;
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardExperiment;
import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardShowcaseExperiment;
import ru.yandex.yandexbus.inhouse.service.settings.MapsForwardSettings;

public final class ApplicationModule_MapsForwardServiceFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;
    private final Provider<MapsForwardSettings> mapsForwardSettingsProvider;
    private final Provider<MapsForwardExperiment> mapsForwardExperimentProvider;
    private final Provider<MapsForwardShowcaseExperiment> mapsForwardShowcaseExperimentProvider;

    /**
     * The constructor is private, so create is the only way in. It stores the module and the four
     * providers without calling any of them.
     */
    private ApplicationModule_MapsForwardServiceFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<MapsForwardSettings> mapsForwardSettingsProvider, Provider<MapsForwardExperiment> mapsForwardExperimentProvider, Provider<MapsForwardShowcaseExperiment> mapsForwardShowcaseExperimentProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.mapsForwardSettingsProvider = mapsForwardSettingsProvider;
        this.mapsForwardExperimentProvider = mapsForwardExperimentProvider;
        this.mapsForwardShowcaseExperimentProvider = mapsForwardShowcaseExperimentProvider;
    }

    @Override
    public final Object get() {
        // Each of the four providers is called once per get(), in the order context, settings,
        // experiment, showcase experiment, matching the parameters of the companion. A null
        // service throws a NullPointerException with the message shown.
        return (MapsForwardService) Preconditions.checkNotNull(ApplicationModule.Companion.createMapsForwardService(this.contextProvider.get(), this.mapsForwardSettingsProvider.get(), this.mapsForwardExperimentProvider.get(), this.mapsForwardShowcaseExperimentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory method that keeps the module argument on the instance together with the four
     * providers.
     */
    public static ApplicationModule_MapsForwardServiceFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<MapsForwardSettings> mapsForwardSettingsProvider, Provider<MapsForwardExperiment> mapsForwardExperimentProvider, Provider<MapsForwardShowcaseExperiment> mapsForwardShowcaseExperimentProvider) {
        return new ApplicationModule_MapsForwardServiceFactory(module, contextProvider, mapsForwardSettingsProvider, mapsForwardExperimentProvider, mapsForwardShowcaseExperimentProvider);
    }
}
