/*
 * Decides whether the Yandex Maps banner may show on a transport card, combining experiment
 * parameters with show and close counters kept in SharedPreferences under their own key prefix.
 * The parameters supply the per-vehicle switches and day limits; the close limit is fixed.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import android.content.SharedPreferences

import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.utils.TimeProvider
import ru.yandex.yandexbus.inhouse.ymaps.BaseYMapsBannerExperimentUseCase
import ru.yandex.yandexbus.inhouse.ymaps.YMapsBannerCounters

class YMapsTransportCardBannerExperimentUseCase(
    followToMapsFromTransportCardExperiment: FollowToMapsFromTransportCardExperiment,
    preferences: SharedPreferences,
    timeProvider: TimeProvider,
    private val transportModel: TransportModel
) : BaseYMapsBannerExperimentUseCase(
    counters = YMapsBannerCounters(
        preferences,
        prefKeyPrefix = "experiment_ymaps_banner_transport_card"
    ),
    timeProvider = timeProvider
) {
    private val params = followToMapsFromTransportCardExperiment.params

    /**
     * Returns false when the parameters are null or the type is not one of the four listed;
     * otherwise the matching vehicle flag decides.
     */
    override val isEnabled: Boolean get() {
        val params = params ?: return false
        val vehicleEnabled = when (transportModel.type) {
            VehicleType.BUS -> params.isBus
            VehicleType.TROLLEYBUS -> params.isTrolleybus
            VehicleType.TRAMWAY -> params.isTramway
            VehicleType.MINIBUS -> params.isMinibus
            else -> return false
        }
        if (!vehicleEnabled) return false
        return true

    }

    /**
     * Throws if the experiment parameters are null.
     */
    override val maxShownDays: Int get() = params!!.numShows

    override val maxHiddenDays: Int get() = params!!.daysWithoutShows

    /**
     * Fixed at 2 and not taken from the parameters.
     */
    override val maxClosedTimes: Int get() {
        return BANNER_LIMIT
    }

    companion object {
        private const val BANNER_LIMIT = 2
    }
}
