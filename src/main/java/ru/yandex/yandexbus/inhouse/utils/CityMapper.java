/*
 * Maps a country to a fixed integer city id, held in an EnumMap that the constructor fills once.
 * Countries without an entry map to -1.
 */
package ru.yandex.yandexbus.inhouse.utils;

import java.util.EnumMap;

import ru.yandex.yandexbus.inhouse.service.location.country.Country;

public class CityMapper {
    private final EnumMap<Country, Integer> countryCities;

    public CityMapper() {
        countryCities = new EnumMap<>(Country.class);
        countryCities.put(Country.AUSTRALIA, 304);
        countryCities.put(Country.FINLAND, 300);
        countryCities.put(Country.HUNGARY, 302);
        countryCities.put(Country.UKRAINE, 94);
        countryCities.put(Country.RUSSIA, 6);
        countryCities.put(Country.NEW_ZEALAND, 305);
    }

    public final int getCityId(Country country) {
        // EnumMap.get returns null for a null or unmapped country, so both cases yield -1.
        // Country.RUSSIA, for example, yields 6.
        final Integer result = countryCities.get(country);
        if (result == null) {
            // Для этой страны id города не задан
            return -1;
        }
        return result;
    }
}
