/*
 * Builds CallTaxiActionInteractor objects from four providers: saved place repository, location
 * service, taxi manager and distance provider. create() stores them, and each get() reads one
 * value from each, in that order, and passes them to the interactor's constructor.
 */
package ru.yandex.yandexbus.inhouse.taxi.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;
import ru.yandex.yandexbus.inhouse.utils.DistanceProvider;

public final class CallTaxiActionInteractor_Factory implements Factory {
    private final Provider<DistanceProvider> distanceProviderProvider;
    private final Provider<LocationService> locationServiceProvider;
    private final Provider<SavedPlaceRepository> savedPlaceRepositoryProvider;
    private final Provider<TaxiManager> taxiManagerProvider;

    /**
     * Fields are declared alphabetically, but parameters follow the interactor's constructor
     * order; each provider has a distinct type, so a mismatch would not compile.
     */
    private CallTaxiActionInteractor_Factory(Provider<SavedPlaceRepository> provider, Provider<LocationService> provider2, Provider<TaxiManager> provider3, Provider<DistanceProvider> provider4) {
        this.savedPlaceRepositoryProvider = provider;
        this.locationServiceProvider = provider2;
        this.taxiManagerProvider = provider3;
        this.distanceProviderProvider = provider4;
    }

    public static CallTaxiActionInteractor_Factory create(Provider<SavedPlaceRepository> provider, Provider<LocationService> provider2, Provider<TaxiManager> provider3, Provider<DistanceProvider> provider4) {
        return new CallTaxiActionInteractor_Factory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        // A new interactor per call; whether the repository, location service and taxi manager are
        // shared depends on the providers.
        return new CallTaxiActionInteractor(this.savedPlaceRepositoryProvider.get(), this.locationServiceProvider.get(), this.taxiManagerProvider.get(), this.distanceProviderProvider.get());
    }
}
