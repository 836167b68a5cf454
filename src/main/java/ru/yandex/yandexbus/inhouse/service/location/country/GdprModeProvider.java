/*
 * Decides whether GDPR rules apply from the detected country. Countries in NON_GDPR_COUNTRIES give
 * NOT_GDPR, and any other country, UNKNOWN included, gives GDPR. The constructor subscribes to the
 * detector's subject and republishes the result into modeSubject.
 */
package ru.yandex.yandexbus.inhouse.service.location.country;

import java.util.EnumSet;
import java.util.Set;

import rx.subjects.BehaviorSubject;

public class GdprModeProvider {
    private static final Set<Country> NON_GDPR_COUNTRIES = EnumSet.of(Country.RUSSIA, Country.KAZAKHSTAN, Country.UKRAINE, Country.BELARUS);
    public final BehaviorSubject<GdprMode> modeSubject = BehaviorSubject.create();
    private final CountryDetector countryDetector;

    GdprModeProvider(CountryDetector countryDetector) {
        this.countryDetector = countryDetector;
        // Saved data is skipped, so modeSubject stays empty until a location-based detection;
        // distinctUntilChanged drops repeats of the same mode.
        this.countryDetector.dataSubject.filter(GdprModeProvider::isLocationSource).map(this::modeFor).distinctUntilChanged().subscribe(this.modeSubject::onNext);
    }

    private static Boolean isLocationSource(CountryDetector.CountryData countryData) {
        return Boolean.valueOf(countryData.source == CountryDetector.Source.LOCATION);
    }

    private GdprMode modeFor(CountryDetector.CountryData countryData) {
        return NON_GDPR_COUNTRIES.contains(countryData.getCountry()) ? GdprMode.NOT_GDPR : GdprMode.GDPR;
    }

    public enum GdprMode {
        GDPR,
        NOT_GDPR
    }
}
