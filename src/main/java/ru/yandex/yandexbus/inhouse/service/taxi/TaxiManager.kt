/*
 * TaxiManager routes ordering, estimating and availability checks to the TaxiService that matches
 * a TaxiOperator. rides asks every listed operator for an estimate from one departure point and
 * collects the successful ones into a single list.
 */
package ru.yandex.yandexbus.inhouse.service.taxi

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.extensions.zip
import ru.yandex.yandexbus.inhouse.service.taxi.uber.UberTaxi
import ru.yandex.yandexbus.inhouse.service.taxi.yandex.YandexTaxi
import rx.Single

class TaxiManager(private val yandexTaxi: YandexTaxi, private val uberTaxi: UberTaxi) {

    fun requestRide(activityContext: FragmentActivity, ride: Ride, requestSource: RequestSource) {
        getService(ride.taxiOperator).orderRide(activityContext, ride, requestSource)
    }

    fun estimateRide(taxi: TaxiOperator, departure: Point, point: Point?): Single<Ride> {
        return getService(taxi).requestRide(departure, point)
    }

    fun isAvailable(context: Context, taxi: TaxiOperator) = getService(taxi).isAvailable(context)

    /**
     * The when has no else branch, so a new TaxiOperator constant will not compile until it is
     * mapped here.
     */
    private fun getService(taxi: TaxiOperator): TaxiService = when (taxi) {
        TaxiOperator.YA_TAXI -> yandexTaxi
        TaxiOperator.UBER -> uberTaxi
    }

    enum class RequestSource(val label: String, val campaignId: String) {
        ROUTE("route", "2334693"),
        STOP("place", "2334709"),
        STOP_CAROUSEL("carousel", "2339653"),
        MAIN("main", "2335989"),
        ORGANIZATION("organization", "2341224")
    }

    companion object {
        @JvmStatic
        fun rides(manager: TaxiManager, operators: List<TaxiOperator>, departure: Point) =
                if (operators.isEmpty()) {
                    Single.just(emptyList<Ride>())
                } else {
                    // Each failed estimate turns into null instead of failing the combined Single,
                    // and the nulls are removed afterwards, so one operator's error leaves the
                    // other operators' rides in the list.
                    zip(operators.map { manager.estimateRide(it, departure, null).onErrorReturn(ErrorToNullFunc) })
                            .map(FilterNotNullFunc)
                }
    }
}
