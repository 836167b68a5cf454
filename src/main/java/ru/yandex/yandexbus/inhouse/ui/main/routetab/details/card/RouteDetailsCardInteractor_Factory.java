/*
 * Builds a RouteDetailsCardInteractor from a MasstransitService, a SystemSettingsHelper and
 * AlarmSettings, each held as a provider and resolved only when get() runs. The private
 * constructor leaves create() as the only way to make the factory.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings;
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper;

public final class RouteDetailsCardInteractor_Factory implements Factory {
    private final Provider<MasstransitService> masstransitServiceProvider;

    private final Provider<SystemSettingsHelper> systemSettingsHelperProvider;

    private final Provider<AlarmSettings> alarmSettingsProvider;

    /**
     * Only stores the three providers; calling none of them here keeps construction free of side
     * effects.
     */
    private RouteDetailsCardInteractor_Factory(Provider<MasstransitService> provider,
                                               Provider<SystemSettingsHelper> provider2,
                                               Provider<AlarmSettings> provider3) {
        this.masstransitServiceProvider = provider;
        this.systemSettingsHelperProvider = provider2;
        this.alarmSettingsProvider = provider3;
    }

    public static RouteDetailsCardInteractor_Factory create(Provider<MasstransitService> provider,
                                                            Provider<SystemSettingsHelper> provider2,
                                                            Provider<AlarmSettings> provider3) {
        return new RouteDetailsCardInteractor_Factory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Providers are queried left to right, masstransit service first; each call builds a new
        // interactor, and an exception from any provider means none is built.
        return new RouteDetailsCardInteractor(
                masstransitServiceProvider.get(), systemSettingsHelperProvider.get(),
                alarmSettingsProvider.get());
    }
}
