/*
 * Dagger factory that creates a new GdprModeProvider on each get call from the supplied
 * CountryDetector provider. It sits in the same package, which the package-private
 * GdprModeProvider constructor requires.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprModeProvider_Factory implements Factory<GdprModeProvider> {
    private final Provider<CountryDetector> countryDetectorProvider;

    private GdprModeProvider_Factory(Provider<CountryDetector> countryDetectorProvider) {
        this.countryDetectorProvider = countryDetectorProvider;
    }

    public static GdprModeProvider_Factory create(Provider<CountryDetector> countryDetectorProvider) {
        return new GdprModeProvider_Factory(countryDetectorProvider);
    }

    @Override
    public final GdprModeProvider get() {
        return new GdprModeProvider(this.countryDetectorProvider.get());
    }
}
