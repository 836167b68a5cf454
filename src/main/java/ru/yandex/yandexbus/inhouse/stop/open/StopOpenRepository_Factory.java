/*
 * Supplies StopOpenRepository instances for Dagger. The constructor, or create, stores eight
 * Providers. Each get call pulls one value from every Provider and passes them to the
 * StopOpenRepository constructor in a fixed order. Nothing is cached here, so get builds a new
 * repository every time. Whether the dependencies inside it are new or shared depends on each
 * Provider.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.zenkit.ZenKitManager;

public final class StopOpenRepository_Factory implements Factory<StopOpenRepository> {
    private final Provider<AdvertiserFactory> advertiserFactoryProvider;
    private final Provider<FeatureManager> featureManagerProvider;
    private final Provider<MasstransitService> masstransitServiceProvider;
    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<StopModel> stopModelProvider;
    private final Provider<StopOpenDataSync> stopOpenDataSyncProvider;
    private final Provider<TaxiManager> taxiManagerProvider;
    private final Provider<ZenKitManager> zenKitManagerProvider;

    /**
     * The parameter order differs from the alphabetical field order, so arguments must be matched
     * by name. The asserts reject null providers only when assertions are enabled; otherwise a
     * null is stored and fails later with NullPointerException in get.
     */
    public StopOpenRepository_Factory(Provider<StopModel> stopModelProvider, Provider<StopOpenDataSync> stopOpenDataSyncProvider, Provider<MasstransitService> masstransitServiceProvider, Provider<TaxiManager> taxiManagerProvider, Provider<AdvertiserFactory> advertiserFactoryProvider, Provider<ZenKitManager> zenKitManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<FeatureManager> featureManagerProvider) {
        assert stopModelProvider != null;
        this.stopModelProvider = stopModelProvider;
        assert stopOpenDataSyncProvider != null;
        this.stopOpenDataSyncProvider = stopOpenDataSyncProvider;
        assert masstransitServiceProvider != null;
        this.masstransitServiceProvider = masstransitServiceProvider;
        assert taxiManagerProvider != null;
        this.taxiManagerProvider = taxiManagerProvider;
        assert advertiserFactoryProvider != null;
        this.advertiserFactoryProvider = advertiserFactoryProvider;
        assert zenKitManagerProvider != null;
        this.zenKitManagerProvider = zenKitManagerProvider;
        assert settingsManagerProvider != null;
        this.settingsManagerProvider = settingsManagerProvider;
        assert featureManagerProvider != null;
        this.featureManagerProvider = featureManagerProvider;
    }

    @Override
    public StopOpenRepository get() {
        return new StopOpenRepository(this.stopModelProvider.get(), this.stopOpenDataSyncProvider.get(), this.masstransitServiceProvider.get(), this.taxiManagerProvider.get(), this.advertiserFactoryProvider.get(), this.zenKitManagerProvider.get(), this.settingsManagerProvider.get(), this.featureManagerProvider.get());
    }

    /**
     * This static entry point forwards to the constructor with the same argument order and adds no
     * caching or scoping.
     */
    public static Factory<StopOpenRepository> create(Provider<StopModel> stopModelProvider, Provider<StopOpenDataSync> stopOpenDataSyncProvider, Provider<MasstransitService> masstransitServiceProvider, Provider<TaxiManager> taxiManagerProvider, Provider<AdvertiserFactory> advertiserFactoryProvider, Provider<ZenKitManager> zenKitManagerProvider, Provider<SettingsManager> settingsManagerProvider, Provider<FeatureManager> featureManagerProvider) {
        return new StopOpenRepository_Factory(stopModelProvider, stopOpenDataSyncProvider, masstransitServiceProvider, taxiManagerProvider, advertiserFactoryProvider, zenKitManagerProvider, settingsManagerProvider, featureManagerProvider);
    }
}
