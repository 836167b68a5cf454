package ru.yandex.yandexbus.inhouse.feature;

import ru.yandex.yandexbus.inhouse.service.location.country.Country;

/**
 * Ad networks and the countries each of them is available in.
 */
public enum AdvertNetwork {
    /**
     * The constants share the region arrays, so changing an element in Region.cisCountries
     * changes every network and feature built from it.
     */
    DIRECT(Region.cisCountries),
    /**
     * The older cards' Facebook banners, which no country gets now.
     */
    FACEBOOK(Region.noCountries),
    UNKNOWN(Region.noCountries);

    public final Country[] countries;

    AdvertNetwork(Country... countries) {
        this.countries = countries;
    }
}
