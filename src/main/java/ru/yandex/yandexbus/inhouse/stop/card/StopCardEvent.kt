/*
 * Models the two states of the stop card: Loading, which carries only the stop, and Data, which
 * bundles the stop's transport, ads, feature switches and the taxi block. Both expose a name; Data
 * prefers the transport hotspot's name and falls back to the stop model's name when it is null.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory
import ru.yandex.yandexbus.inhouse.ads.PromoAdInteractor
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiOnStopCard

sealed class StopCardEvent {

    abstract val stopModel: StopModel

    open val name get() = stopModel.name

    data class Loading(override val stopModel: StopModel) : StopCardEvent()

    data class Data(
        override val stopModel: StopModel,
        val stopTransport: StopTransport,
        val advertiserFactory: AdvertiserFactory,
        val promoAd: PromoAdInteractor.PromoAd?,
        val bookmarkHintAvailable: Boolean,
        val feedbackEnabled: Boolean,
        val openInAppFeatureEnabled: Boolean,
        val taxiOnStopCard: TaxiOnStopCard,
        val isFollowYMaps: Boolean
    ) : StopCardEvent() {
        override val name
            get() = stopTransport.hotspot.name ?: stopModel.name

        /**
         * True only when the taxi block is a CanBeOnTop whose isOnTop flag is set; every other
         * taxi variant gives false.
         */
        val isTaxiOnTop: Boolean get() = (taxiOnStopCard as? TaxiOnStopCard.CanBeOnTop)?.isOnTop == true
    }

}
