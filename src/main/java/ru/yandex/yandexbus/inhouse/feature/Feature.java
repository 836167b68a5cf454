/*
 * Lists app features with the countries each one is offered in, and decides per feature whether it
 * is on. By default a feature is on when the merged country provider from FeatureManager reports a
 * country in its list. Some constants override isEnabledFor to consult only the locale-based
 * provider or to return a constant, and one overrides isAvailableFor to invert the country test.
 */
package ru.yandex.yandexbus.inhouse.feature;

import ru.yandex.yandexbus.inhouse.service.location.country.Country;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryProvider;

public enum Feature {
    LAUNCH_MOSCOW_ZOOM(Region.cisCountries),
    JAMS(Region.cisCountries),
    PROMOTE_YA_APPS(Region.cisCountries),
    /**
     * Never enabled, whatever country is detected.
     */
    FEEDBACK(Region.cisCountries) {
        @Override
        public final boolean isEnabledFor(FeatureManager featureManager) {
            return false;
        }
    },
    TAXI(Country.TURKEY, Country.RUSSIA, Country.FINLAND),
    ORGANIZATION_SEARCH(Region.cisCountries),
    METRO_N_TRAINS(Region.cisCountries),
    OPEN_PLACE_TO_MAP(Region.cisCountries),
    ROAD_CHATS(Region.cisCountries),
    /**
     * The news feed teasers on the older stop card (in place of its ad row).
     */
    ZEN(Region.cisCountries),
    SOCIAL_LOGIN(Region.cisCountries) {
        @Override
        public final boolean isEnabledFor(FeatureManager featureManager) {
            return !isAvailableFor(featureManager.featureCountryProvider.localeProvider);
        }
    },
    /**
     * Checks only the locale country, so a device with a Russian locale enables this even when
     * location or SIM point elsewhere.
     */
    NEW_FROM_FEEDBACK(new Country[]{Country.RUSSIA}) {
        @Override
        public final boolean isEnabledFor(FeatureManager featureManager) {
            return isAvailableFor(featureManager.featureCountryProvider.localeProvider);
        }
    },
    FAVORITE_TRANSPORT_HELP_LINK(new Country[]{Country.RUSSIA}) {
        @Override
        public final boolean isEnabledFor(FeatureManager featureManager) {
            return isAvailableFor(featureManager.featureCountryProvider.localeProvider);
        }
    },
    /**
     * The default isEnabledFor calls this override, so the merged provider's check is inverted as
     * well: a device placed in Kazakhstan gets false, one in Finland gets true.
     */
    MUST_ACCEPT_GDPR_USER_AGREEMENT(Region.cisCountries) {
        @Override
        final boolean isAvailableFor(CountryProvider providerStub) {
            // required everywhere outside the listed countries
            return !providerStub.isIn(countries);
        }
    },
    SHOULD_OFFER_AUTH(Region.cisCountries);


    /**
     * Varargs hands over the caller's array itself, so constants built from Region share its
     * arrays.
     */
    final Country[] countries;

    Feature(Country... countries) {
        this.countries = countries;
    }

    boolean isAvailableFor(CountryProvider provider) {
        return provider.isIn(countries);
    }

    boolean isEnabledFor(FeatureManager featureManager) {
        return isAvailableFor(featureManager.featureCountryProvider.mergeProvider);
    }
}
