/*
 * Shared isIn logic for country providers: true when getCountry is identical to any of the given
 * countries.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

abstract class AbsCountryProvider implements CountryProvider {
    @Override
    public boolean isIn(Country... countryArr) {
        // With no countries given the result is false, and getCountry is not called.
        if (countryArr.length == 0) {
            return false;
        }
        Country current = getCountry();
        for (Country country : countryArr) {
            if (country == current) {
                return true;
            }
        }
        return false;
    }
}
