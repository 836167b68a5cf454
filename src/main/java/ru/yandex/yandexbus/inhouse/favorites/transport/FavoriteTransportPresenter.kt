/*
 * Presenter linking the favorites repository to the view. On attach it hands four subscriptions to
 * addSubscription. Each favorites emission is mapped to TransportInfo with line info and shown.
 * Reload requests close the screen. Item taps and menu taps are each paired with the latest user:
 * taps send analytics and open the card, while menu taps send analytics and delete the line.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository
import ru.yandex.yandexbus.inhouse.repos.MasstransitLinesRepository
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M

internal class FavoriteTransportPresenter(
        private val navigator: FavoriteTransportContract.Navigator,
        private val favTransports: FavoriteTransportRepository,
        private val masstransitLinesRepository: MasstransitLinesRepository,
        private val userManager: UserManager)
    : AbsBasePresenter<FavoriteTransportContract.View>(), FavoriteTransportContract.Presenter {

    override fun attachView(view: FavoriteTransportContract.View) {
        super.attachView(view)

        // withLatestFrom drops any click made before userManager.users() has emitted once.
        addSubscription(
                favTransports.favorites
                        .map { transports ->
                            transports.map { toTransportInfo(it) }
                        }
                        .subscribe { this.view.showTransports(it) },
                this.view.reloadRequests.subscribe {
                    // A reload request logs the close and leaves the screen rather than reloading.
                    M.closeFavoriteTransports()
                    navigator.goBack()
                },
                this.view.itemClicks.withLatestFrom(userManager.users(), { item, user -> item to user })
                        .subscribe { (item, user) ->
                            sendTapAnalytics(item, user)
                            navigator.openTransportCard(item.transportInfo.transport)
                        },
                this.view.menuClicks.withLatestFrom(userManager.users()) { item, user -> item to user }
                        .subscribe { (item, user) ->
                            sendDeleteAnalytics(item, user)
                            // Removal is keyed by line id and started here. The list is redrawn
                            // only when favorites emits again.
                            favTransports.removeFromFavorites(item.transportInfo.transport.lineId).subscribe()
                        }
        )
    }

    /**
     * Line info is loaded per favorite on every emission, so three favorites mean three
     * loadLineInfo calls.
     */
    private fun toTransportInfo(transport: Transport): TransportInfo =
        TransportInfo(transport, masstransitLinesRepository.loadLineInfo(transport.lineId))

    /**
     * The authorized flag is true only when the user is a User.Authorized instance.
     */
    private fun sendTapAnalytics(item: FavoriteTransportItem, user: User) = M.tapFavoriteTransportRoute(
            item.transportInfo.transport,
            user is User.Authorized,
            GenaAppAnalytics.FavoriteTapFavoriteTransportRouteSource.TRANSPORT_FAVORITES)

    private fun sendDeleteAnalytics(item: FavoriteTransportItem, user: User) = M.deleteFavoriteTransport(
            item.transportInfo.transport,
            user is User.Authorized)
}
