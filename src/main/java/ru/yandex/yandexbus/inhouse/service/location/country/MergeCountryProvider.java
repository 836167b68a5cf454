/*
 * Combines country providers in insertion order. The first one that reports itself available
 * decides the country, and the merged provider is available when any of them is.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

import java.util.LinkedHashSet;

import rx.functions.Func1;

public class MergeCountryProvider extends AbsCountryProvider implements CountryProvider {
    private final LinkedHashSet<CountryProvider> providers;

    public MergeCountryProvider(LinkedHashSet<CountryProvider> providers) {
        this.providers = providers;
    }

    private static Boolean alwaysTrue(CountryProvider countryProvider) {
        return true;
    }

    @Override
    public final boolean isAvailable() {
        // The mapper ignores the provider, so this is true as soon as one provider is available
        // and false when none is or the set is empty.
        return firstAvailable(MergeCountryProvider::alwaysTrue, Boolean.FALSE).booleanValue();
    }

    @Override
    public Country getCountry() {
        return firstAvailable(CountryProvider::getCountry, Country.UNKNOWN);
    }

    // applies the function to the first available provider, or returns the fallback
    private <R> R firstAvailable(Func1<CountryProvider, R> mapper, R fallback) {
        for (CountryProvider countryProvider : this.providers) {
            if (countryProvider.isAvailable()) {
                return mapper.call(countryProvider);
            }
        }
        return fallback;
    }
}
