package ru.yandex.yandexbus.inhouse.taxi.call

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker

class CallTaxiActionAnalyticsSender(private val taxiAppAvailabilityChecker: TaxiAppAvailabilityChecker) {

    /**
     * Joins the two fields with one space, e.g. "Order" and "250" give "Order 250".
     */
    private fun formatAvailable(state: CallTaxiActionContract.View.ViewState.Available): String {
        return "${state.buttonText} ${state.price}"
    }
}
