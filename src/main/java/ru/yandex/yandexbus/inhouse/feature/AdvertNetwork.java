package ru.yandex.yandexbus.inhouse.feature;

import ru.yandex.yandexbus.inhouse.service.location.country.Country;

/**
 * Ad networks and the countries each of them is available in.
 */
public enum AdvertNetwork {
    /**
     * Both constants share the region arrays, so changing an element in Region.cisCountries
     * changes every network and feature built from it.
     */
    DIRECT(Region.cisCountries),
    UNKNOWN(Region.noCountries);

    public final Country[] countries;

    AdvertNetwork(Country... countries) {
        this.countries = countries;
    }
}
