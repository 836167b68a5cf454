/*
 * Checks whether a taxi operator's app is available by passing the held Context and operator to
 * TaxiManager, so callers need not supply a Context.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import android.content.Context
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator

class TaxiAppAvailabilityChecker(private val context: Context, private val taxiManager: TaxiManager) {

    fun isAvailable(taxiService: TaxiOperator): Boolean {
        return taxiManager.isAvailable(context, taxiService)
    }
}
