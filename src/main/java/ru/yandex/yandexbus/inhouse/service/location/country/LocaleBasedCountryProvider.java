/*
 * Reports the country from the device's default locale and always counts as available, so a
 * MergeCountryProvider never skips it.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

import java.util.Locale;

public class LocaleBasedCountryProvider extends AbsCountryProvider implements CountryProvider {
    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public Country getCountry() {
        return Country.fromCode(Locale.getDefault().getCountry());
    }
}
