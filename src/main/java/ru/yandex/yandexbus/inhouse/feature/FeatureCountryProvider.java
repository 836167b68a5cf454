package ru.yandex.yandexbus.inhouse.feature;

import android.content.Context;

import java.util.LinkedHashSet;

import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryProvider;
import ru.yandex.yandexbus.inhouse.service.location.country.GSMCountryProvider;
import ru.yandex.yandexbus.inhouse.service.location.country.LocaleBasedCountryProvider;
import ru.yandex.yandexbus.inhouse.service.location.country.LocationBasedCountryProvider;
import ru.yandex.yandexbus.inhouse.service.location.country.MergeCountryProvider;

/**
 * Builds the country sources that features are checked against: one from the detected location,
 * one from the GSM network via the context, and one from the locale, then wraps all three in a
 * MergeCountryProvider. Feature's default check uses mergeProvider, while some features read
 * localeProvider alone, which is why it is visible to the package.
 */
public class FeatureCountryProvider {

    public final MergeCountryProvider mergeProvider;
    final LocaleBasedCountryProvider localeProvider;
    private final LocationBasedCountryProvider locationProvider;
    private final GSMCountryProvider gsmProvider;

    public FeatureCountryProvider(Context context, CountryDetector countryDetector) {
        locationProvider = new LocationBasedCountryProvider(countryDetector);
        gsmProvider = new GSMCountryProvider(context);
        localeProvider = new LocaleBasedCountryProvider();
        // LinkedHashSet keeps insertion order, so the merged provider receives location, GSM and
        // locale in that sequence.
        LinkedHashSet<CountryProvider> providers = new LinkedHashSet<>();
        providers.add(locationProvider);
        providers.add(gsmProvider);
        providers.add(localeProvider);
        mergeProvider = new MergeCountryProvider(providers);
    }
}
