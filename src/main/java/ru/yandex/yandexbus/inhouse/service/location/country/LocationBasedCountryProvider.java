/*
 * Reports the country last found by CountryDetector, reading its current value on each call. It
 * counts as available whenever that country's code is non-empty.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

import android.text.TextUtils;

public class LocationBasedCountryProvider extends AbsCountryProvider implements CountryProvider {
    private final CountryDetector countryDetector;

    public LocationBasedCountryProvider(CountryDetector countryDetector) {
        this.countryDetector = countryDetector;
    }

    @Override
    public final boolean isAvailable() {
        // With nothing saved yet, this is the UNKNOWN country's code.
        return !TextUtils.isEmpty(this.countryDetector.getCountryCode());
    }

    @Override
    public Country getCountry() {
        return Country.fromCode(this.countryDetector.getCountryCode());
    }
}
