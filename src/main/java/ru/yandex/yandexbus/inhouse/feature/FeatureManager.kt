package ru.yandex.yandexbus.inhouse.feature

import java.util.EnumMap
import ru.yandex.yandexbus.inhouse.service.location.country.Country
import ru.yandex.yandexbus.inhouse.service.location.country.CountryProvider
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator

class FeatureManager(val featureCountryProvider: FeatureCountryProvider) {

    fun isFeatureEnabled(feature: Feature): Boolean {
        return feature.isEnabledFor(this)
    }

    private object TaxiFeature {
        private val operatorCountries = EnumMap<TaxiOperator, Array<Country>>(TaxiOperator::class.java)

        init {
            operatorCountries[TaxiOperator.YA_TAXI] = Region.cisCountries
            operatorCountries[TaxiOperator.UBER] = arrayOf(Country.FINLAND, Country.AUSTRALIA, Country.NEW_ZEALAND)
        }

        fun isAvailable(countryProvider: CountryProvider, taxi: TaxiOperator): Boolean {
            // requireNotNull throws for any operator with no entry in the map, so a new
            // TaxiOperator value must be added in init or availableTaxiOperators will fail.
            return countryProvider.isIn(*requireNotNull(operatorCountries[taxi]))
        }
    }

    /**
     * Checks every operator against the main country, keeping declaration order of
     * TaxiOperator.values().
     */
    fun availableTaxiOperators() = TaxiOperator.values().filter { TaxiFeature.isAvailable(featureCountryProvider.mergeProvider, it) }
}
