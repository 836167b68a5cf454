/*
 * Lists taxi services and the countries where each may be offered. Availability is decided by
 * asking a CountryProvider whether it is in that service's country array. NO_SERVICE gets an empty
 * array. isAvailable runs that check against the feature manager's merged country provider.
 */
package ru.yandex.yandexbus.inhouse.feature;

import ru.yandex.yandexbus.inhouse.service.location.country.Country;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryProvider;

public enum Taxi {
    YA_TAXI(Region.cisCountries),
    UBER(Country.FINLAND, Country.AUSTRALIA, Country.NEW_ZEALAND),
    NO_SERVICE();

    private final Country[] availableCountries;

    Taxi(Country... availableCountries) {
        this.availableCountries = availableCountries;
    }

    boolean isAvailableIn(CountryProvider countryProvider) {
        return countryProvider.isIn(availableCountries);
    }

    boolean isAvailable(FeatureManager featureManager) {
        return isAvailableIn(featureManager.featureCountryProvider.mergeProvider);
    }
}
