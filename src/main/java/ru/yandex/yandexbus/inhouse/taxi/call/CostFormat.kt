/*
 * Formats taxi prices for display. A RUB code, in any case, is replaced by a string resource
 * symbol and any other code is lowercased. The value is printed with at most one decimal.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import android.content.res.Resources

import java.text.DecimalFormat

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.service.taxi.Cost

object CostFormat {

    /**
     * For example, 120.0 gives "120" and 99.46 gives "99.5".
     */
    private val valueFormat = DecimalFormat("0.#")

    fun formatCurrency(resources: Resources, value: Double, currencyCode: String): String {
        val currency: String = if ("RUB".equals(currencyCode, ignoreCase = true)) {
            resources.getString(R.string.currency_symbol_rub)
        } else {
            currencyCode.toLowerCase()
        }

        return resources.getString(R.string.value_currency, valueFormat.format(value), currency)
    }

    fun formatCost(resources: Resources, cost: Cost): String {
        val currencyCode = cost.currencyCode
        return if (currencyCode != null) {
            resources.getString(R.string.taxi_estimated_price, formatCurrency(resources, cost.value, currencyCode))
        } else cost.localizedText
    }
}
