package ru.yandex.yandexbus.inhouse.feature;

import ru.yandex.yandexbus.inhouse.service.location.country.Country;

/**
 * Holds the country groups that Feature and AdvertNetwork constants pass to their constructors;
 * noCountries is the empty group for entries offered nowhere.
 */
final class Region {
    public static final Country[] cisCountries = {Country.BELARUS, Country.UKRAINE,
            Country.RUSSIA, Country.KAZAKHSTAN};

    public static final Country[] europeanCountries = {Country.FINLAND, Country.HUNGARY, Country.TURKEY};

    public static final Country[] noCountries = {};
}
