/*
 * Reports two taxi-button events on the map: one when the button is shown and one when it is
 * tapped. Both events carry the button text and price joined by a space, and a taxi label. The
 * label is "uber" for UBER rides and "yandex" for every other operator.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import com.yandex.android.appanalytics.AppAnalytics
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class CallTaxiActionAnalyticsSender(private val taxiAppAvailabilityChecker: TaxiAppAvailabilityChecker) {

    private fun formatAvailable(state: CallTaxiActionContract.View.ViewState.Available): String {
        return "${state.buttonText} ${state.price}"
    }

    private fun taxi(action: CallTaxiAction) = if (action.ride.taxiOperator == TaxiOperator.UBER) "uber" else "yandex"

    fun sendMapTapTaxiButton(state: CallTaxiActionContract.View.ViewState.Available, action: CallTaxiAction) {
        // The label is upper-cased to pick the enum constant, so valueOf throws unless
        // MapTapTaxiButtonTaxi has UBER and YANDEX. The action is OPEN_TAXI when the operator's
        // app is available and INSTALL_APP otherwise.
        GenaAppAnalytics.logMapTapTaxiButton(formatAvailable(state),
                GenaAppAnalytics.MapTapTaxiButtonTaxi.valueOf(taxi(action).uppercase()),
                if (taxiAppAvailabilityChecker.isAvailable(action.ride.taxiOperator)) GenaAppAnalytics.MapTapTaxiButtonAction.OPEN_TAXI
                else GenaAppAnalytics.MapTapTaxiButtonAction.INSTALL_APP)
    }

    fun sendMapShowTaxiButton(state: CallTaxiActionContract.View.ViewState.Available, action: CallTaxiAction) {
        AppAnalytics.getInstance().reportEventWithParams("map.show-taxi-button",
                mapOf("text" to formatAvailable(state), "taxi" to taxi(action)))
    }
}
