package ru.yandex.yandexbus.inhouse.transport.card

import icepick.State
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import rx.Single

/**
 * Collects the values the transport card reports to analytics; only showSource is kept across
 * state restore, the rest come from the constructor.
 */
class TransportCardAnalyticsSender(internal val transportModel: TransportModel,
                                   private val favTransportRepository: FavoriteTransportRepository,
                                   internal val userManager: UserManager,
                                   internal val openSource: GenaAppAnalytics.MapOpenTransportViewSource,
                                   @JvmField @field:State var showSource: GenaAppAnalytics.MapShowTransportCardSource) {
    internal val vehicleType: VehicleType
    /**
     * Read by the bookmark and view-shown closures, so they report whatever value was last
     * assigned to it.
     */
    internal var isFavorite: Boolean = false

    init {
        this.vehicleType = transportModel.type
    }

    /**
     * Cards without a transport id are logged as a route card close, the others as a transport
     * card close.
     */
    fun trackBackAction() {
        if (transportModel.hasNoTransportId) {
            GenaAppAnalytics.logBusrouteCardBack(GenaAppAnalytics.BusrouteCardBackAction.CLOSE)
        } else {
            GenaAppAnalytics.logTransportCardBack(GenaAppAnalytics.TransportCardBackAction.CLOSE)
        }
    }

    /**
     * Reports adding (isAdded) or removing the line's bookmark, with whether the user is signed in.
     */
    fun onAddOrRemoveBookmark(isAdded: Boolean) {
        userManager.users().first().subscribe(TransportCardAnalyticsSenderOnAddOrRemoveBookmarkClosure(this, isAdded))
    }

    /**
     * Reports the card as shown, with the line's favorite state at this moment.
     */
    fun onTransportCardShown() {
        loadFavoriteTransport().subscribe(TransportCardAnalyticsSenderOnTransportCardShownClosure(this))
    }

    // Emits the transport model marked as favorite when its line is among the saved ones
    internal fun loadFavoriteTransport(): Single<TransportModel> {
        // The favorite flag is computed against the saved line ids, and only the returned copy
        // carries it; isFavorite on this sender is not set here.
        return favTransportRepository.favoriteLineIds.first().toSingle().map { linesIds ->
            val isFavorite = linesIds.contains(transportModel.lineId)
            transportModel.copy(isFavorite = isFavorite)
        }
    }

}
