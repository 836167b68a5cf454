/*
 * Packages a mass-transit summary request as an rx Action1 that must be given a SingleEmitter. It
 * builds options through RxMasstransitRouter's companion helpers and sends the request through the
 * wrapped router's internal MasstransitRouter. It also links the emitter's cancellation to the
 * session.
 */
package ru.yandex.yandexbus.inhouse.service.masstransit

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.transport.masstransit.Summary
import com.yandex.mapkit.transport.masstransit.SummarySession
import com.yandex.runtime.Error
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException
import rx.SingleEmitter
import rx.functions.Action1

class RxMasstransitRouterSummaryRequest(
        private val router: RxMasstransitRouter,
        private val types: List<VehicleType>,
        private val allowedTypes: List<VehicleType>,
        private val from: Point,
        private val to: Point
) : Action1<Any?> {

    /**
     * This is always null, so makeMasstransitOptions falls back to default TimeOptions.
     */
    private val limitation: TimeLimitation? = null

    override fun call(wrapper: Any?) {
        // Any argument other than a SingleEmitter of summary lists, including null, makes this
        // cast throw before the request is sent.
        @Suppress("UNCHECKED_CAST")
        val emitter = wrapper as SingleEmitter<List<Summary>>

        val options = RxMasstransitRouter.makeMasstransitOptions(types, allowedTypes, limitation)

        val summaryListener = object : SummarySession.SummaryListener {

            // The list is passed on as is, so an empty result completes as a success carrying no
            // summaries.
            override fun onMasstransitSummaries(routes: List<Summary>) {
                emitter.onSuccess(routes)
            }

            override fun onMasstransitSummariesError(error: Error) {
                emitter.onError(YandexRuntimeException("Error during fetching routes summary", error))
            }
        }

        val session = router.masstransitRouter.requestRoutesSummary(
                RxMasstransitRouter.makeRequestPoints(from, to), options, summaryListener)

        emitter.setCancellation { session.cancel() }
    }
}
