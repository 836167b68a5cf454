/*
 * Common interface for sources that report the user's country and whether they can do so.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

public interface CountryProvider {
    Country getCountry();

    boolean isAvailable();

    boolean isIn(Country... countryArr);
}
