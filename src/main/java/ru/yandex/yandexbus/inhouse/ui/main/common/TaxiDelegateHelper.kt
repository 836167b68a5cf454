/*
 * Maps a taxi operator to the drawable and string resource ids that show it in the UI.
 */
package ru.yandex.yandexbus.inhouse.ui.main.common

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator

object TaxiDelegateHelper {

    @JvmStatic
    fun getTaxiIconRes(taxi: TaxiOperator): Int {
        return when (taxi) {
            TaxiOperator.YA_TAXI -> R.drawable.routes_taxi_ya
            TaxiOperator.UBER -> R.drawable.routes_taxi_uber
        }
    }

    @JvmStatic
    fun getTaxiRoundIconRes(taxi: TaxiOperator) =
            when (taxi) {
                TaxiOperator.YA_TAXI -> R.drawable.ic_yataxi_round
                // UBER gets the same drawable as in getTaxiIconRes; only YA_TAXI has a separate
                // round icon.
                TaxiOperator.UBER -> R.drawable.routes_taxi_uber
            }

    @JvmStatic
    fun getTaxiNameRes(taxi: TaxiOperator) = when (taxi) {
        TaxiOperator.YA_TAXI -> R.string.taxi_yandex
        TaxiOperator.UBER -> R.string.taxi_uber
    }

}
