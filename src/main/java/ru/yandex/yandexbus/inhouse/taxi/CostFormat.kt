/*
 * Builds display strings for a taxi ride cost. A cost with a currency code is formatted as a
 * number plus currency and wrapped in the estimated-price string; without one, the cost's own
 * localized text is used as is.
 */
package ru.yandex.yandexbus.inhouse.taxi

import android.content.res.Resources
import java.text.DecimalFormat
import java.util.Locale
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.service.taxi.Cost

object CostFormat {

    /**
     * The pattern keeps at most one fraction digit and no trailing zero, so 150.0 prints as "150"
     * and 99.5 as "99.5".
     */
    private val decimalFormat = DecimalFormat("0.#")

    @JvmStatic
    fun formatPriceText(resources: Resources, cost: Cost): String? {
        // If currencyCode is null, the result falls back to localizedText, which may itself be
        // null.
        return cost.currencyCode?.let {
            resources.getString(R.string.taxi_estimated_price, formatCurrency(resources, cost.value, it))
        } ?: cost.localizedText
    }

    @JvmStatic
    fun formatCurrency(resources: Resources, value: Double, currencyCode: String): String =
            if ("RUB".equals(currencyCode, ignoreCase = true)) {
                resources.getString(R.string.value_currency_in_rub, decimalFormat.format(value))
            } else {
                resources.getString(R.string.value_currency, decimalFormat.format(value), currencyCode.lowercase(Locale.getDefault()))
            }
}
